/*
 * Background task that uploads the captured log content as a new Drive file and grants a user
 * writer permission on it. It then reports the outcome on the UI thread. On success, the dialog's
 * close button finishes the screen and ends the process. On IOException, it logs the error,
 * dismisses the progress dialog and shows an error dialog.
 */
package com.zenrenor.singsharp.screen;

import android.content.DialogInterface;
import android.util.Log;

import com.google.api.client.http.InputStreamContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.Permission;
import com.zenrenor.singsharp.R;

import java.io.IOException;

import app.core.AppUtils;

final class ExceptionHandleScreen$5 implements Runnable {
	
	private InputStreamContent logContent;

	private File driveFile;
	
	private Drive drive;
	
	final ExceptionHandleScreen screen;

	@Override
	public void run() {
		try {
			Permission permission = new Permission();
			// The permission target is decrypted from the STR_L setting read through the screen's
			// configStore.
			permission.setValue(AppUtils.decryptDes(screen.configStore.getSetting("STR_L").value));
			permission.setType("user");
			permission.setRole("writer");
			
			// The insert must finish first, because the permission call needs the new file's id.
			File file = drive.files().insert(driveFile, logContent).execute();
			
			drive.permissions().insert(
				file.getId(), permission).execute();

			if (screen.progressDialog != null && screen.progressDialog.isShowing()) {
				screen.progressDialog.dismiss();
			}

			// One object serves as both the UI-thread task and the close-button listener, so the
			// success dialog's own button ends the app.
			final class SuccessDialogTask implements Runnable, DialogInterface.OnClickListener {
				private ExceptionHandleScreen$5 owner;
				
				SuccessDialogTask(ExceptionHandleScreen$5 outer) {
					owner = outer;
				}
				
				@Override
				public void run() {
					AppUtils.createDialogWithButtonIds(owner.screen.activity, -1, R.string.exception_handle_dialog_msg, R.string.btn_close, this, -1, null, -1, null);
				}

				@Override
				public void onClick(DialogInterface dialog, int which) {
					owner.screen.activity.finish();
					// System.exit ends the whole process, not only this screen.
					System.exit(0);
				}
			}
			screen.activity.runOnUiThread(new SuccessDialogTask(this));
		} catch (IOException ex) {
			// Only IOException is handled here, and the error dialog's button just closes it.
			Log.e("SingSharp", Log.getStackTraceString(ex));

			if (screen.progressDialog != null && screen.progressDialog.isShowing()) {
				screen.progressDialog.dismiss();
			}
			
			screen.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AppUtils.createDialogWithButtonIds(screen.activity, -1, R.string.exception_handle_dialog_msg_error, R.string.btn_close, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {}
					}, -1, null, -1, null);
				}
			});
		}
	}

	ExceptionHandleScreen$5(ExceptionHandleScreen screen, Drive drive, File file, InputStreamContent content) {
		this.screen = screen;
		this.drive = drive;
		this.driveFile = file;
		this.logContent = content;
	}
	
}
