package app;

import android.os.Bundle;

/**
 * Base class for ratings that can be written to and restored from a {@link Bundle}.
 */
public abstract class AbstractRating {
    static final String ratingTypeKey = BundleKeys.fromIndex(0);

    /**
     * Package-private, so only classes in app can subclass.
     */
    AbstractRating() {

    }

    /**
     * Saves this rating to a Bundle.
     *
     * @return The Bundle representing the state of this rating
     */
    public abstract Bundle toBundle();

    /**
     * Restores a rating from a bundle saved via {@link #toBundle()}.
     *
     * @param state bundle saved via {@link #toBundle()}
     * @return the rating matching the rating type stored in the bundle
     * @throws IllegalArgumentException if the stored rating type is unknown
     */
    public static AbstractRating fromBundle(Bundle state) {
        // A missing key reads as -1, which reaches the default branch and throws.
        int ratingType = state.getInt(ratingTypeKey, -1);
        // These codes must match the type each subclass writes under ratingTypeKey in toBundle.
        switch (ratingType) {
            case 0:
                return TypeZeroRating.fromBundle(state);
            case 1:
                return TypeOneRating.fromBundle2(state);
            case 2:
                return TypeTwoRating.fromBundle(state);
            case 3:
                return TypeThreeRating.fromBundle(state);
            default:
                throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
        }
    }

    public abstract boolean isValid();
}
