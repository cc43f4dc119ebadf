/*
 * Wraps a result consumer so that each outcome is also reported to a task listener under a fixed
 * context and name. The constructor reports the start. Each terminal callback first reports to the
 * listener and then forwards to the delegate. Subclasses supply releaseResult and may override
 * getSuccessExtras to attach key-value data to success reports.
 */
package o;

import java.util.Map;

public abstract class NestedTypeList<T> extends StatefulTask<T> {
    private final ResultConsumer<T> delegate;
    private final TaskListener manager;
    private final TaskContext key;
    private final String name;

    public NestedTypeList(ResultConsumer<T> delegate, TaskListener manager, TaskContext key, String name) {
        NullChecks.checkParameter(delegate, "");
        NullChecks.checkParameter(manager, "");
        NullChecks.checkParameter(key, "");
        NullChecks.checkParameter((Object) name, "");
        this.delegate = delegate;
        this.manager = manager;
        this.key = key;
        this.name = name;
        // The start is reported during construction, after all four arguments have been checked,
        // so creating an instance marks the task as started.
        this.manager.onTaskStart(this.key, this.name);
    }

    @Override
    public void onSuccess(T result) {
        TaskListener manager = this.manager;
        TaskContext key = this.key;
        String name = this.name;
        // Extras are built only when the listener asks for them for this context and name, so
        // getSuccessExtras runs only then.
        manager.onTaskSuccess(key, name, manager.requiresExtras(key, name) ? getSuccessExtras(result) : null);
        this.delegate.onNewResult(result, 1);
    }

    @Override
    public void onFailure(Exception exception) {
        NullChecks.checkParameter(exception, "");
        TaskListener manager = this.manager;
        TaskContext key = this.key;
        String name = this.name;
        manager.requiresExtras(key, name);
        manager.onTaskFailure(key, name, exception, null);
        this.delegate.onFailure(exception);
    }

    @Override
    public void onCancellation() {
        TaskListener manager = this.manager;
        TaskContext key = this.key;
        String name = this.name;
        manager.requiresExtras(key, name);
        manager.onTaskCancellation(key, name, null);
        this.delegate.onCancellation();
    }

    @Override
    public abstract void releaseResult(T result);

    /**
     * Returns null by default, so success reports carry no extras unless a subclass overrides
     * this.
     */
    protected Map<String, String> getSuccessExtras(T result) {
        return null;
    }
}
