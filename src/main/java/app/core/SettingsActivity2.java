/*
 * Builds the settings screen: it shows the stored account email, loads the two notification
 * switches from SettingDao, and hands their changes to NewSongSwitchListener and
 * PracticeReminderSwitchListener, which read and write this activity's package-private fields. The
 * rate, song-suggestion and feedback actions each open a dialog whose confirming callback logs an
 * analytics event and launches a store page or an email, while the later button only logs. Terms
 * of use starts TermsActivity, and onDestroy drops every field reference.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.zenrenor.singsharp.core.SingSharpApplication;

/**
 * This activity implements the Settings screen where user can configure some notification
 * options and perform some actions like send us feedback, rate us etc.
 */

public class SettingsActivity2 extends BaseActivity {

	private ImageView backButton;
	private TextView accountEmail;
	/**
	 * Package-private so the switch listeners can re-check them after a cancelled turn-off.
	 */
	Switch newSongSwitch, practiceReminderSwitch;
	/**
	 * Self reference used inside anonymous listeners and by the switch listeners as the dialog and
	 * scheduler context; cleared in onDestroy.
	 */
	SettingsActivity2 activity = this;
	SettingDao settings = null;
	private MembershipManager helper = null;
	/**
	 * Stays null until a switch listener's turn-off confirmation creates it on first use.
	 */
	ReminderScheduler notifier = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this call precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_new2);
		initScreenMetrics();
		backButton = (ImageView) findViewById(R.id.back_button);
		final SettingsActivity2 self = this;
		backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				self.backClick(view);
            }
        });
		helper = new MembershipManager( this, this );
		accountEmail = (TextView)findViewById( R.id.account_email );
		// The account email is read from the ACCT preferences; a missing ACCT_EMAIL shows as an
		// empty label.
		SharedPreferences prefs = helper.context.getSharedPreferences("ACCT", Context.MODE_PRIVATE);
		accountEmail.setText( prefs.getString("ACCT_EMAIL", "") );
		accountEmail.setTypeface( accountEmail.getTypeface(), Typeface.BOLD);
		settings = new SettingDao(this);
		newSongSwitch = (Switch)findViewById(R.id.switch_new_song_notification);
		practiceReminderSwitch = (Switch)findViewById(R.id.switch_practice_reminder);
		// Switches are set from stored values before the listeners are attached, so these initial
		// setChecked calls trigger no logging, dialogs or setting writes.
		if (settings.getSetting("PRACTICE_REMINDER").value.equals("Y")) {
			practiceReminderSwitch.setChecked( true );
		}
		if (settings.getSetting("NEW_SONG_NOTIFICATION").value.equals("Y")) {
			newSongSwitch.setChecked(true);
		}
		newSongSwitch.setOnCheckedChangeListener( new NewSongSwitchListener(this) );

		practiceReminderSwitch.setOnCheckedChangeListener( new PracticeReminderSwitchListener(this) );

		getApplication();
	}

	/**
	 * Also called by the back button listener set in onCreate; it simply defers to the standard
	 * back behaviour.
	 */
	public void backClick(View view) {
		onBackPressed();
	}

	public void rateThisAppClick(View view) {
		AppUtils.createDialogWithResIds( this, -1,
				R.string.settings_rate_app, R.string.OK,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// RATE NOW.
						((SingSharpApplication) getApplication())
								.logEvent( "Setting Event", "Rate Us Now", "Rate Now Clicked");
						String url;
						try { // Let Android pick up the proper app.
							url = "market://details?id=" + activity.getPackageName();
							Uri uri = Uri.parse( url );
							Intent intent = new Intent( Intent.ACTION_VIEW, uri );
							// NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT
							// with MULTIPLE_TASK opens it as a separate task; every fallback below
							// uses the same flags.
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
							startActivity( intent );
						} catch (ActivityNotFoundException e1) { // Try to use store URL.
							try {
								// When no activity handles the market URI, the STORE_URL setting
								// is tried; an empty value falls through to the Play web page.
								String storeUrl = settings.getSetting("STORE_URL").value;
								if (storeUrl.length() != 0) {
									Uri uri = Uri.parse( storeUrl );
									Intent intent = new Intent( Intent.ACTION_VIEW, uri );
									intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
									startActivity( intent );
								} else { // Cannot find store URL. Use Google Play store.
									url = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
									Uri uri = Uri.parse( url );
									Intent intent = new Intent( Intent.ACTION_VIEW, uri );
									intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
									startActivity( intent );
								}
							} catch (ActivityNotFoundException e2) { // Use Google Play store.
								// Reached when the STORE_URL link also has no handler; the Play
								// web URL is the last option.
								url = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
								Uri uri = Uri.parse( url );
								Intent intent = new Intent( Intent.ACTION_VIEW, uri );
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
								startActivity( intent );
							}
						}
					}
				},
				-1, null, R.string.settings_rate_later,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// MAYBE LATER.
						((SingSharpApplication) getApplication())
								.logEvent( "Setting Event", "Rate Us Now", "Later Clicked");
					}
				}
		);
	}

	public void songSuggestClick(View view) {
		AppUtils.createDialogWithResIds(
				activity, -1, R.string.song_received_title, R.string.OK,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface iDialog, int iWhich) {
						((SingSharpApplication)getApplication()).logEvent(
								"Setting Event", "Song Suggestion in Settings Page", "OK Clicked");
						// The recipient comes from the SONG_SUGGEST_EMAIL setting, read through a
						// fresh SettingDao.
						SettingDao settings = new SettingDao( activity );
						Setting settingSendEmail = settings.getSetting( "SONG_SUGGEST_EMAIL" );
						AppUtils.sendEmail( activity, settingSendEmail.value, "Song Suggest",
								"Song Suggestion",
								"I\u2019d like to suggest Sing Sharp to add the following song(s) by artist name(s):" );
					}
				}, -1, null, R.string.settings_rate_later,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// MAYBE LATER.
						((SingSharpApplication)getApplication()).logEvent(
								"Setting Event", "Song Suggestion in Settings Page", "Later Clicked");
					}
				}
		);
	}

	public void sendFeedbackClick(View view) {
		AppUtils.createDialogWithResIds( this, -1,
				R.string.settings_send_us_feedback, R.string.feedback_title,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// SEND FEEDBACK.
						((SingSharpApplication)getApplication()).logEvent(
								"Setting Event", "Send us Feedback", "Yes Clicked");
						Setting settingSendEmail = settings.getSetting( "SEND_FEEDBACK_EMAIL" );
						// The text Feedback from user {0} gets the stored account email in place
						// of {0}; with no stored email it becomes Feedback from user followed by a
						// trailing space.
						AppUtils.sendEmail( activity, settingSendEmail.value, "Send Us Feedback",
								"Feedback from user {0}".replace(
										"{0}", helper.context.getSharedPreferences("ACCT", Context.MODE_PRIVATE).getString("ACCT_EMAIL", "")),
								"");
					}
				},
				-1, null, R.string.settings_rate_later,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// MAYBE LATER.
						((SingSharpApplication)getApplication()).logEvent(
								"Setting Event", "Send us Feedback", "Later Clicked");
					}
				}
		);
	}

	public void termsOfUseClick(View view) {
		// Opens the terms screen as a normal activity on top of this one.
		Intent aboutIntent = new Intent( this, TermsActivity.class );
		startActivity( aboutIntent );
	}

	@Override
	protected void onDestroy() {
		// Clears references so the views, DAO and scheduler are not held by this instance after
		// destruction.
		backButton = null;
		accountEmail = null;
		newSongSwitch = null;
		practiceReminderSwitch = null;
		activity = null;
		settings = null;
		helper = null;
		notifier = null;
		super.onDestroy();
	}
}
