/*
 * Groups independent helpers as nested types of one final class; the types do not call one
 * another. The outer class turns an instant and a position into sunrise and sunset times and a
 * day-or-night flag. AttrIds holds fixed index constants and id arrays, and NestedScrollHelper
 * forwards nested scroll and fling events from one view to the ancestor that accepted them,
 * besides classifying text fields as sensitive. The rest are small models and utilities: a font
 * request record with an AWS region endpoint writer, a clamped counter, an id-indexed slot table
 * with two lazily built thread pools, a min/max tracker, a menu forwarder, and an S3 object reader
 * that also carries row-major float array math for dense, 1D convolution and pooling steps. Most
 * state sits in public fields that callers read and write directly, and several types need a field
 * set before their methods run, such as the view, the host or the certificates.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.amazonaws.AmazonClientException;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.S3Object;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The three result fields are overwritten on every computeSunEvents call, so an instance only ever
 * holds the latest computation; nothing here is synchronized, so one instance should not be shared
 * across threads while computing.
 */
public final class SunTimeCalculator {

    // state fields (visible); status is 0 for day, 1 for night
    public int status;
    /**
     * Epoch milliseconds of the computed sunset, or -1 when the sun never crosses the threshold
     * elevation that day.
     */
    public long sunset;
    /**
     * Epoch milliseconds of the computed sunrise, or -1 in the same all-day or all-night cases as
     * sunset.
     */
    public long sunrise;

    // shared instance
    public static SunTimeCalculator sInstance = null;

    /**
     * Fills status, sunrise and sunset for the solar transit nearest to timeMillis at the given
     * latitude and longitude in degrees. It works in days since the J2000 epoch: it derives the
     * sun's position, rounds to the nearest transit for the longitude, then converts the hour
     * angle at the threshold elevation back to epoch milliseconds. Nothing is returned; callers
     * read the three fields afterwards.
     */
    public final void computeSunEvents(long timeMillis, double latitudeDeg, double longitudeDeg) {
        // Every conversion between days and milliseconds goes through this constant, so fractional
        // days map straight to millisecond offsets.
        final long MILLIS_PER_DAY = 86400000L;
        // Epoch millis of the reference instant; all day counts below are measured from it and
        // added back at the end.
        final long MILLIS_J2000 = 946728000000L; // 2000-01-01T12:00:00Z

        // Fractional days since the reference instant. Example: timeMillis = 946728000000 +
        // 86400000 gives 1.0, and an instant twelve hours earlier gives -0.5. The value is a
        // float, so it carries only about seven significant digits.
        float daysSinceJ2000 = ((float) (timeMillis - MILLIS_J2000)) / MILLIS_PER_DAY;
        // A linear function of elapsed days, in radians; it is not reduced into one turn, which
        // sin() tolerates.
        float meanAnomaly = 0.01720197f * daysSinceJ2000 + 6.24006f;

        // Equation of Center
        double sinM = Math.sin(meanAnomaly);
        // First-order term of the equation of center, reused later in the transit correction
        // through sinM.
        double equationOfCenter = sinM * 0.03341960161924362;

        // Ecliptic long
        double perihelionArg = 1.796593063;
        // Sums the anomaly, its one-, two- and three-times periodic terms, the fixed angle and π;
        // the result may exceed a full turn, which only matters through sin() below.
        double eclipticLong = equationOfCenter + meanAnomaly + Math.sin(2.0f * meanAnomaly) * 0.00034906598739326
                + Math.sin(meanAnomaly * 3.0f) * 5.236000106378924e-06 + perihelionArg + Math.PI;

        // A small fixed day offset subtracted before rounding and added back after, so the rounded
        // count lands on a whole-day cycle shifted by this amount.
        final float meanSolarNoonOffset = 0.0009f;
        // Longitude as a fraction of a day, negated, so east longitudes move the transit earlier.
        // Example: longitudeDeg = 90 gives -0.25.
        double longitudeOffset = -longitudeDeg / 360.0;
        double solarTransitJ2000OffsetFactor = daysSinceJ2000 - meanSolarNoonOffset;
        // Rounds to the nearest whole cycle for this longitude. Example: daysSinceJ2000 = 100.3 at
        // longitude 0 gives Math.round(100.2991) = 100, then 100 + 0.0009 = 100.0009. Math.round
        // returns a long, which is then widened to float.
        float solarTransitJ2000Offset = Math.round(solarTransitJ2000OffsetFactor - longitudeOffset) + meanSolarNoonOffset;

        // Adds the longitude offset back and applies two small periodic corrections, all in days,
        // giving the transit time as days since the reference instant.
        double julianSolarTransitOffset = solarTransitJ2000Offset + longitudeOffset + sinM * 0.0053
                + Math.sin(2.0 * eclipticLong) * -0.0069;

        // Declination comes from the sine of the ecliptic longitude scaled by the sine of a fixed
        // tilt angle, then asin brings it back into the range -π/2 to π/2.
        double sunDeclination = Math.asin(Math.sin(eclipticLong) * Math.sin(0.4092797040939331));

        // Sunrise and sunset hour angles, for a sun elevation of -6 degrees
        double sunElevation = -0.10471975803375244;
        // The threshold is -6 degrees expressed in radians, per the comment above, so the times
        // describe the sun crossing 6 degrees below the horizon rather than the horizon itself.
        double sinElevation = Math.sin(sunElevation);
        // Multiplying by π/180 converts degrees to radians.
        double latitudeRad = 0.01745329238474369 * latitudeDeg;
        double sinLat = Math.sin(latitudeRad);
        double cosLat = Math.cos(latitudeRad);
        double sinDecl = Math.sin(sunDeclination);
        double cosDecl = Math.cos(sunDeclination);

        // Cosine of the hour angle at which the sun reaches the threshold elevation; outside the
        // open range -1 to 1 no such hour angle exists for this declination and latitude.
        double cosHourAngle = (sinElevation - sinLat * sinDecl) / (cosLat * cosDecl);
        // At 1 or above the sun never climbs to the threshold that day, so it is reported as night
        // with no times.
        if (cosHourAngle >= 1) {
            status = 1;
            sunset = -1L;
            sunrise = -1L;
        } else if (cosHourAngle <= -1) {
            // At -1 or below the sun never sinks to the threshold, so it is reported as day, again
            // with both times at -1.
            status = 0;
            sunset = -1L;
            sunrise = -1L;
        } else {
            // acos gives an angle from 0 to π, and dividing by 2π turns it into a fraction of a
            // day from 0 to 0.5. Example: cosHourAngle = 0 gives π/2, that is 0.25 day or 6 hours.
            float hourAngle = (float) (Math.acos(cosHourAngle) / (2 * Math.PI));
            // Holds the same day fraction as hourAngle; the cast changes nothing.
            float radianHourAngle = (float) hourAngle;
            // Sunset is the transit plus the half-span and sunrise the transit minus it, both
            // converted back to epoch millis. With a 0.25 half-span they sit 6 hours after and 6
            // hours before the transit.
            sunset = Math.round((julianSolarTransitOffset + radianHourAngle) * MILLIS_PER_DAY) + MILLIS_J2000;
            sunrise = Math.round((julianSolarTransitOffset - radianHourAngle) * MILLIS_PER_DAY) + MILLIS_J2000;
            // Day only when timeMillis lies strictly between the two instants; exactly at sunrise
            // or sunset, or outside them, it is night.
            if (sunrise < timeMillis && sunset > timeMillis) {
                status = 0;
            } else {
                status = 1;
            }
        }
    }

