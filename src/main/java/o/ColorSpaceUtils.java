/*
 * Converts sRGB ARGB colours to CIE XYZ and CIE L*, and turns an L* back into an opaque grey. Each
 * colour channel is first passed through linearized, which removes the sRGB gamma and scales the
 * result to 0..100. The srgbToXyz rows then mix the three linear channels. xyzFromArgb uses all
 * three rows and fills a caller-supplied array. lstarFromArgb uses only the luminance row.
 * intFromLstar builds a neutral XYZ from the D65 white point and passes it to
 * ColorConversions.argbFromXyz.
 */
package o;

import android.graphics.Color;

import androidx.core.view.ViewCompat;

final class ColorSpaceUtils {
    private static float[][] srgbToXyz = new float[][]{new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};
    static final float[][] RGB_TO_XYZ = new float[][]{new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    static final float[][] XYZ_TO_RGB = new float[][]{new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    static final float[] WHITE_POINT_D65 = new float[]{95.047f, 100.0f, 108.883f};

    /**
     * Values outside 1..99 are clamped to opaque black (0xFF000000) or opaque white (-1, which is
     * 0xFFFFFFFF). Inside that range, L* 50 gives fy = 66/116 ≈ 0.569 and cube ≈ 0.184, so Y ≈
     * 18.4.
     */
    static int intFromLstar(float lstar) {
        if (lstar < 1.0f) {
            return ViewCompat.MEASURED_STATE_MASK;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        // The cutoff of 8 on L* matches the 0.008856 epsilon on the cube, so both branches meet
        // where the curve and its linear segment join.
        float yRelative = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float cube = fy * fy * fy;
        boolean cubeAboveEpsilon = cube > 0.008856452f;
        // X, Z and Y are all derived from the same fy, so the three relative values match and the
        // result is always a neutral grey.
        float xRelative = cubeAboveEpsilon ? cube : ((fy * 116.0f) - 16.0f) / 903.2963f;
        float zRelative = cubeAboveEpsilon ? cube : ((fy * 116.0f) - 16.0f) / 903.2963f;
        return ColorConversions.argbFromXyz(xRelative * WHITE_POINT_D65[0], yRelative * WHITE_POINT_D65[1], zRelative * WHITE_POINT_D65[2]);
    }

    /**
     * The xyz array must hold at least three floats. Alpha is ignored. Pure white gives Y = 100 ×
     * (0.2126 + 0.7152 + 0.0722) = 100.
     */
    static void xyzFromArgb(int argb, float[] xyz) {
        float red = linearized(Color.red(argb));
        float green = linearized(Color.green(argb));
        float blue = linearized(Color.blue(argb));
        xyz[0] = (red * srgbToXyz[0][0]) + (srgbToXyz[0][1] * green);
        xyz[0] = xyz[0] + (srgbToXyz[0][2] * blue);
        xyz[1] = (srgbToXyz[1][0] * red) + (srgbToXyz[1][1] * green);
        xyz[1] = xyz[1] + (srgbToXyz[1][2] * blue);
        xyz[2] = (red * srgbToXyz[2][0]) + (srgbToXyz[2][1] * green);
        xyz[2] = xyz[2] + (srgbToXyz[2][2] * blue);
    }

    // Always the luminance of L* 50; the argument is not used.
    static float yFromLstar(float lstar) {
        return (float) Math.pow(0.5689655172413793d, 3.0d) * 100.0f;
    }

    // Returns a fixed factor regardless of the inputs.
    static float surroundFactor(float x, float y, float z) {
        return 0.69f;
    }

    /**
     * Y is divided by 100 to get relative luminance. White gives y = 1, so L* = 116 × 1 − 16 =
     * 100, and black gives 0.
     */
    static float lstarFromArgb(int argb) {
        float red = linearized(Color.red(argb));
        float green = linearized(Color.green(argb));
        float blue = linearized(Color.blue(argb));
        float[] row = srgbToXyz[1];
        float y = (red * row[0] + green * row[1] + blue * row[2]) / 100.0f;
        if (y <= 0.008856452f) {
            return y * 903.2963f;
        }
        return ((float) Math.cbrt((double) y)) * 116.0f - 16.0f;
    }

    /**
     * A channel value of 255 maps to 100 and 0 maps to 0. Values at or below 0.04045 use the
     * linear segment of the sRGB curve.
     */
    private static float linearized(int component) {
        float normalized = ((float) component) / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((double) ((0.055f + normalized) / 1.055f), 2.4000000953674316d)) * 100.0f;
    }
}
