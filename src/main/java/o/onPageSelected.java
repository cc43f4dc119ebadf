/*
 * Wraps each incoming billing log record in a fresh outer log message, attaches the stored client
 * info when present, and sends the message through a logger built from the Context. The three
 * entry points accept different record types but run the same steps: ignore null input, create a
 * builder, add the client info, set the record, build, and send. Any Throwable thrown while
 * building or sending is caught and reported as a single "Unable to log." line, so logging
 * failures never reach the caller.
 */
package o;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziv;
import com.google.android.gms.internal.play_billing.zziz;

final class onPageSelected implements DatastoreTestTraceStatusProto {
    private final nodeV logger;
    /**
     * May be null; the messages are then built without client info instead of failing.
     */
    private final zzio clientInfo;

    onPageSelected(Context context, zzio clientInfo) {
        this.logger = new nodeV(context);
        this.clientInfo = clientInfo;
    }

    @Override
    public final void isValidPerfMetric(zzhy billingLogOrBuilder) {
        if (billingLogOrBuilder == null) {
            return;
        }

        try {
            zziu logBuilder = zziv.zzv();

            if (clientInfo != null) {
                logBuilder.zzk(clientInfo);
            }

            // Each record type goes into its own setter on the builder; this call is the only step
            // that differs between the three methods.
            logBuilder.zzi(billingLogOrBuilder);
            logger.performOnCurrentTab((zziv) logBuilder.zzc());
        } catch (Throwable t) {
            zzb.zzk("BillingLogger", "Unable to log.");
        }
    }

    @Override
    public final void jitterDelayMs(zzic billingLogOrBuilder) {
        if (billingLogOrBuilder == null) {
            return;
        }

        try {
            zziu logBuilder = zziv.zzv();

            if (clientInfo != null) {
                logBuilder.zzk(clientInfo);
            }

            logBuilder.zzj(billingLogOrBuilder);
            logger.performOnCurrentTab((zziv) logBuilder.zzc());
        } catch (Throwable t) {
            zzb.zzk("BillingLogger", "Unable to log.");
        }
    }

    @Override
    public final void jitterDelayMs(zziz billingLogOrBuilder) {
        if (billingLogOrBuilder == null) {
            return;
        }

        try {
            zziu logBuilder = zziv.zzv();

            if (clientInfo != null) {
                logBuilder.zzk(clientInfo);
            }

            logBuilder.zzl(billingLogOrBuilder);
            logger.performOnCurrentTab((zziv) logBuilder.zzc());
        } catch (Throwable t) {
            zzb.zzk("BillingLogger", "Unable to log.");
        }
    }
}
