/*
 * Rearranges or drops channels of interleaved audio frames by copying, for each output channel,
 * the two-byte sample at a chosen input channel index. The map is set through the package-visible
 * channelMap field and checked against the input format in onConfigure. It only takes effect in
 * queueInput after onFlush copies it into outputMap, and onReset clears both.
 */
package o;

import java.nio.ByteBuffer;

final class ChannelMappingProcessor extends AudioStageBase {
   int[] channelMap;
   private int[] outputMap;

   public AudioStage.Format onConfigure(AudioStage.Format format) throws AudioStage.UnsupportedFormatException {
      int[] map = this.channelMap;
      if (map == null) {
         // With no map set, NOT_SET is returned instead of an output format.
         return AudioStage.Format.NOT_SET;
      } else if (format.encoding != 2) {
         throw new AudioStage.UnsupportedFormatException(format);
      } else {
         boolean countChanged;
         if (format.channelCount != map.length) {
            countChanged = true;
         } else {
            countChanged = false;
         }

         // Active when the channel count changes or any position i reads a channel other than i;
         // e.g. map {1,0} on stereo swaps the channels and is active, while {0,1} is the identity
         // and yields NOT_SET.
         boolean active = countChanged;

         for(int i = 0; i < map.length; ++i) {
            int channel = map[i];
            // Every mapped index must name an existing input channel, so {0,2} on stereo input is
            // rejected; repeated indices are allowed.
            if (channel >= format.channelCount) {
               throw new AudioStage.UnsupportedFormatException(format);
            }

            active |= channel != i;
         }

         if (active) {
            // Keeps the sample rate, has one channel per map entry and keeps encoding 2.
            return new AudioStage.Format(format.sampleRate, map.length, 2);
         } else {
            return AudioStage.Format.NOT_SET;
         }
      }
   }

   public void onReset() {
      this.outputMap = null;
      this.channelMap = null;
   }

   public void queueInput(ByteBuffer input) {
      // Uses the map latched at the last flush, so edits to channelMap wait for the next flush.
      int[] map = (int[])this.outputMap;
      int position = input.position();
      int limit = input.limit();
      // Scales frame count by output frame size; e.g. 400 bytes of 4-byte stereo frames is 100
      // frames, and a one-entry map gives 200 bytes.
      ByteBuffer output = this.replaceOutputBuffer((limit - position) / inputFormat.bytesPerFrame * outputFormat.bytesPerFrame);

      for(; position < limit; position += inputFormat.bytesPerFrame) {
         int count = map.length;

         for(int i = 0; i < count; ++i) {
            int channel = map[i];
            // channel << 1 is the byte offset of that channel's two-byte sample inside the frame
            // at position.
            output.putShort(input.getShort((channel << 1) + position));
         }
      }

      // Marks all input consumed and flips the output so it can be read.
      input.position(limit);
      output.flip();
   }

   public void onFlush() {
      this.outputMap = this.channelMap;
   }
}