    // Styleable attribute indices and attribute id arrays
    public static final class AttrIds {
        /**
         * Blank finals, each assigned exactly once in the static block at the end of this class.
         * Values above 29 fall inside only ATTR_ARRAY_10, the one array with more than 30 entries.
         */
        public static final int ATTR_1;
        public static final int ATTR_2;
        public static final int ATTR_3;
        public static final int ATTR_4;
        public static final int ATTR_5;
        public static final int ATTR_6;
        public static final int ATTR_7;
        public static final int ATTR_8;
        public static final int ATTR_9;
        public static final int ATTR_10;
        public static final int ATTR_11;
        public static final int ATTR_12;
        public static final int ATTR_13;
        public static final int ATTR_14;
        public static final int ATTR_15;
        public static final int ATTR_16;
        public static final int ATTR_17;
        public static final int ATTR_18;
        public static final int ATTR_19;
        public static final int ATTR_20;
        public static final int ATTR_21;
        public static final int ATTR_22;
        public static final int ATTR_23;
        public static final int ATTR_24;
        public static final int ATTR_25;
        public static final int ATTR_26;
        public static final int ATTR_27;
        public static final int ATTR_28;
        public static final int ATTR_29;
        public static final int ATTR_30;
        public static final int ATTR_31;
        public static final int ATTR_32;
        public static final int ATTR_33;
        public static final int ATTR_34;
        public static final int ATTR_35;
        public static final int ATTR_36;
        public static final int ATTR_37;
        public static final int ATTR_38;
        public static final int ATTR_39;
        public static final int ATTR_40;
        public static final int ATTR_41;
        public static final int ATTR_42;
        public static final int ATTR_43;
        public static final int ATTR_44;
        public static final int ATTR_45;
        public static final int ATTR_46;
        public static final int ATTR_47;
        public static final int ATTR_48;
        public static final int ATTR_49;
        public static final int ATTR_50;
        public static final int ATTR_51;
        public static final int ATTR_52;
        public static final int ATTR_53;
        public static final int ATTR_54;
        public static final int ATTR_55;
        public static final int ATTR_56;
        public static final int ATTR_57;
        public static final int ATTR_58;
        public static final int ATTR_59;
        public static final int ATTR_60;
        public static final int ATTR_61;
        public static final int ATTR_62;
        public static final int ATTR_63;
        public static final int ATTR_64;
        public static final int ATTR_65;
        public static final int ATTR_66;
        public static final int ATTR_67;
        public static final int ATTR_68;
        public static final int ATTR_69;
        public static final int ATTR_70;
        public static final int ATTR_71;
        public static final int ATTR_72;
        public static final int ATTR_73;
        public static final int ATTR_74;
        public static final int ATTR_75;
        public static final int ATTR_76;
        public static final int ATTR_77;
        public static final int ATTR_78;
        public static final int ATTR_79;
        public static final int ATTR_80;
        public static final int ATTR_81;
        public static final int ATTR_82;
        public static final int ATTR_83;
        public static final int ATTR_84;
        public static final int ATTR_85;
        public static final int ATTR_86;
        public static final int ATTR_87;
        public static final int ATTR_88;
        public static final int ATTR_89;
        public static final int ATTR_90;
        public static final int ATTR_91;
        public static final int ATTR_92;
        public static final int ATTR_93;
        public static final int ATTR_94;
        public static final int ATTR_95;
        public static final int ATTR_96;
        public static final int ATTR_97;
        public static final int ATTR_98;
        public static final int ATTR_99;
        public static final int ATTR_100;
        public static final int ATTR_101;
        public static final int ATTR_102;
        public static final int ATTR_103;
        public static final int ATTR_104;
        public static final int ATTR_105;
        public static final int ATTR_106;
        public static final int ATTR_107;
        public static final int ATTR_108;
        public static final int ATTR_109;
        public static final int ATTR_110;
        public static final int ATTR_111;
        public static final int ATTR_112;
        public static final int ATTR_113;
        public static final int ATTR_114;
        public static final int ATTR_115;
        public static final int ATTR_116;
        public static final int ATTR_117;
        public static final int ATTR_118;
        public static final int ATTR_119;
        public static final int ATTR_120;
        public static final int ATTR_121;
        public static final int ATTR_122;
        public static final int ATTR_123;
        public static final int ATTR_124;
        public static final int ATTR_125;
        public static final int ATTR_126;
        public static final int ATTR_127;
        public static final int ATTR_128;
        public static final int ATTR_129;
        public static final int ATTR_130;
        public static final int ATTR_131;
        public static final int ATTR_132;
        public static final int ATTR_133;
        public static final int ATTR_134;
        public static final int ATTR_135;
        public static final int ATTR_136;
        public static final int ATTR_137;
        public static final int ATTR_138;
        public static final int ATTR_139;
        public static final int ATTR_140;
        public static final int ATTR_141;
        public static final int ATTR_142;
        public static final int ATTR_143;
        public static final int ATTR_144;
        public static final int ATTR_145;
        public static final int ATTR_146;
        public static final int ATTR_147;
        public static final int ATTR_148;
        public static final int ATTR_149;
        public static final int ATTR_150;
        public static final int ATTR_151;
        public static final int ATTR_152;
        public static final int ATTR_153;
        public static final int ATTR_154;
        public static final int ATTR_155;
        public static final int ATTR_156;
        public static final int ATTR_157;
        public static final int ATTR_158;
        public static final int ATTR_159;
        public static final int ATTR_160;
        public static final int ATTR_161;
        public static final int ATTR_162;
        public static final int ATTR_163;
        public static final int ATTR_164;
        public static final int ATTR_165;
        public static final int ATTR_166;
        public static final int ATTR_167;
        public static final int ATTR_168;
        public static final int ATTR_169;
        public static final int ATTR_170;
        public static final int ATTR_171;
        public static final int ATTR_172;
        public static final int ATTR_173;
        public static final int ATTR_174;
        public static final int ATTR_175;
        public static final int ATTR_176;
        public static final int ATTR_177;
        public static final int ATTR_178;
        public static final int ATTR_179;
        public static final int ATTR_180;
        public static final int ATTR_181;
        public static final int ATTR_182;
        public static final int ATTR_183;
        public static final int ATTR_184;
        public static final int ATTR_185;
        public static final int ATTR_186;
        public static final int ATTR_187;
        public static final int ATTR_188;
        public static final int ATTR_189;
        public static final int ATTR_190;
        public static final int ATTR_191;
        public static final int ATTR_192;
        public static final int ATTR_193;
        public static final int ATTR_194;
        public static final int ATTR_195;
        public static final int ATTR_196;
        public static final int ATTR_197;
        public static final int ATTR_198;
        public static final int ATTR_199;
        public static final int ATTR_200;
        public static final int ATTR_201;
        public static final int ATTR_202;
        public static final int ATTR_203;

