/*
 * Packs renderer capability flags into one int by OR-ing parts and reads the parts back with fixed
 * bit masks. It also declares the renderer's track info, its format support query and optional
 * listener hooks.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.Renderer;

public interface RendererCapabilities {
   /**
    * baseFlags(4) gives 4|128 = 132, whose low three bits, the support level, are still 4.
    */
   static int baseFlags(int flags) {
      return combineBaseFlags(flags, 0, 0, 0);
   }

   static int combineAdaptiveFlags(int first, int second, int third, int fourth, int fifth) {
      return combineAll(first, second, third, fourth, fifth, 0);
   }

   static int combineAll(int first, int second, int third, int fourth, int fifth, int sixth) {
      return first | second | third | fourth | fifth | sixth;
   }

   // The fourth and fifth parts are fixed to 0 and 128.
   static int combineBaseFlags(int first, int second, int third, int last) {
      return combineAll(first, second, third, 0, 128, last);
   }

   /**
    * The masks select disjoint bit ranges: 9–11 here, 3–4, 7–8, 5, 6 and 0–2. Because combineAll
    * only ORs, overlapping inputs merge rather than replace, and the fixed 128 falls inside the
    * 0x180 mask.
    */
   static int getAdaptiveMask(int flags) {
      return flags & 0xe00;
   }

   static int getDecoderMask(int flags) {
      return flags & 24;
   }

   static int getEncodingMask(int flags) {
      return flags & 0x180;
   }

   static int getHotswapMask(int flags) {
      return flags & 32;
   }

   static int getPlaybackMask(int flags) {
      return flags & 64;
   }

   static int getSupportLevel(int flags) {
      return flags & 7;
   }

   // Level 4 is always supported; level 3 only when lenient.
   static boolean isSupported(int flags, boolean lenient) {
      int supportLevel = getSupportLevel(flags);
      boolean supported;
      // For example, flags 131 have level 3, so they count as supported only when lenient is true.
      if (supportLevel == 4 || lenient && supportLevel == 3) {
         supported = true;
      } else {
         supported = false;
      }

      return supported;
   }

   default void addListener(RendererCapabilities.Listener listener) {
   }

   int getTrackIndex();

   int getTrackType();

   String getTrackName();

   default void removeListeners() {
   }

   int supportsFormat(Format format);

   public interface Listener {
      void onRenderer(Renderer renderer);
   }
}
