/*
 * Holds a non-empty key, two Format values and two indices, at most one of them non-zero, as an
 * immutable value compared and hashed over all five fields.
 */
package o;

import android.text.TextUtils;

import androidx.media3.common.Format;

public final class AggregationResult {

    public final String key;
    public final Format firstFormat;
    public final Format secondFormat;

    public final int firstIndex;
    public final int secondIndex;

    /**
     * Creates an instance. The key must not be empty and at most one of the two indices may be
     * non-zero.
     */
    public AggregationResult(
            String key,
            Format selectedFormat,
            Format allFormats,
            int selectedIndex,
            int numberOfChannels) {
        if (selectedIndex != 0 && numberOfChannels != 0) {
            throw new IllegalArgumentException();
        }
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }
        this.key = key;
        this.firstFormat = selectedFormat;
        this.secondFormat = allFormats;
        this.firstIndex = selectedIndex;
        this.secondIndex = numberOfChannels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AggregationResult that = (AggregationResult) o;
        // equals and hashCode call methods on both formats, so they need non-null formats.
        return  firstIndex == that.firstIndex
                && secondIndex == that.secondIndex
                && key.equals(that.key)
                && firstFormat.equals(that.firstFormat)
                && secondFormat.equals(that.secondFormat);
    }

    @Override
    public int hashCode() {
        // The seed 527 is 17 × 31, the usual start of this 31-multiplier hash.
        int result = 527 + firstIndex;
        result = 31 * result + secondIndex;
        result = 31 * result + key.hashCode();
        result = 31 * result + firstFormat.hashCode();
        result = 31 * result + secondFormat.hashCode();
        return result;
    }
}
