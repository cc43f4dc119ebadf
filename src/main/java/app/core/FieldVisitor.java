/*
 * Callback interface that receives decoded fields by numeric id, with one method per kind of
 * value, plus typeOf, which reports an int type code for an id.
 */
package app.core;

import com.google.android.gms.internal.ads.zzhl;
import com.google.android.gms.internal.ads.zzie;

import java.io.IOException;

public interface FieldVisitor {
    void onDouble(int id, double value);

    void onMessage(int id, int size, zzie input) throws IOException, InterruptedException;

    void onRange(int id, long start, long size) throws zzhl;

    void onStartGroup(int id) throws zzhl;

    void onString(int id, String value) throws zzhl;

    void onVarint(int id, long value) throws zzhl;

    int typeOf(int id);
}
