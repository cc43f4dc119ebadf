package shared;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Method;

import o.Notifee;
import o.createFillDrawable;

/**
 * The process-wide lifecycle owner: tells observers when the app as a whole goes to the foreground
 * (ON_START) and the background (ON_STOP), calling each of their methods marked with
 * {@link createFillDrawable} for that event.
 */
public final class addAllEnums {
    private static final addAllEnums INSTANCE = new addAllEnums();

    private addAllEnums() {
    }

    public static addAllEnums createTranslationAppearAnimator() {
        return INSTANCE;
    }

    public addAllEnums getLifecycle() {
        return this;
    }

    /** Adds an observer. */
    public void setIconSize(final Notifee observer) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            for (Method method : observer.getClass().getMethods()) {
                createFillDrawable mark = method.getAnnotation(createFillDrawable.class);
                if (mark != null && mark.performOnCurrentTab() == event) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }
}
