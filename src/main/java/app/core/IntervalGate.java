/*
 * Decides whether enough time has passed since a stored nanosecond timestamp, using a delay that a
 * backoff computes from the policy's current attempt count. Three nested classes do not touch the
 * gate's state. AppSessionInfo holds fixed app and device identifiers and builds its text form
 * once. ResourceIds holds only static int constants. MarkerFile creates, checks and deletes a
 * named empty file under a FileStore's files directory.
 */
package app.core;

import java.io.File;
import java.io.IOException;

public final class IntervalGate {
    /**
     * Both the backoff and the attempt count are read again on every check, so changing either one
     * takes effect on the next call.
     */
    public ThrottlePolicy policy;
    /**
     * Starts at 0 and nothing in this class updates it, so callers must store the time of each
     * accepted event here themselves.
     */
    public long lastTimestamp;

    public IntervalGate(ThrottlePolicy throttlePolicy) {
        this.policy = throttlePolicy;
    }

    // The delay is given in milliseconds, timestamps are in nanoseconds.
    public final boolean isIntervalElapsed(long timestamp) {
        // Looked up on each call rather than cached, so the delay follows whatever policy.attempt
        // holds at that moment.
        long interval = policy.backoff.getDelayMillis(policy.attempt);
        // Example: a 2000 ms delay becomes 2,000,000,000 ns, and with lastTimestamp 3,000,000,000
        // and timestamp 5,000,000,000 the difference equals it, so the result is true; while
        // lastTimestamp is still 0 the raw timestamp itself is compared.
        return timestamp - lastTimestamp >= interval * 1000000L;
    }

    /**
     * Every field is final, so the string cached by toString can never go stale.
     */
    public static final class AppSessionInfo {
        public final String appBundleId;
        public final String executionId;
        public final String installationId;
        public final Boolean limitAdTrackingEnabled;
        private String cachedToString;
        public final String buildId;
        public final String osVersion;
        public final String betaDeviceToken;
        public final String deviceModel;
        public final String appVersionCode;
        public final String appVersionName;

        /**
         * Parameters map one to one onto fields, but betaDeviceToken comes before buildId and
         * osReleaseVersion is stored as osVersion.
         */
        public AppSessionInfo(String appBundleId, String executionId, String installationId,
                Boolean isAdTrackingLimited, String betaDeviceToken,
                String buildId, String osReleaseVersion, String deviceModel,
                String appVersionCode, String appVersionName) {
            this.appBundleId = appBundleId;
            this.executionId = executionId;
            this.installationId = installationId;
            this.limitAdTrackingEnabled = isAdTrackingLimited;
            this.betaDeviceToken = betaDeviceToken;
            this.buildId = buildId;
            this.osVersion = osReleaseVersion;
            this.deviceModel = deviceModel;
            this.appVersionCode = appVersionCode;
            this.appVersionName = appVersionName;
        }

        @Override
        public final String toString() {
            // Built on the first call and reused afterwards; any null field, including a null
            // limitAdTrackingEnabled, prints as "null".
            if (cachedToString == null) {
                cachedToString = "appBundleId=" + appBundleId
                        + ", executionId=" + executionId
                        + ", installationId=" + installationId
                        + ", limitAdTrackingEnabled=" + limitAdTrackingEnabled
                        + ", betaDeviceToken=" + betaDeviceToken
                        + ", buildId=" + buildId
                        + ", osVersion=" + osVersion
                        + ", deviceModel=" + deviceModel
                        + ", appVersionCode=" + appVersionCode
                        + ", appVersionName=" + appVersionName;
            }
            return cachedToString;
        }
    }

    /**
     * Holds only static int arrays and int constants, with no instance state or behaviour.
     */
    public static final class ResourceIds {
        public static final int[] BUTTON_ATTRS = new int[]{16843173, 16843551, 2130837548};
        public static final int[] APP_ATTRS = new int[]{2130837664, 2130837665, 2130837666, 2130837667,
                2130837668, 2130837669};
        public static final int[] COMBINED_ATTRS = new int[]{16844082, 16844083, 16844095, 16844143,
                16844144, 2130837662, 2130837670, 2130837671, 2130837672, 2130837816};
        public static final int[] TEXT_ATTRS = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] TINT_ATTRS = new int[]{
                16843173, 16844052
        };
        public static final int VALUE_01 = 4;
        public static final int VALUE_02 = 6;
        public static final int VALUE_03 = 3;
        public static final int VALUE_04 = 8;
        public static final int VALUE_05 = 0;
        public static final int VALUE_06 = 1;
        public static final int VALUE_07 = 0;
        public static final int VALUE_08 = 9;
        public static final int VALUE_09 = 5;
        public static final int VALUE_10 = 0;
        public static final int VALUE_11 = 3;
        public static final int VALUE_12 = 2;
        public static final int VALUE_13 = 2;
        public static final int VALUE_14 = 4;
        public static final int VALUE_15 = 6;
        public static final int VALUE_16 = 7;
        public static final int VALUE_17 = 10;
        public static final int VALUE_18 = 11;
        public static final int VALUE_19 = 9;
        public static final int VALUE_20 = 8;
        public static final int VALUE_21 = 2;
        public static final int VALUE_22 = 0;
        public static final int VALUE_23 = 5;
        public static final int VALUE_24 = 1;
        public static final int VALUE_25 = 1;
        public static final int VALUE_26 = 1;
        public static final int VALUE_27 = 0;
        public static final int VALUE_28 = 3;
        public static final int VALUE_29 = 4;
        public static final int VALUE_30 = 1;
        public static final int VALUE_31 = 7;
        public static final int VALUE_32 = 2;
        public static final int VALUE_33 = 5;
    }

    /**
     * The path is rebuilt from rootDirectory.getFilesDir() on each call, so all three methods act
     * on the same file.
     */
    public static final class MarkerFile {
        private final String fileName;
        private final FileStore rootDirectory;

        public MarkerFile(String name, FileStore rootDirectory) {
            fileName = name;
            this.rootDirectory = rootDirectory;
        }

        public final boolean create() {
            boolean created;
            try {
                // createNewFile returns false when the file already exists, so create reports true
                // only for the call that actually made it.
                created = new File(
                        rootDirectory.getFilesDir(), fileName
                ).createNewFile();
            } catch (IOException e) {
                // The failure is logged and reported as false instead of being thrown, which
                // callers cannot tell apart from an existing marker.
                LoggerProvider.getLogger().e("CrashlyticsCore", "Error creating marker: " + fileName, e);
                created = false;
            }
            return created;
        }

        public final boolean exists() {
            return new File(rootDirectory.getFilesDir(), fileName).exists();
        }

        public final boolean delete() {
            // Returns false when no marker exists, so a second delete does no harm.
            return new File(rootDirectory.getFilesDir(), fileName).delete();
        }
    }
}
