/*
 * Runs file cleanup off the main thread. doInBackground calls cleanFiles, and onPostExecute then
 * clears the application's inBackground flag. cleanFiles makes two passes, each in its own try
 * block, so a failure in the recording pass still lets the song pass run. Folder paths are read
 * from settings in encrypted form and decrypted first. Each file's path is encrypted before being
 * looked up in SongDatabase, so lookups match the stored form. The result is always an empty
 * string.
 */
package app.core;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.zenrenor.singsharp.core.SingSharpApplication;

import java.io.File;
import java.util.Date;

/**
 * Deletes expired recordings and song files that are no longer known to the database.
 */
public final class RecordCleanupTask extends AsyncTask {
  private Activity activity;
  
  private SettingDao settings;
  
  private SongDatabase fileChecker;
  
  @Override
  protected final Object doInBackground(Object[] params) {
    return cleanFiles();
  }
  
  @Override
  protected final void onProgressUpdate(Object[] values) {
    super.onProgressUpdate((Void[]) values);
  }
  
  /**
   * Both helpers are built from the activity at construction, before the task executes.
   */
  public RecordCleanupTask(Activity activity) {
    this.activity = activity;
    this.settings = new SettingDao(this.activity);
    this.fileChecker = new SongDatabase(this.activity);
  }
  
  private String cleanFiles() {
    try {
      File folder1 = new File(AppUtils.decryptDes(this.settings.getSetting("RECORD_FOLDER").value));
      // A missing folder skips the pass. An exception anywhere in the loop, such as a non-numeric
      // keep-day setting, ends this pass silently.
      if (folder1.exists())
        for (File file : folder1.listFiles()) {
          long time = (new Date()).getTime() - file.lastModified();
          // For a keep-day value of 7, this is 7*24*60*60*1000 = 604,800,000 ms. The 24L literal
          // makes the arithmetic long, so large day counts do not overflow int.
          long lifetime = Integer.parseInt(this.settings.getSetting("RECORD_KEEP_DAY").value) * 24L * 60 * 60 * 1000;
          file.getAbsolutePath();
          if (time > lifetime) {
            // Only a recording that is both older than the lifetime and absent from the database
            // is deleted. A failed delete is logged and the loop continues.
            if (!this.fileChecker.hasRecordFile(AppUtils.encryptDes(file.getAbsolutePath()))) {
              try {
                file.getAbsolutePath();
                file.delete();
              } catch (Exception exception) {
                Log.e("SingSharp", Log.getStackTraceString(exception));
              } 
              continue;
            } 
            file.getAbsolutePath();
          } else {
            file.getAbsolutePath();
          } 
        }  
    } catch (Exception exception) {}
    try {
      File file2 = new File(AppUtils.decryptDes(this.settings.getSetting("SONG_FOLDER").value));
      if (file2.exists()) {
        file2.getAbsolutePath();
        // Song files are checked against the database regardless of age, so any file without a
        // matching entry is deleted.
        for (File file : file2.listFiles()) {
          if (!this.fileChecker.hasSongFile(AppUtils.encryptDes(file.getAbsolutePath()))) {
            try {
              file.getAbsolutePath();
              file.delete();
            } catch (Exception exception) {
              Log.e("SingSharp", Log.getStackTraceString(exception));
            } 
            continue;
          } 
          file.getAbsolutePath();
          file.length();
        } 
      } 
    } catch (Exception exception) {}
    return "";
  }
  
  /**
   * Runs on the UI thread after cleanFiles finishes, so the flag is reset only once both passes
   * are done.
   */
  @Override
  protected final void onPostExecute(Object result) {
    ((SingSharpApplication)this.activity.getApplication()).inBackground = false;
  }
}
