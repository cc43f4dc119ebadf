/*
 * Copies Parcelable values, singly or as lists, by writing the source to a Parcel and reading it
 * back through a Creator. Because the Creator sets the result type, the same path can convert
 * between types that share a parcel layout. When balancedConcat.setCurrentDocument is in one
 * range, MediaItem and MediaDescriptionCompat objects are rebuilt field by field both before
 * writing and after reading.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableCopier {
    /**
     * Returns null for null input.
     */
    public static <T extends Parcelable, U extends Parcelable> T copy(U parcelable, Parcelable.Creator<T> creator) {
        if (parcelable == null) {
            return null;
        }
        Parcelable source = copyParcelable(parcelable);
        Parcel parcel = Parcel.obtain();
        try {
            source.writeToParcel(parcel, 0);
            // Rewinding is needed so that createFromParcel reads from the first written byte
            // rather than from the end.
            parcel.setDataPosition(0);
            return (T) copyParcelable(creator.createFromParcel(parcel));
        } finally {
            // The pooled parcel is returned even when writing or reading throws.
            parcel.recycle();
        }
    }

    /**
     * A null list gives null; elements are copied in order, and null elements stay null.
     */
    public static <T extends Parcelable, U extends Parcelable> ArrayList<T> copyList(List<U> list, Parcelable.Creator<T> creator) {
        if (list == null) {
            return null;
        }
        ArrayList<T> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            result.add(copy(list.get(i), creator));
        }
        return result;
    }

    private static <T> T copyParcelable(T value) {
        // Rebuilds only when the value is 21 or 22: for example, 22 rebuilds, while 23 returns the
        // value unchanged.
        if (balancedConcat.setCurrentDocument >= 21 && balancedConcat.setCurrentDocument < 23) {
            if (value instanceof MediaBrowserCompat.MediaItem) {
                MediaBrowserCompat.MediaItem mediaItem = (MediaBrowserCompat.MediaItem) value;
                return (T) new MediaBrowserCompat.MediaItem(cloneDescription(mediaItem.createTranslationAppearAnimator()), mediaItem.isValidPerfMetric());
            } else if (value instanceof MediaDescriptionCompat) {
                return (T) cloneDescription((MediaDescriptionCompat) value);
            } else {
                return value;
            }
        }
        return value;
    }

    /**
     * Makes a new description through its builder, copying eight fields from the old one.
     */
    private static MediaDescriptionCompat cloneDescription(MediaDescriptionCompat description) {
        return new MediaDescriptionCompat.createTranslationAppearAnimator().isValidPerfMetric(description.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4()).createTranslationAppearAnimator(description.setCurrentDocument()).isValidPerfMetric(description.OverwritingInputMerger()).performOnCurrentTab(description.setIconSize()).at_(description.W_()).au_(description.X_()).as_(description.V_()).av_(description.Y_()).createTranslationAppearAnimator();
    }
}
