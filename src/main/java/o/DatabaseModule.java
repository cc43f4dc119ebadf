/*
 * goOffline and goOnline look up a database connection by app id and URL and switch its state
 * inside Tasks.call, so callers get a Task<Void> that completes with null or fails with whatever
 * exception the lookup or switch throws.
 */
package o;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseModule extends ServiceConnectorBase
{

    public DatabaseModule(Context context, String name)
    {
        super(context, name);
    }

    public static Task<Void> goOffline(final String appId, final String dbURL)
    {
        return Tasks.call(() -> {
            ConnectionRegistry.isValidPerfMetric(appId, dbURL).goOffline();
            return null;
        });
    }

    public static Task<Void> goOnline(String appId, String dbURL)
    {
        return Tasks.call(() -> {
            ConnectionRegistry.isValidPerfMetric(appId, dbURL).goOnline();
            return null;
        });
    }
}
