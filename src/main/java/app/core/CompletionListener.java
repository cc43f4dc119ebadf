/*
 * Single-method callback that is handed one string result when an operation completes.
 */
package app.core;

public interface CompletionListener {
	public void onComplete(String result);
}
