/*
 * Decodes a Bitmap from an InputStream by stacking three wrappers (bufferedStream,
 * exceptionStream, markedStream) and handing them to the downsampler together with a
 * ReleaseCallback for the same decode. The callback lets the downsampler resize a field of
 * bufferedStream and, after decoding, rethrow an IOException that exceptionStream recorded.
 * Whether decoding succeeds or throws, exceptionStream is cleared and offered back to a static
 * queue, and bufferedStream is released only when this method created it.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class StreamBitmapDecoder implements detachAndScrapAttachedViews {
   private final MaterialCheckableOnCheckedChangeListener byteArrayPool;
   private final FirebaseRemoteConfigExternalSyntheticLambda5 downsampler;

   public StreamBitmapDecoder(FirebaseRemoteConfigExternalSyntheticLambda5 downsampler, MaterialCheckableOnCheckedChangeListener byteArrayPool) {
      this.downsampler = downsampler;
      this.byteArrayPool = byteArrayPool;
   }

   private postShowOverflowMenu<Bitmap> decodeStream(InputStream source, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
      r8lambdaqQM6QNOonSvpFCUuM7IuA37WEXc bufferedStream;
      boolean ownsBufferedStream;
      // A stream that is already of the buffered type is reused as is and stays owned by the
      // caller.
      if (source instanceof r8lambdaqQM6QNOonSvpFCUuM7IuA37WEXc) {
         bufferedStream = (r8lambdaqQM6QNOonSvpFCUuM7IuA37WEXc) source;
         ownsBufferedStream = false;
      } else {
         bufferedStream = new r8lambdaqQM6QNOonSvpFCUuM7IuA37WEXc(source, this.byteArrayPool);
         ownsBufferedStream = true;
      }

      // exceptionStream comes from openStream.setIconSize, and the finally block offers it to a
      // static queue, so its fields must be cleared before it is offered.
      openStream exceptionStream = openStream.setIconSize(bufferedStream);
      countBySkipping markedStream = new countBySkipping(exceptionStream);
      ReleaseCallback callback = new ReleaseCallback(bufferedStream, exceptionStream);

      try {
         FirebaseRemoteConfigExternalSyntheticLambda5 decoder = this.downsampler;
         // markedStream is built on exceptionStream, which is built on bufferedStream, so the
         // downsampler reads through that chain.
         return decoder.setIconSize(new ClosingFutureAsyncClosingCallable.performOnCurrentTab(markedStream, decoder.setMaxEms, decoder.isValidPerfMetric), width, height, options, callback);
      } finally {
         // Clear the wrapper and hand it back to the shared queue
         exceptionStream.jitterDelayMs = null;
         exceptionStream.performOnCurrentTab = null;
         Queue<openStream> queue = openStream.createTranslationAppearAnimator;
         // The queue is a static field shared by every decode, so each offer is made under its
         // lock.
         synchronized (queue) {
            queue.offer(exceptionStream);
         }

         // Releasing a caller-supplied stream here would close it under the caller.
         if (ownsBufferedStream) {
            bufferedStream.setIconSize();
         }
      }
   }

   @Override
   public final postShowOverflowMenu isValidPerfMetric(Object source, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
      // Casts the source, so any non-InputStream source throws ClassCastException.
      return this.decodeStream((InputStream) source, width, height, options);
   }

   @Override
   public final boolean performOnCurrentTab(Object source, com.bumptech.glide.load.Options options) {
      InputStream stream = (InputStream) source;
      return FirebaseRemoteConfigExternalSyntheticLambda5.isValidPerfMetric();
   }

   /**
    * Bound to one decode's bufferedStream and exceptionStream so the downsampler can act on them
    * through its callback interface.
    */
   static final class ReleaseCallback implements FirebaseRemoteConfigExternalSyntheticLambda5.isValidPerfMetric {
      private final openStream exceptionStream;
      private final r8lambdaqQM6QNOonSvpFCUuM7IuA37WEXc bufferedStream;

      ReleaseCallback(r8lambdaqQM6QNOonSvpFCUuM7IuA37WEXc bufferedStream, openStream exceptionStream) {
         this.bufferedStream = bufferedStream;
         this.exceptionStream = exceptionStream;
      }

      @Override
      public final void setIconSize() {
         r8lambdaqQM6QNOonSvpFCUuM7IuA37WEXc stream = this.bufferedStream;
         synchronized (stream) {
            stream.createTranslationAppearAnimator = stream.jitterDelayMs.length;
         }
      }

      @Override
      public final void afj_(emptyFloatList bitmapPool, Bitmap bitmap) {
         try {
            IOException exception = this.exceptionStream.jitterDelayMs;
            if (exception != null) {
               if (bitmap != null) {
                  bitmapPool.afe_(bitmap);
               }

               throw exception;
            }
         } catch (Throwable thrown) {
            // afj_ declares no checked exceptions, so the caught IOException is passed to
            // sneakyThrow instead of being thrown directly.
            throw sneakyThrow(thrown);
         }
      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
