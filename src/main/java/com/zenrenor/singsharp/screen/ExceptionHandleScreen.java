/*
 * Error-report screen with two actions. Exit finishes the screen and ends the process. Report
 * checks the network, shows a progress dialog and captures logcat output. It then builds a Drive
 * client from decrypted stored settings and hands the upload to a background
 * ExceptionHandleScreen$5 task. That task reuses progressDialog, configStore and activity from
 * this screen. Any exception during setup dismisses the progress dialog and shows an error dialog.
 */
package com.zenrenor.singsharp.screen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.google.api.client.http.InputStreamContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.zenrenor.singsharp.R;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import app.core.AppUtils;
import app.core.DriveClient;
import app.core.SettingDao;

public class ExceptionHandleScreen extends Activity {
	/**
	 * Package-private so the upload task can dismiss it; it is created on the first report and
	 * reused on later clicks.
	 */
	ProgressDialog progressDialog;
	SettingDao configStore;
	Activity activity = this;
	private DriveClient driveFactory;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setFinishOnTouchOutside(false);
		
		setContentView(R.layout.screen_exception_handle);
	}
	
	@Override
	protected void onDestroy() {
		configStore = null;
		progressDialog = null;
		super.onDestroy();
	}

	public void reportToUsClick(View v) {
		if (!AppUtils.isNetworkAvailable(this)) {
			AppUtils.createDialogWithButtonIds(this, R.string.dialog_title_error, R.string.no_internet_access, R.string.btn_close, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {}
			}, -1, null, -1, null);
			
			return;
		}

		try {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(ExceptionHandleScreen.this);
				progressDialog.setMessage("Please wait…");
				progressDialog.setCancelable(false);
			}

			progressDialog.show();
			AppUtils.styleProgressDialog(this, progressDialog);

			// Null when the logcat command could not be started.
			final InputStreamContent content = captureLogcat();

			try {
				if (false) {
					throw (URISyntaxException) null;
				}

				if (configStore == null) {
					configStore = new SettingDao(this);
				}

				if (driveFactory == null) {
					driveFactory = new DriveClient();
				}
				
				// The decrypted STR_J and STR_K settings are passed to createDriveService along
				// with the full Drive scope.
				String decrypt = AppUtils.decryptDes(configStore.getSetting("STR_J").value);
				
				Drive drive = driveFactory.createDriveService(
						decrypt,
						Arrays.asList(new String[]{"https://www.googleapis.com/auth/drive"}),
						activity, AppUtils.decryptDes(configStore.getSetting("STR_K").value), "");
				
				// Names take the form <14-digit timestamp>_<versionCode>_<random UUID>.txt, so
				// reports made in the same second still differ.
				String fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(
						new Date()) + "_" + String.valueOf(AppUtils.getVersionCode(activity)) + "_" + UUID.randomUUID().toString() + ".txt";

				File body = new File();
				body.setTitle(fileName);
				body.setMimeType(AppUtils.decodeNumbers("468423480468261456444411435450"));
				
				// Network calls run on this thread; the click handler returns while the progress
				// dialog stays up.
				Thread thread = new Thread(new ExceptionHandleScreen$5(this, drive, body, content));
				
				thread.start();
				
			} catch (GeneralSecurityException ex) {
				Log.e("SingSharp", Log.getStackTraceString(ex));
				throw ex;
			} catch (IOException ex) {
				Log.e("SingSharp", Log.getStackTraceString(ex));
				throw ex;
			} catch (URISyntaxException ex) {
				Log.e("SingSharp", Log.getStackTraceString(ex));
				throw ex;
			}
		} catch (final Exception ex) {
			Log.e("SingSharp", Log.getStackTraceString(ex));

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			
			AppUtils.createDialogWithButtonIds(ExceptionHandleScreen.this, -1, R.string.exception_handle_dialog_msg_error, R.string.btn_close, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {}
			}, -1, null, -1, null);
		}
	}
	
	public void exitClick(View v) {
		finish();
		System.exit(0);
	}

	private static InputStreamContent captureLogcat() {
		try {
			String cmd;

			// -d dumps the current buffer and exits so the stream ends; on API 15 and below, only
			// the listed tags are kept, and *:s silences all others.
			if (android.os.Build.VERSION.SDK_INT <= 15) {
				cmd = "logcat -d -v time MyApp:v dalvikvm:v System.err:v *:s";
			} else {
				cmd = "logcat -d -v time";
			}

			return new InputStreamContent("",
					Runtime.getRuntime().exec(cmd).getInputStream());
		} catch (IOException ex) {
			Log.e("SingSharp", Log.getStackTraceString(ex));
		}

		// Reached only after exec throws IOException.
		return null;
	}
}
