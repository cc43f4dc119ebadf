package o;

import java.io.File;

public final class FileTaskRunner implements FileLookup.Callback {
    private FileTasks.Request target;
    private TaskListener listener;

    /**
     * Hands the file and the listener to the pending request and runs its
     * follow-up action, if there is one.
     */
    @Override
    public final void onFile(File file) {
        FileTasks.Request request = this.target;
        TaskListener taskListener = this.listener;
        // Request and file must be non-null; the listener may be null and is stored as given.
        Checks.checkNotNull(request, "");
        Checks.checkNotNull(file, "");

        // Both fields are set before complete() so the returned action sees them; a null action
        // ends here.
        request.listener = taskListener;
        request.file = file;
        Runnable action = FileTasks.Request.complete(request);
        if (action != null) {
            action.run();
        }

    }

    public FileTaskRunner(FileTasks.Request target, TaskListener list) {
        this.target = target;
        this.listener = list;
    }
}
