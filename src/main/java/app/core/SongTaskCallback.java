/*
 * Receives a song task's progress messages and final string result.
 */
package app.core;

public interface SongTaskCallback {
	public void onResult(String result);
	public void onProgress(String progress);
}
