/*
 * Declares a package-private interface with one void method for each of the message types zzhy,
 * zzic and zziz.
 */
package o;

import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zziz;

interface DatastoreTestTraceStatusProto {
    void isValidPerfMetric(zzhy message);

    void jitterDelayMs(zzic fileLinkData);

    void jitterDelayMs(zziz message);
}
