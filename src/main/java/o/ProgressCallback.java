/*
 * Callback that receives a float progress value, indexed items, completion and errors.
 */
package o;

public interface ProgressCallback<T> {
    void onProgress(float progress);

    void onItem(T result, int index);

    void onComplete();

    void onError(Throwable t);
}
