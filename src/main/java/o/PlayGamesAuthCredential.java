/*
 * Wraps one MediaSource value in a Guava Supplier whose get() returns the same stored reference on
 * every call instead of creating one.
 */
package o;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class PlayGamesAuthCredential implements Supplier {
    public final MediaSource.createTranslationAppearAnimator createTranslationAppearAnimator;

    public PlayGamesAuthCredential(MediaSource.createTranslationAppearAnimator value) {
        this.createTranslationAppearAnimator = value;
    }

    @Override
    public final Object get() {
        return this.createTranslationAppearAnimator;
    }
}