        /**
         * Each id array lists its values in ascending order, and the ATTR indices count positions
         * within them, so inserting or removing an id shifts every later position and the matching
         * constants.
         */
        public static final int[] ATTR_ARRAY_1 = new int[]{
            2130837558, 2130837559, 2130837560, 2130837619, 2130837620, 2130837621, 2130837622,
            2130837623, 2130837624, 2130837632, 2130837639, 2130837640, 2130837659, 2130837675, 2130837676,
            2130837677, 2130837678, 2130837679, 2130837686, 2130837689, 2130837715, 2130837723, 2130837734,
            2130837737, 2130837738, 2130837767, 2130837770, 2130837798, 2130837807
        };

        public static final int[] ATTR_ARRAY_2 = new int[] { 16842931 };
        public static final int[] ATTR_ARRAY_3 = new int[] { 16843071 };
        public static final int[] ATTR_ARRAY_4 = new int[]{
            2130837558, 2130837559, 2130837590, 2130837675, 2130837770, 2130837807
        };

        public static final int[] ATTR_ARRAY_5 = new int[]{
            16842994, 2130837572, 2130837573, 2130837704, 2130837705, 2130837720, 2130837755,
            2130837756
        };

        public static final int[] ATTR_ARRAY_6 = new int[]{16843033, 2130837762, 2130837796, 2130837797};
        public static final int[] ATTR_ARRAY_7 = new int[]{16843074, 2130837793, 2130837794, 2130837795};
        public static final int[] ATTR_ARRAY_8 = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        public static final int[] ATTR_ARRAY_9 = new int[]{
            16842804, 2130837553, 2130837554, 2130837555, 2130837556, 2130837557, 2130837644,
            2130837645, 2130837646, 2130837647, 2130837649, 2130837650, 2130837651, 2130837652, 2130837661,
            2130837663, 2130837671, 2130837691, 2130837699, 2130837776, 2130837787
        };
        /**
         * Holds 125 entries, so it accepts indices 0 through 124; the largest ATTR value assigned
         * below is 124.
         */
        public static final int[] ATTR_ARRAY_10 = new int[]{
            16842839, 16842926, 2130837505, 2130837506, 2130837507, 2130837508, 2130837509,
            2130837510, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515, 2130837516, 2130837517,
            2130837519, 2130837520, 2130837521, 2130837522, 2130837523, 2130837524, 2130837525, 2130837526,
            2130837527, 2130837528, 2130837529, 2130837530, 2130837531, 2130837532, 2130837533, 2130837534,
            2130837535, 2130837538, 2130837542, 2130837543, 2130837544, 2130837545, 2130837552, 2130837564,
            2130837565, 2130837566, 2130837567, 2130837568, 2130837569, 2130837575, 2130837576, 2130837586,
            2130837587, 2130837594, 2130837595, 2130837596, 2130837597, 2130837598, 2130837599, 2130837600,
            2130837601, 2130837602, 2130837604, 2130837630, 2130837634, 2130837635, 2130837636, 2130837641,
            2130837643, 2130837654, 2130837655, 2130837656, 2130837657, 2130837658, 2130837677, 2130837685,
            2130837700, 2130837701, 2130837702, 2130837703, 2130837706, 2130837707, 2130837708, 2130837709,
            2130837710, 2130837711, 2130837712, 2130837713, 2130837714, 2130837730, 2130837731, 2130837732,
            2130837733, 2130837735, 2130837741, 2130837742, 2130837743, 2130837744, 2130837748, 2130837749,
            2130837750, 2130837751, 2130837759, 2130837760, 2130837774, 2130837777, 2130837778, 2130837779,
            2130837780, 2130837781, 2130837782, 2130837783, 2130837784, 2130837785, 2130837786, 2130837808,
            2130837809, 2130837810, 2130837811, 2130837817, 2130837819, 2130837820, 2130837821, 2130837822,
            2130837823, 2130837824, 2130837825, 2130837826, 2130837827, 2130837828
        };
        public static final int[] ATTR_ARRAY_11 = new int[]{2130837546};
        public static final int[] ATTR_ARRAY_12 = new int[]{16843015, 2130837570, 2130837577, 2130837578};
        public static final int[] ATTR_ARRAY_13 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130837640, 2130837642, 2130837718,
            2130837753
        };
        public static final int[] ATTR_ARRAY_14 = new int[]{16842931, 16842996, 16842997, 16843137};
        public static final int[] ATTR_ARRAY_15 = new int[]{16843436, 16843437};
        public static final int[] ATTR_ARRAY_16 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        public static final int[] ATTR_ARRAY_17 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130837518, 2130837536, 2130837537, 2130837549, 2130837618,
            2130837680, 2130837681, 2130837724, 2130837752, 2130837812
        };
        public static final int[] ATTR_ARRAY_18 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130837736,
            2130837765
        };
        public static final int[] ATTR_ARRAY_19 = new int[]{16843126, 16843465, 2130837725};
        public static final int[] ATTR_ARRAY_20 = new int[]{2130837726, 2130837729};
        public static final int[] ATTR_ARRAY_21 = new int[]{
            16842970, 16843039, 16843296, 16843364, 2130837589, 2130837617, 2130837633, 2130837674,
            2130837682, 2130837692, 2130837739, 2130837740, 2130837746, 2130837747, 2130837766, 2130837771,
            2130837818
        };
        public static final int[] ATTR_ARRAY_22 = new int[]{16842930, 16843126, 16843131, 16843362, 2130837734};
        public static final int[] ATTR_ARRAY_23 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130837663, 2130837671, 2130837776, 2130837787
        };
        public static final int[] ATTR_ARRAY_24 = new int[]{
            16842927, 16843072, 2130837571, 2130837591, 2130837592, 2130837619, 2130837620, 2130837621,
            2130837622, 2130837623, 2130837624, 2130837715, 2130837716, 2130837717, 2130837719, 2130837721,
            2130837722, 2130837734, 2130837767, 2130837768, 2130837769, 2130837798, 2130837799, 2130837800,
            2130837801, 2130837802, 2130837803, 2130837804, 2130837805, 2130837806
        };
        public static final int[] ATTR_ARRAY_25 = new int[]{16842752, 16842970, 2130837727, 2130837728, 2130837788};
        public static final int[] ATTR_ARRAY_26 = new int[]{16842964, 2130837561, 2130837562};
        public static final int[] ATTR_ARRAY_27 = new int[]{16842960, 16842994, 16842995};

        static {
            // Indices repeat across constants, 0 appearing many times, because each one counts a
            // position inside its own array rather than a global slot.
            ATTR_1 = 16;
            ATTR_2 = 19;
            ATTR_3 = 4;
            ATTR_4 = 20;
            ATTR_5 = 12;
            ATTR_6 = 21;
            ATTR_7 = 18;
            ATTR_8 = 17;
            ATTR_9 = 7;
            ATTR_10 = 8;
            ATTR_11 = 26;
            ATTR_12 = 9;
            ATTR_13 = 13;
            ATTR_14 = 7;
            ATTR_15 = 1;
            ATTR_16 = 5;
            ATTR_17 = 6;
            ATTR_18 = 0;
            ATTR_19 = 13;
            ATTR_20 = 9;
            ATTR_21 = 5;
            ATTR_22 = 22;
            ATTR_23 = 0;
            ATTR_24 = 10;
            ATTR_25 = 12;
            ATTR_26 = 0;
            ATTR_27 = 11;
            ATTR_28 = 8;
            ATTR_29 = 14;
            ATTR_30 = 2;
            ATTR_31 = 0;
            ATTR_32 = 0;
            ATTR_33 = 0;
            ATTR_34 = 1;
            ATTR_35 = 1;
            ATTR_36 = 0;
            ATTR_37 = 3;
            ATTR_38 = 17;
            ATTR_39 = 5;
            ATTR_40 = 4;
            ATTR_41 = 4;
            ATTR_42 = 2;
            ATTR_43 = 6;
            ATTR_44 = 1;
            ATTR_45 = 18;
            ATTR_46 = 115;
            ATTR_47 = 11;
            ATTR_48 = 7;
            ATTR_49 = 10;
            ATTR_50 = 8;
            ATTR_51 = 2;
            ATTR_52 = 3;
            ATTR_53 = 9;
            ATTR_54 = 22;
            ATTR_55 = 15;
            ATTR_56 = 12;
            ATTR_57 = 14;
            ATTR_58 = 16;
            ATTR_59 = 13;
            ATTR_60 = 0;
            ATTR_61 = 1;
            ATTR_62 = 1;
            ATTR_63 = 84;
            ATTR_64 = 114;
            ATTR_65 = 117;
            ATTR_66 = 3;
            ATTR_67 = 2;
            ATTR_68 = 1;
            ATTR_69 = 2;
            ATTR_70 = 5;
            ATTR_71 = 3;
            ATTR_72 = 17;
            ATTR_73 = 1;
            ATTR_74 = 0;
            ATTR_75 = 4;
            ATTR_76 = 5;
            ATTR_77 = 10;
            ATTR_78 = 3;
            ATTR_79 = 4;
            ATTR_80 = 11;
            ATTR_81 = 4;
            ATTR_82 = 12;
            ATTR_83 = 116;
            ATTR_84 = 13;
            ATTR_85 = 2;
            ATTR_86 = 14;
            ATTR_87 = 15;
            ATTR_88 = 0;
            ATTR_89 = 0;
            ATTR_90 = 5;
            ATTR_91 = 0;
            ATTR_92 = 6;
            ATTR_93 = 122;
            ATTR_94 = 3;
            ATTR_95 = 2;
            ATTR_96 = 4;
            ATTR_97 = 6;
            ATTR_98 = 2;
            ATTR_99 = 8;
            ATTR_100 = 9;
            ATTR_101 = 7;
            ATTR_102 = 120;
            ATTR_103 = 10;
            ATTR_104 = 14;
            ATTR_105 = 7;
            ATTR_106 = 11;
            ATTR_107 = 12;
            ATTR_108 = 15;
            ATTR_109 = 5;
            ATTR_110 = 14;
            ATTR_111 = 13;
            ATTR_112 = 121;
            ATTR_113 = 20;
            ATTR_114 = 16;
            ATTR_115 = 19;
            ATTR_116 = 18;
            ATTR_117 = 20;
            ATTR_118 = 119;
            ATTR_119 = 118;
            ATTR_120 = 17;
            ATTR_121 = 1;
            ATTR_122 = 22;
            ATTR_123 = 21;
            ATTR_124 = 1;
            ATTR_125 = 24;
            ATTR_126 = 23;
            ATTR_127 = 124;
            ATTR_128 = 25;
            ATTR_129 = 0;
            ATTR_130 = 29;
            ATTR_131 = 28;
            ATTR_132 = 123;
            ATTR_133 = 27;
            ATTR_134 = 1;
            ATTR_135 = 26;
            ATTR_136 = 0;
            ATTR_137 = 3;
            ATTR_138 = 3;
            ATTR_139 = 2;
            ATTR_140 = 0;
            ATTR_141 = 3;
            ATTR_142 = 2;
            ATTR_143 = 1;
            ATTR_144 = 15;
            ATTR_145 = 28;
            ATTR_146 = 2;
            ATTR_147 = 3;
            ATTR_148 = 25;
            ATTR_149 = 4;
            ATTR_150 = 1;
            ATTR_151 = 0;
            ATTR_152 = 0;
            ATTR_153 = 4;
            ATTR_154 = 0;
            ATTR_155 = 2;
            ATTR_156 = 1;
            ATTR_157 = 7;
            ATTR_158 = 5;
            ATTR_159 = 2;
            ATTR_160 = 0;
            ATTR_161 = 8;
            ATTR_162 = 6;
            ATTR_163 = 7;
            ATTR_164 = 3;
            ATTR_165 = 0;
            ATTR_166 = 1;
            ATTR_167 = 0;
            ATTR_168 = 0;
            ATTR_169 = 10;
            ATTR_170 = 1;
            ATTR_171 = 2;
            ATTR_172 = 3;
            ATTR_173 = 27;
            ATTR_174 = 2;
            ATTR_175 = 0;
            ATTR_176 = 3;
            ATTR_177 = 1;
            ATTR_178 = 4;
            ATTR_179 = 0;
            ATTR_180 = 5;
            ATTR_181 = 1;
            ATTR_182 = 2;
            ATTR_183 = 2;
            ATTR_184 = 6;
            ATTR_185 = 5;
            ATTR_186 = 6;
            ATTR_187 = 3;
            ATTR_188 = 3;
            ATTR_189 = 4;
            ATTR_190 = 11;
            ATTR_191 = 5;
            ATTR_192 = 10;
            ATTR_193 = 4;
            ATTR_194 = 8;
            ATTR_195 = 9;
            ATTR_196 = 2;
            ATTR_197 = 7;
            ATTR_198 = 14;
            ATTR_199 = 15;
            ATTR_200 = 3;
            ATTR_201 = 13;
            ATTR_202 = 1;
            ATTR_203 = 12;
        }
    }

    // Constructors touch assets and audio without keeping any reference
    public static final class AssetLoader implements Loaders.Callback {
        /**
         * Allocates a map and drops it at once, so the instance keeps no state.
         */
        public AssetLoader() {
            new HashMap<>();
        }

        /**
         * Takes a live activity; the first call makes the hardware volume keys adjust stream 3
         * while the activity is in the foreground.
         */
        public AssetLoader(Activity activity) {
            // 3 is AudioManager.STREAM_MUSIC
            activity.setVolumeControlStream(3);
            activity.getAssets();
            // The SoundPool arguments are up to 20 simultaneous streams, stream type 3 and source
            // quality 0; the pool is not stored.
            new SoundPool(20, 3, 0);
        }

        /**
         * Touches the context's assets and the external storage path, keeping neither result.
         */
        public AssetLoader(Context context) {
            context.getAssets();
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    /**
     * Plain mutable pair without equals or hashCode, so two pairs compare by identity.
     */
    public static final class IntPair {
        public int first;
        public int second;
    }

    // Dispatches nested scrolling to the parents of a view
    public static final class NestedScrollHelper {
        /**
         * Must be true for any dispatch to reach a parent; every dispatch method checks it first
         * and returns false when it is off.
         */
        public boolean nestedScrollEnabled;
        /**
         * Ancestor that accepted nested scrolling of type 0; set by startNestedScroll and read by
         * every dispatch.
         */
        private ViewParent touchParent;
        /**
         * Ancestor that accepted nested scrolling of type 1.
         */
        private ViewParent nonTouchParent;
        /**
         * Scratch array reused as the consumed buffer when a caller passes none, so its contents
         * are overwritten by the next dispatch of either kind.
         */
        private int[] offsetInWindow;
        /**
         * The child whose scrolling is forwarded; it must be non-null before any dispatch runs
         * while scrolling is enabled.
         */
        public View view;

        public NestedScrollHelper(View view) {
            this.view = view;
        }

        /**
         * Leaves view null; assign the view field before enabling nested scrolling.
         */
        public NestedScrollHelper() {
        }

        public final boolean isNestedScrollingEnabled() {
            return nestedScrollEnabled;
        }

        /**
         * True only for type 0 or 1 when startNestedScroll has recorded a parent for that type.
         */
        public final boolean hasNestedScrollingParent(int type) {
            return getParentForType(type) != null;
        }

        /**
         * Returns at once when a parent is already recorded for the type. Otherwise it walks up
         * the ancestors, asking each whether it will take the scroll; the first that accepts is
         * stored for the type and told so, and the walk stops there. Returns false when scrolling
         * is disabled or no ancestor accepts.
         */
        public final boolean startNestedScroll(int axes, int type) {
            if (hasNestedScrollingParent(type)) {
                return true;
            }
            if (isNestedScrollingEnabled()) {
                ViewParent parent = view.getParent();
                View child = view;
                while (parent != null) {
                    if (NestedScrollUtils.onStartNestedScroll(parent, child, view, axes, type)) {
                        setParentForType(type, parent);
                        NestedScrollUtils.onNestedScrollAccepted(parent, child, view, axes, type);
                        return true;
                    }
                    // child tracks the nearest View below the parent being asked, so a non-View
                    // parent leaves child at the last View seen.
                    if (parent instanceof View) {
                        child = (View) parent;
                    }
                    // The walk ends at the top of the hierarchy, where getParent returns null.
                    parent = parent.getParent();
                }
            }
            return false;
        }

        /**
         * Shortcut for type 0 with no consumed array, so the helper's scratch buffer is used.
         */
        public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
            return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
        }

        /**
         * Sends the scroll to the parent recorded for the type. When all four deltas are zero no
         * call is made, offsetInWindow is zeroed and false is returned. Otherwise it returns true
         * whether or not the parent used anything, and offsetInWindow, when given, ends up holding
         * how far the view moved in its window during the parent's handling.
         */
        public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
            if (isNestedScrollingEnabled()) {
                ViewParent parent = getParentForType(type);
                if (parent == null) {
                    return false;
                }
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    int startX = 0;
                    int startY = 0;
                    // The window position is read before the parent acts, so the difference
                    // afterwards shows any movement the parent caused.
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }
                    // Only the scratch buffer is zeroed here; an array passed by the caller is
                    // handed on with whatever it holds.
                    if (consumed == null) {
                        if (this.offsetInWindow == null) {
                            this.offsetInWindow = new int[2];
                        }
                        consumed = this.offsetInWindow;
                        consumed[0] = 0;
                        consumed[1] = 0;
                    }
                    NestedScrollUtils.onNestedScroll(parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                    // Example: the view sits at y = 100 before and y = 80 after the parent
                    // scrolls, so offsetInWindow[1] becomes -20.
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                    }
                    return true;
                }
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
            return false;
        }

        /**
         * Offers the parent the chance to consume dx and dy before the child scrolls. Returns true
         * only when the parent consumed a non-zero amount on some axis, and false when disabled,
         * without a parent, or when both deltas are zero.
         */
        public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
            if (isNestedScrollingEnabled()) {
                ViewParent parent = getParentForType(type);
                if (parent == null) {
                    return false;
                }
                if (dx != 0 || dy != 0) {
                    int startX = 0;
                    int startY = 0;
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }
                    if (consumed == null) {
                        if (this.offsetInWindow == null) {
                            this.offsetInWindow = new int[2];
                        }
                        consumed = this.offsetInWindow;
                    }
                    // Unlike the post-scroll path, the consumed array is zeroed even when the
                    // caller supplied it, so a parent that writes nothing leaves both values at 0.
                    consumed[0] = 0;
                    consumed[1] = 0;
                    NestedScrollUtils.onNestedPreScroll(parent, view, dx, dy, consumed, type);
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                    }
                    // Example: dx = 10, dy = 0 and the parent takes 4 horizontally, so consumed
                    // becomes {4, 0} and the result is true.
                    return consumed[0] != 0 || consumed[1] != 0;
                }
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
            return false;
        }

        /**
         * Flings always go to the type 0 parent; a type 1 parent never receives them.
         */
        public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
            if (isNestedScrollingEnabled()) {
                ViewParent parent = getParentForType(0);
                if (parent != null) {
                    return NestedScrollUtils.onNestedFling(parent, view, velocityX, velocityY, consumed);
                }
            }
            return false;
        }

        /**
         * Same lookup as dispatchNestedFling; the parent's answer says whether it consumed the
         * fling before the child handles it.
         */
        public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
            if (isNestedScrollingEnabled()) {
                ViewParent parent = getParentForType(0);
                if (parent != null) {
                    return NestedScrollUtils.onNestedPreFling(parent, view, velocityX, velocityY);
                }
            }
            return false;
        }

        /**
         * Types other than 0 and 1 have no slot, so they yield null and every dispatch for them
         * returns false.
         */
        public final ViewParent getParentForType(int type) {
            switch (type) {
                case 0:
                    return touchParent;
                case 1:
                    return nonTouchParent;
            }
            return null;
        }

        /**
         * Unknown types are ignored without error, so a later lookup for them still returns null.
         */
        public final void setParentForType(int type, ViewParent parent) {
            switch (type) {
                case 0:
                    touchParent = parent;
                    break;
                case 1:
                    nonTouchParent = parent;
                    break;
            }
        }

        // Detects text fields that likely hold sensitive input
        public static boolean isSensitiveField(View view) {
            // Non-text views are never sensitive; the checks run in order and stop at the first
            // true one, so the card check, which reads the text, runs only when the password check
            // fails.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (isPasswordField(textView) || isCardNumberField(textView) || isUriField(textView) || isPostalField(textView) || isPhoneField(textView) || isEmailField(textView)) {
                    return true;
                }
            }
            return false;
        }

        private static boolean isPasswordField(TextView textView) {
            // Compares the whole input type with a single value, so only that exact value counts;
            // a type carrying extra flag bits falls through to the transformation check.
            if (textView.getInputType() == 128) {
                return true;
            }
            return textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        }

        private static boolean isEmailField(TextView textView) {
            // Either the exact input type matches, or the whole current text matches the platform
            // email pattern; matches() requires the entire string, so an address embedded in other
            // text does not count.
            if (textView.getInputType() == 32) {
                return true;
            }
            String str = TextViewUtils.getText(textView);
            // Null or empty text is treated as not an email without reaching the pattern.
            if (str == null || str.length() == 0) {
                return false;
            }
            return android.util.Patterns.EMAIL_ADDRESS.matcher(str).matches();
        }

        private static boolean isUriField(TextView textView) {
            // Exact equality, so only that precise input type value matches.
            return textView.getInputType() == 96;
        }

        private static boolean isPostalField(TextView textView) {
            return textView.getInputType() == 112;
        }

        private static boolean isPhoneField(TextView textView) {
            // Same exact-equality rule as the other input-type checks.
            return textView.getInputType() == 3;
        }

        // Luhn check on 12 to 19 digits, whitespace ignored
        private static boolean isCardNumberField(TextView textView) {
            // Spaces, tabs and line breaks are stripped before the length check, so "4111 1111
            // 1111 1111" becomes 16 digits.
            String text = TextViewUtils.getText(textView).replaceAll("\\s", "");
            int length = text.length();
            if (length < 12 || length > 19) {
                return false;
            }
            // isOdd marks every second digit counted from the right, starting with the
            // second-rightmost.
            boolean isOdd = false;
            int sum = 0;
            for (int i = length - 1; i >= 0; i--) {
                int c = text.charAt(i);
                // Any character outside '0' to '9' ends the check with false, so letters or dashes
                // disqualify the text.
                if (c < 48 || c > 57) {
                    return false;
                } else {
                    c -= 48;
                    // Because of the short-circuit, c is doubled only when isOdd is true. A
                    // doubled digit above 9 is reduced to its digit sum: 7 doubles to 14, then 14
                    // % 10 + 1 = 5.
                    if (isOdd && (c <<= 1) > 9) {
                        c = c % 10;
                        c = c + 1;
                    }
                    sum += c;
                    isOdd = !isOdd;
                }
            }
            // Example: 4111111111111111 gives 8 from the undoubled ones, 14 from seven doubled
            // ones and 8 from the doubled leading 4, totalling 30, so it passes.
            return sum % 10 == 0;
        }
    }

    // FontRequest simple model
    public static final class FontRequest {
        /**
         * The first four fields are set only through the checking constructor; the package-private
         * one leaves them null.
         */
        public String providerAuthority;
        public String providerPackage;
        public String query;
        public List<List<byte[]>> certificates;
        public int certificatesArrayNum;
        public String identifier;

        /**
         * Rejects each null argument in order with a bare NullPointerException, before any later
         * argument is looked at. The identifier joins the three strings with dashes: "a", "b", "c"
         * give "a-b-c".
         */
        public FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
            if (providerAuthority == null) throw new NullPointerException();
            this.providerAuthority = providerAuthority;
            if (providerPackage == null) throw new NullPointerException();
            this.providerPackage = providerPackage;
            if (query == null) throw new NullPointerException();
            this.query = query;
            if (certificates == null) throw new NullPointerException();
            this.certificates = certificates;
            this.certificatesArrayNum = 0;
            this.identifier = providerAuthority + "-" + providerPackage + "-" + query;
        }

        /**
         * Leaves every field null, so toString would fail on certificates until they are assigned.
         */
        FontRequest() {
        }

        @Override
        public final String toString() {
            // Example with an empty certificate list: "FontRequest {mProviderAuthority: a,
            // mProviderPackage: b, mQuery: c, mCertificates:}mCertificatesArray: 0", the count
            // following the closing brace with no separator.
            StringBuilder sb = new StringBuilder();
            sb.append("FontRequest {mProviderAuthority: " + providerAuthority
                    + ", mProviderPackage: " + providerPackage + ", mQuery: " + query + ", mCertificates:");
            for (int i = 0; i < certificates.size(); i++) {
                sb.append(" [");
                List<byte[]> set = certificates.get(i);
                for (int j = 0; j < set.size(); j++) {
                    sb.append(" \"");
                    // Flag 0 is Base64.DEFAULT, which wraps long output and ends with a line
                    // break, so each quoted certificate carries a newline before its closing
                    // quote.
                    sb.append(Base64.encodeToString(set.get(j), 0));
                    sb.append("\"");
                }
                sb.append(" ]");
            }
            sb.append("}");
            sb.append("mCertificatesArray: " + certificatesArrayNum);
            return sb.toString();
        }

        // Registers an endpoint for a service on the region; HTTPS is always marked as supported
        public static void putServiceEndpoint(Region region, String serviceName, String endpoint, boolean httpSupported) {
            // Writes straight into the maps the region's getters return, so the change is visible
            // through the same region afterwards; an existing entry for serviceName is replaced.
            Map<String, String> serviceEndpoints = region.getServiceEndpoints();
            Map<String, Boolean> httpSupport = region.getHttpSupport();
            Map<String, Boolean> httpsSupport = region.getHttpsSupport();
            serviceEndpoints.put(serviceName, endpoint);
            // The boolean is autoboxed into the map, while the HTTPS entry is always set to TRUE
            // whatever was passed.
            httpSupport.put(serviceName, httpSupported);
            httpsSupport.put(serviceName, Boolean.TRUE);
        }
    }

    // Counter clamped to an optional limit (-1 means no limit)
    public static final class BoundedCounter {
        /**
         * Both fields are volatile so reads outside the lock see the latest value, while add
         * itself is serialized by the instance lock.
         */
        public volatile long count = 0;
        public volatile long limit = -1;

        /**
         * Adds d and clamps only from above: with limit 10, count 8 and d = 5 the sum 13 is cut to
         * 10. A negative d can push count below zero, and with limit -1 no clamp applies.
         */
        public final synchronized void add(long d) {
            count = count + d;
            if ((limit > -1) && (count > limit)) {
                count = limit;
                long clampedLimit = limit;
                long clampedCount = count;
            }
        }
    }

    // Table of slots indexed by id within a range
    public static class IndexTable {
        /**
         * Both pools are static, so every table shares them; they stay null until initExecutors
         * runs.
         */
        public static ExecutorService backgroundExecutor;
        public static ExecutorService sharedExecutor;
        public IndexRange header;
        public Slot[] entries;

        IndexTable() { }

        /**
         * The class-level lock ensures each pool is built at most once even when several threads
         * call this together. Core and maximum sizes are equal and the queue is unbounded, so the
         * pools never grow past 2 and 5 threads and extra tasks wait in line.
         */
        public static synchronized void initExecutors() {
            if (sharedExecutor == null) {
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(2, 2, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                // Lets idle core threads end after the 10 second keep-alive, so an unused pool
                // holds no threads.
                tpe.allowCoreThreadTimeOut(true);
                sharedExecutor = tpe;
            }
            if (backgroundExecutor == null) {
                ThreadPoolExecutor tpe = new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                tpe.allowCoreThreadTimeOut(true);
                backgroundExecutor = tpe;
            }
        }

        /**
         * The array spans every id from min to max inclusive, sized from the passed range: min 10
         * and max 19 give 10 slots. max below min produces a negative size and throws.
         */
        public IndexTable(IndexRange header) {
            this.header = new IndexRange(header);
            this.entries = new Slot[header.max - header.min + 1];
        }

        /**
         * id must lie between header.min and header.max, or the first array access throws. An
         * empty exact slot starts an alternating search, below first and then above, at distances
         * 1 to 4, so on a tie the lower id wins. Example: with min 10 and slots filled only for
         * ids 13 and 17, id 15 returns the slot for 13. Null if nothing lies within 4.
         */
        public final Slot getNearestEntry(int id) {
            Slot slot = entries[id - header.min];
            if (slot != null) {
                return slot;
            } else {
                // Otherwise search up to four entries on either side.
                for (int i = 1; i < 5; i++) {
                    if ((id - header.min - i) >= 0) {
                        slot = entries[id - header.min - i];
                        if (slot != null) {
                            return slot;
                        }
                    }
                    if ((id - header.min + i) < entries.length) {
                        slot = entries[id - header.min + i];
                        if (slot != null) {
                            return slot;
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            // One line per slot, labelled by array position rather than id, showing the slot's
            // offset and size fields, or blanks for an empty slot. The Formatter text is read
            // before try-with-resources closes it.
            try (Formatter formatter = new Formatter()) {
                int i = 0;
                for (Slot entry : entries) {
                    if (entry != null) {
                        formatter.format("%3d: %3d|%3d%n", i, entry.offset, entry.size);
                    } else {
                        formatter.format("%3d:    |   %n", i);
                    }
                    i++;
                }
                return formatter.toString();
            }
        }
    }

    // IntRangeState - small helper for range tracking
    public static final class IntRangeState {
        /**
         * min and max hold the current bounds, start values record the last reset, and pending
         * values record the raw arguments of the last update.
         */
        public int min = 0;
        public int max = 0;
        public int pendingMin = Integer.MIN_VALUE;
        public int pendingMax = Integer.MIN_VALUE;
        public int startMin = 0;
        public int startMax = 0;
        public boolean reversed = false;
        public boolean hasPending = false;

        /**
         * Integer.MIN_VALUE in either argument leaves that bound unchanged. When reversed is true
         * the arguments are swapped: update(5, 9) gives min 9 and max 5. pendingMin and pendingMax
         * keep the raw arguments even when they are the sentinel.
         */
        public final void update(int minValue, int maxValue) {
            pendingMin = minValue;
            pendingMax = maxValue;
            hasPending = true;
            if (reversed) {
                if (maxValue != -2147483648) min = maxValue;
                if (minValue != -2147483648) max = minValue;
            } else {
                if (minValue != -2147483648) min = minValue;
                if (maxValue != -2147483648) max = maxValue;
            }
        }

        /**
         * Sets the start and current bounds together and clears hasPending, ignoring reversed; the
         * MIN_VALUE sentinel leaves a bound untouched here too.
         */
        public final void reset(int minValue, int maxValue) {
            hasPending = false;
            if (minValue != -2147483648) {
                startMin = minValue;
                min = minValue;
            }
            if (maxValue != -2147483648) {
                startMax = maxValue;
                max = maxValue;
            }
        }
    }

    // Forwards menu callbacks to the host's helper
    public static final class MenuDelegate {
        /**
         * Every method dereferences host and then its helper field, so both must be set before any
         * menu callback arrives; the no-arg constructor leaves host null.
         */
        public MenuHost<?> host;

        public MenuDelegate(MenuHost<?> host) {
            this.host = host;
        }

        public MenuDelegate() {
        }

        /**
         * Returns whatever the helper reports; the delegate adds no logic to any of these five
         * calls.
         */
        public final boolean createMenu(Menu menu, MenuInflater inflater) {
            return host.helper.onCreateOptionsMenu(menu, inflater);
        }

        public final boolean prepareMenu(Menu menu) {
            return host.helper.onPrepareOptionsMenu(menu);
        }

        public final boolean handleItemSelected(MenuItem item) {
            return host.helper.onOptionsItemSelected(item);
        }

        public final boolean handleItemClicked(MenuItem item) {
            return host.helper.onMenuItemClick(item);
        }

        public final boolean isNavigateUpEnabled() {
            return host.helper.isNavigateUpEnabled();
        }
    }

    // Wraps an S3 object; also holds float array helpers
    public static final class S3ObjectReader implements Closeable {
        public S3Object s3Object;

        /**
         * A null object is refused here, so close and the metadata checks can rely on the field;
         * the package-private constructor skips this and leaves it null.
         */
        public S3ObjectReader(S3Object s3Object) {
            if (s3Object == null) throw new IllegalArgumentException();
            this.s3Object = s3Object;
        }

        S3ObjectReader() {
        }

        @Override
        public final String toString() {
            return s3Object.toString();
        }

        /**
         * True only when user metadata exists and contains the instruction-file key, whatever its
         * value.
         */
        public final boolean hasInstructionFile() {
            Map<String, String> metadata = s3Object.getObjectMetadata().getUserMetadata();
            return metadata != null && metadata.containsKey("x-amz-crypto-instr-file");
        }

        /**
         * Requires the IV key plus at least one of the two key-entry names; any missing piece, or
         * absent metadata, gives false.
         */
        public final boolean isEncrypted() {
            Map<String, String> metadata = s3Object.getObjectMetadata().getUserMetadata();
            return metadata != null && metadata.containsKey("x-amz-iv") && (metadata.containsKey("x-amz-key-v2") || metadata.containsKey("x-amz-key"));
        }

        /**
         * Any exception from reading, including an IOException, is rethrown as an
         * AmazonClientException whose message carries the original message only, not the exception
         * itself.
         */
        public final String getContentAsString() {
            try {
                return readStream(s3Object.getObjectContent());
            } catch (Exception e) {
                throw new AmazonClientException("Error parsing JSON: " + e.getMessage());
            }
        }

        /**
         * A null stream yields an empty string. readLine drops line terminators and lines are
         * joined with nothing between them, so "a\nb" comes back as "ab". The reader uses the
         * platform's default charset.
         */
        private static String readStream(InputStream is) throws IOException {
            if (is == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                // The finally block closes the raw stream even when reading fails, so a partial
                // read never leaves it open.
                is.close();
            }
            return sb.toString();
        }

        @Override
        public final void close() throws IOException {
            // Closing the wrapper closes the wrapped object; reading content afterwards is not
            // expected to work.
            this.s3Object.close();
        }

        // Adds the bias to every row of a rows x cols matrix, in place
        public static float[] addBias(float[] values, float[] bias, int rows, int cols) {
            // values is treated as rows × cols in row-major order and changed in place; the same
            // array is returned. Example: rows 2, cols 3, values [1,2,3,4,5,6], bias [10,20,30]
            // give [11,22,33,14,25,36].
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < cols; col++) {
                    values[row * cols + col] += bias[col];
                }
            }
            return values;
        }

        // Multiplies one input row by the weight matrix and adds the bias
        public static float[] dense(float[] input, float[] weights, float[] bias, int inputSize, int outputSize) {
            // weights are inputSize × outputSize in row-major order, so column col of row k sits
            // at k*outputSize + col. Example: input [1,2], weights [3,4], bias [5] with outputSize
            // 1 give 1*3 + 2*4 + 5 = 16.
            float[] output = new float[outputSize];
            for (int col = 0; col < outputSize; col++) {
                output[col] = 0.0f;
                for (int k = 0; k < inputSize; k++) {
                    output[col] += input[k] * weights[k * outputSize + col];
                }
            }
            for (int col = 0; col < outputSize; col++) {
                output[col] += bias[col];
            }
            return output;
        }

        /**
         * Row-major rows × cols in, row-major cols × rows out, in a new array. Example:
         * [a,b,c,d,e,f] as 2 × 3 becomes [a,d,b,e,c,f].
         */
        public static float[] transpose(float[] matrix, int rows, int cols) {
            float[] result = new float[rows * cols];
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < cols; col++) {
                    result[col * rows + row] = matrix[row * cols + col];
                }
            }
            return result;
        }

        // Reverses the axis order of a dim0 x dim1 x dim2 array
        public static float[] reverseAxes(float[] values, int dim0, int dim1, int dim2) {
            // Element (a,b,c) moves to (c,b,a) in a new dim2 × dim1 × dim0 row-major array.
            // Example: dims 2,1,3 with values [0,1,2,3,4,5] give [0,3,1,4,2,5].
            float[] result = new float[dim0 * dim1 * dim2];
            for (int a = 0; a < dim0; a++) {
                for (int b = 0; b < dim1; b++) {
                    for (int c = 0; c < dim2; c++) {
                        result[c * dim0 * dim1 + b * dim0 + a] = values[a * dim1 * dim2 + b * dim2 + c];
                    }
                }
            }
            return result;
        }

        // 1D convolution without padding over a 128 x 64 input
        public static float[] conv1d(float[] input, float[] kernel, int kernelSize, int filters) {
            // The input is 128 steps × 64 channels in row-major order, and << 6 multiplies by 64.
            // The kernel is laid out [k][channel][filter] and the output [t][filter]. Example:
            // kernelSize 3 gives 126 output steps per filter.
            int outLength = 128 - kernelSize + 1;
            float[] output = new float[outLength * filters];
            for (int filter = 0; filter < filters; filter++) {
                for (int t = 0; t < outLength; t++) {
                    float sum = 0.0f;
                    for (int k = 0; k < kernelSize; k++) {
                        for (int c = 0; c < 64; c++) {
                            sum += input[((k + t) << 6) + c] * kernel[((k << 6) + c) * filters + filter];
                        }
                    }
                    output[t * filters + filter] = sum;
                }
            }
            return output;
        }

        // Sliding max with stride 1; results start at 0
        public static float[] maxPool1d(float[] values, int length, int channels, int poolSize) {
            // The input is length × channels in row-major order and each output step covers
            // poolSize consecutive steps. Example: length 4, poolSize 2, one channel, values
            // [1,3,2,5] give [3,3,5]; a window holding only negative values yields 0.
            int outLength = length - poolSize + 1;
            float[] output = new float[outLength * channels];
            for (int ch = 0; ch < channels; ch++) {
                for (int t = 0; t < outLength; t++) {
                    for (int k = t; k < t + poolSize; k++) {
                        int index = t * channels + ch;
                        output[index] = Math.max(output[index], values[k * channels + ch]);
                    }
                }
            }
            return output;
        }
    }
}
