/*
 * A Task continuation that keeps a notification model and an extras bundle from construction. When
 * the task completes, it passes both, plus the finished task, to
 * hasMeasuredDrawable.performOnCurrentTab and returns that result cast to Void.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.notifee.core.model.NotificationModel;

public final class NotificationTaskContinuation
    implements Continuation
{

    private NotificationModel notificationModel;
    private Bundle extras;

    public NotificationTaskContinuation(NotificationModel notificationmodel, Bundle bundle)
    {
        notificationModel = notificationmodel;
        extras = bundle;
    }

    public final Object then(Task task)
    {
        Object[] args = new Object[] {
            notificationModel, extras, task
        };
        return (Void)hasMeasuredDrawable.performOnCurrentTab(args, -1433111751, 1433111751, (int)System.currentTimeMillis());
    }
}
