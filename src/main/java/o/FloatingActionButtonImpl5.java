/*
 * Watches a content URI and turns volume changes on the music stream into listener callbacks. The
 * constructor reads the starting volume and the stream maximum and reports them at once. Each
 * onChange first makes a reflective static call with a tag and message, then re-reads the volume
 * and calls onVolumeChanged only when it differs from lastVolume. The observer does not register
 * itself, so the caller must register it with a ContentResolver.
 */
package o;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Objects;

public final class FloatingActionButtonImpl5 extends ContentObserver {
    private Context context;
    private VolumeListener listener;
    /**
     * The last volume reported to the listener, used to suppress callbacks when a change
     * notification leaves the level unchanged.
     */
    private int lastVolume;

    public interface VolumeListener {
        void onVolumeChanged(float f);
        void setVolumeRange(float f, float f2);
    }

    public FloatingActionButtonImpl5(Context context, Handler handler, VolumeListener volumeListener) {
        super(handler);
        this.context = context;
        this.listener = volumeListener;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Objects.requireNonNull(audioManager);
        // Stream 3 is AudioManager.STREAM_MUSIC, the stream this observer tracks throughout.
        this.lastVolume = audioManager.getStreamVolume(3);
        // The listener gets the current level and the stream maximum before any change arrives.
        volumeListener.setVolumeRange(this.lastVolume, audioManager.getStreamMaxVolume(3));
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        try {
            String message = new StringBuilder("SettingsContentObserver onChange() ").append(z).toString();
            // Static method resolved reflectively and cached by key
            try {
                Object[] args = {"SingboardScreen", message};
                // The Method is looked up once and then reused from the shared cache under this
                // key, so later calls skip the reflection.
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.isValidPerfMetric(Color.red(0) + 7, (char) (-16757845 - Color.rgb(0, 0, 0)),
                            View.MeasureSpec.getSize(0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // For a failure inside the invoked method, reflection wraps the real exception, so
                // the cause is rethrown when present and the throwable itself otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            super.onChange(z);
            AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            Objects.requireNonNull(audioManager);
            int streamVolume = audioManager.getStreamVolume(3);
            // A positive difference means the volume went down and a negative one means it went
            // up, and both cases update and report the same way. For example, with lastVolume 7
            // and a new reading of 5 the difference is 2, so the listener gets 5. When the
            // difference is 0, nothing is updated or reported.
            int i = this.lastVolume - streamVolume;
            if (i > 0) {
                this.lastVolume = streamVolume;
                this.listener.onVolumeChanged(streamVolume);
            } else if (i < 0) {
                this.lastVolume = streamVolume;
                this.listener.onVolumeChanged(streamVolume);
            }
        } catch (Throwable t) {
            // Every failure, checked or not, reaches the caller unchanged, because onChange cannot
            // declare checked exceptions.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
