package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import o.AppUtils;
import common.ColorResources;
import o.ExplainBottomSheet;
import o.PlaybackConstants.BottomDuration;
import o.PlaybackConstants.Gender;
import o.PlaybackConstants.LaunchMode;
import common.RangeCallbacks;
import common.RangeResult;
import o.ReflectionCache;
import o.ValueHolder;

public class VocalRangeActivity extends FragmentActivity implements RangeCallbacks {

	static int flowState;
	static int flowSeed = 1;
	private float density;
	private ValueHolder settings;
	private RangeResult floatingButton;
	private int screenWidth;
	private int screenHeight;
	private int realHeight;
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	private Bitmap bodyBitmap;
	private int countdown;
	private int iconSize;
	private boolean maxEmsSet;
	private Future<?> pendingTask;
	int currentState = 0;
	private int pendingState = -1;
	/**
	 * With one worker thread, submitted tasks run one at a time in submission order.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private long startTime = 0L;
	private int tickCount = 0;
	/**
	 * Both buffers stay empty until onCreate sizes them to the body bitmap's pixel count.
	 */
	private int[] pixelsA = new int[0];
	private int[] pixelsB = new int[0];

	// Superscript that shrinks the text and raises it by the change of the ascent.
	final class ShrinkSuperscriptSpan extends SuperscriptSpan {
		/**
		 * With the divisor at 1.2, a 24px paint drops to 20px, so the superscript is drawn at
		 * about 83% of the surrounding text size.
		 */
		private float shrinkFactor = 1.2f;
		/**
		 * At 0 the shift terms below drop out, and the raise equals the full change in ascent.
		 * Larger values scale the raise by (1 - shiftFactor).
		 */
		private float shiftFactor = 0.0f;

		@Override
		public final void updateDrawState(TextPaint textPaint) {
			// This ascent must be read before the text size changes, because ascent() follows the
			// current size.
			float oldBaseline = textPaint.ascent();
			textPaint.setTextSize(textPaint.getTextSize() / shrinkFactor);
			float newBaseline = textPaint.getFontMetrics().ascent;
			// Ascent is negative, so this adds (oldAscent - newAscent) * (1 - shiftFactor) and
			// moves the text up. For example, an ascent of -18 at 24px and -15 at 20px adds -3 to
			// baselineShift. The int cast truncates toward zero.
			textPaint.baselineShift = (int) (textPaint.baselineShift + (oldBaseline - oldBaseline * shiftFactor - (newBaseline - shiftFactor * newBaseline)));
		}

		@Override
		public final void updateMeasureState(TextPaint textPaint) {
			// Measuring uses the same smaller size and shift as drawing, so the line height and
			// width match what is painted.
			updateDrawState(textPaint);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			int zero = 2 % 2;
			int counter = flowSeed + 7;
			flowState = counter % 128;
			int parity = counter % 2;
			// This must come before setContentView, and here it also comes before super.onCreate.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);

			Resources resources = this.getResources();
			DisplayMetrics displayMetrics = resources.getDisplayMetrics();
			Configuration configuration = resources.getConfiguration();

			SharedPreferences sharedPreferences = getSharedPreferences("UserPrefernces", MODE_PRIVATE);
			Throwable failure;
			// Every failed reflective call stores its Throwable in failure and leaves this block.
			// Only a full run reaches the return at the end.
			body: {
				String activeInterfaceLanguage;
				if (sharedPreferences == null) {
					int nullCounter = flowSeed + 13;
					flowState = nullCounter % 128;
					if (nullCounter % 2 != 0) {
						throw null;
					}
					activeInterfaceLanguage = "";
				} else {
					activeInterfaceLanguage = sharedPreferences.getString("interfaceLanguage", "");
				}
				// Helpers are looked up by reflection and cached by key.
				Locale locale;
				try {
					Object[] args = {activeInterfaceLanguage};
					Object method = ReflectionCache.methods.get(-1923128338);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 7,
								(char) (19371 - TextUtils.getOffsetAfter("", 0)), View.resolveSizeAndState(0, 0, 0)))
								.getMethod("performOnCurrentTab", String.class);
						ReflectionCache.methods.put(-1923128338, method);
					}
					locale = (Locale) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}

				// The locale is applied before setContentView, so the layout inflated below uses
				// strings for the stored interface language.
				configuration.setLocale(locale);
				resources.updateConfiguration(configuration, displayMetrics);

				// While this activity is in front, the hardware volume keys adjust the music
				// stream.
				setVolumeControlStream(AudioManager.STREAM_MUSIC);

				fadeInAnimation = new AlphaAnimation(0f, 1f);
				fadeInAnimation.setInterpolator(new DecelerateInterpolator());
				// Both fades last 500 ms. Fade-in decelerates and fade-out accelerates.
				fadeInAnimation.setDuration(500);

				fadeOutAnimation = new AlphaAnimation(1f, 0f);
				fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
				fadeOutAnimation.setDuration(500);

				// Whenever the navigation bar is shown or hidden, the current state is applied
				// again. If logging throws, the exception path only logs and does not re-apply it.
				getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
					@Override
					public final void onSystemUiVisibilityChange(int visibility) {
						try {
							int navigationHidden = visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
							// All log calls share this cache key, so every lookup under it must
							// resolve the same method.
							Integer logKey = 1099811729;
							try {
								if (navigationHidden == 0) {
									try {
										Object[] args = {"VocalRangeActivity", "navigation visible"};
										Object method = ReflectionCache.methods.get(logKey);
										if (method == null) {
											int classIndex = TextUtils.getOffsetAfter("", 0) + 7;
											char classKey = (char) (Drawable.resolveOpacity(0, 0) + 19371);
											float scrollFriction = ViewConfiguration.getScrollFriction();
											method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
													1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
													.getMethod("jitterDelayMs", String.class, String.class);
											ReflectionCache.methods.put(logKey, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable e) {
										// An exception from a reflective call arrives wrapped. The
										// helper's own exception is rethrown when there is one.
										Throwable cause = e.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e;
									}
									setState(currentState);
									return;
								}
								try {
									Object[] args = {"VocalRangeActivity", "navigation not visible"};
									Object method = ReflectionCache.methods.get(logKey);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass(-16777209 - Color.rgb(0, 0, 0),
												(char) (TextUtils.indexOf("", "", 0) + 19371),
												ViewConfiguration.getFadingEdgeLength() >> 16))
												.getMethod("jitterDelayMs", String.class, String.class);
										ReflectionCache.methods.put(logKey, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								setState(currentState);
								return;
							} catch (Exception e) {
								try {
									Object[] args = {"VocalRangeActivity", "navigation exception"};
									Object method = ReflectionCache.methods.get(logKey);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
												+ 8, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 19371),
												-1 - MotionEvent.axisFromString("")))
												.getMethod("jitterDelayMs", String.class, String.class);
										ReflectionCache.methods.put(logKey, method);
									}
									((Method) method).invoke(null, args);
									return;
								} catch (Throwable e1) {
									Throwable cause = e1.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e1;
								}
							}
						} catch (Throwable undeclared) {
							throw sneakyThrow(undeclared);
						}
					}

					@SuppressWarnings("unchecked")
					private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
						throw (T) thrown;
					}
				});

				// currentState is set to 0 after this call, whatever the call left in it. The
				// countdown starts at 60.
				setState(BottomDuration.UNKNOWN.code);
				currentState = 0;
				countdown = 60;

				Intent intent = getIntent();
				// If the intent has no "data" extra, string concatenation logs it as "null".
				String params = "inputdata:" + intent.getStringExtra("data");
				try {
					Object[] args = {"VocalRangeActivity", params};
					Object method = ReflectionCache.methods.get(1099811729);
					if (method == null) {
						int classIndex = TextUtils.indexOf("", '0') + 8;
						char classKey = (char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16));
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
								packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
								.getMethod("jitterDelayMs", String.class, String.class);
						ReflectionCache.methods.put(1099811729, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}

				floatingButton = new RangeResult((byte) 0);
				// requestPermission is only reached when the dispatch result is false for
				// RECORD_AUDIO. The recording thread below starts right after, without waiting
				// here for the request to finish.
				if (!(Boolean) dispatch(new Object[]{this, Manifest.permission.RECORD_AUDIO}, -360884782, 360884784,
						((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(2131821053)
						.substring(0, 2).length() - 1242153327)) {
					requestPermission(Manifest.permission.RECORD_AUDIO);
				}

				RecordingTask recordingTask = new RecordingTask(this);
				//start the thread
				new Thread(recordingTask).start();

				// settings comes from the same "data" extra that is logged above. Its launchType,
				// explain and user fields drive the explain sheet and the log line below.
				settings = new Gson().fromJson(getIntent().getStringExtra("data"), ValueHolder.class);

				String dataTmp = "data:" + getIntent().getStringExtra("data");
				try {
					Object[] args = {"VocalRangeActivity", dataTmp};
					Object method = ReflectionCache.methods.get(1099811729);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
								(char) ((ViewConfiguration.getTouchSlop() >> 8) + 19371),
								TextUtils.indexOf("", "", 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
						ReflectionCache.methods.put(1099811729, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}

				dataTmp = "data:" + getIntent().getStringExtra("data") + ":" + settings.launchType;
				try {
					Object[] args = {"VocalRangeActivity", dataTmp};
					Object method = ReflectionCache.methods.get(1099811729);
					if (method == null) {
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
						method = ((Class) ReflectionCache.loadClass(7
								- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
								(char) (19371
								- (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)),
								KeyEvent.getDeadChar(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
						ReflectionCache.methods.put(1099811729, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}

				// setContentView must come before any findViewById call. It follows the locale
				// update and the window feature request.
				setContentView(2131558437);
				TypedValue.applyDimension(1, 8.0F, getResources().getDisplayMetrics());
				int realScreenWidth = AppUtils.getScreenSize(this).x;
				int realScreenHeight = AppUtils.getScreenSize(this).y;
				DisplayMetrics metrics = new DisplayMetrics();
				// Real metrics cover the whole display, including system bars, and not just the
				// app window.
				getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

				Point size = new Point();
				getWindowManager().getDefaultDisplay().getRealSize(size);
				int yMax = size.y;
				realHeight = yMax;
				screenWidth = metrics.widthPixels;
				screenHeight = metrics.heightPixels;
				density = metrics.density;

				BitmapFactory.Options options = new BitmapFactory.Options();
				// With inScaled off, the bitmap keeps its pixel size and is not scaled to the
				// screen density. The two buffers depend on that size. For example, a 600x1200
				// image needs 720000 ints in each buffer.
				options.inScaled = false;
				bodyBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.humanbody_shutterstock_1444529822_showlhs_android_10, options);
				pixelsA = new int[bodyBitmap.getWidth() * bodyBitmap.getHeight()];
				pixelsB = new int[bodyBitmap.getWidth() * bodyBitmap.getHeight()];
				prepareSession();
				setMaxEms();

				// The info button is shown and wired only when the settings carry an explanation.
				if (settings.explain != null) {
					findViewById(2131362214).setVisibility(View.VISIBLE);
					findViewById(2131362214).setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View view) {
							ExplainBottomSheet explainSheet = new ExplainBottomSheet();
							Bundle explain = new Bundle();
							explain.putString("explain", new Gson().toJson(((ValueHolder) VocalRangeActivity.dispatch(
									new Object[]{VocalRangeActivity.this}, -748654308, 748654308,
									(int) System.currentTimeMillis())).explain));
							// When the launch type is FIRST, the sheet opens from this button with
							// isStartUp true and no user.
							if (((ValueHolder) VocalRangeActivity.dispatch(new Object[]{VocalRangeActivity.this},
									-748654308, 748654308, (int) System.currentTimeMillis())).launchType
									== LaunchMode.FIRST.code) {
								explain.putBoolean("isStartUp", true);
							} else {
								explain.putString("user", new Gson().toJson(((ValueHolder) VocalRangeActivity.dispatch(
										new Object[]{VocalRangeActivity.this}, -748654308, 748654308,
										(int) System.currentTimeMillis())).user));
								explain.putBoolean("isStartUp", false);
							}
							explainSheet.setArguments(explain);
							explainSheet.show(getSupportFragmentManager(), "TAG");
						}
					});

					// On a FIRST launch the sheet also opens at once, with the user included and
					// isStartUp false.
					if (settings.launchType == LaunchMode.FIRST.code) {
						ExplainBottomSheet explainSheet = new ExplainBottomSheet();
						Bundle explain = new Bundle();
						explain.putString("explain", new Gson().toJson(settings.explain));
						explain.putString("user", new Gson().toJson(settings.user));
						explain.putBoolean("isStartUp", false);
						explainSheet.setArguments(explain);
						explainSheet.show(getSupportFragmentManager(), "TAG");
						int sheetCounter = flowState + 33;
						flowSeed = sheetCounter % 128;
						int sheetParity = sheetCounter % 2;
					}
				}
				findViewById(2131362377).setOnClickListener(new BottomName(this));

				// This only acts in the low-result and gender-select states. In any other state
				// the click does nothing beyond the dispatch call.
				findViewById(2131362557).setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						VocalRangeActivity.dispatch(new Object[]{VocalRangeActivity.this,
								Long.valueOf(System.currentTimeMillis() / 1000L)}, 984251647, -984251641,
								(int) System.currentTimeMillis());
						if (currentState == BottomDuration.SINGING_LOW_RESULT.code || currentState == BottomDuration.GENDER_SELECT.code) {
							// The captured low value is read before resetCapture runs. A positive
							// value is stored as both lowValue and lowResult.
							if (VocalRangeActivity.capturedLowValue(VocalRangeActivity.this) > 0) {
								floatingButton.lowValue = VocalRangeActivity.capturedLowValue(VocalRangeActivity.this);
								floatingButton.lowResult = VocalRangeActivity.capturedLowValue(VocalRangeActivity.this);
							} else {
								// With no positive reading, lowValue is set to 1000 and lowResult
								// to -1.
								floatingButton.lowValue = 1000;
								floatingButton.lowResult = -1;
							}
							resetCapture();
							// Leaving gender selection clears the chosen gender, resets both
							// labels to the unselected colour, and dims and hides all six figure
							// images.
							if (currentState == BottomDuration.GENDER_SELECT.code) {
								((TextView) findViewById(2131362286)).setTextColor(ColorResources.getColorStateList(VocalRangeActivity.this, 2131100596));
								((TextView) findViewById(2131362160)).setTextColor(ColorResources.getColorStateList(VocalRangeActivity.this, 2131100596));
								floatingButton.gender = Gender.UNKNOW.code;
								((ImageView) findViewById(2131362161)).setImageAlpha(10);
								((ImageView) findViewById(2131362163)).setImageAlpha(10);
								((ImageView) findViewById(2131362162)).setImageAlpha(10);
								((ImageView) findViewById(2131362287)).setImageAlpha(10);
								((ImageView) findViewById(2131362289)).setImageAlpha(10);
								((ImageView) findViewById(2131362288)).setImageAlpha(10);
								findViewById(2131362287).setVisibility(View.INVISIBLE);
								findViewById(2131362289).setVisibility(View.INVISIBLE);
								findViewById(2131362288).setVisibility(View.INVISIBLE);
								findViewById(2131362161).setVisibility(View.INVISIBLE);
								findViewById(2131362163).setVisibility(View.INVISIBLE);
								findViewById(2131362162).setVisibility(View.INVISIBLE);
								findViewById(2131362824).setAlpha(1.0f);
								VocalRangeActivity.onGenderCleared(VocalRangeActivity.this);
							}
							setState(BottomDuration.WAITING_FOR_LOW.code);
						}
					}
				});

				Bitmap textureBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.text_texture);
				BitmapShader shader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				// The button is drawn on a software layer so its text is painted through the
				// repeating texture shader.
				findViewById(2131362645).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				((Button) findViewById(2131362645)).getPaint().setShader(shader);

				findViewById(2131362645).setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						// The early states skip ahead to waiting for the low note. The first-note
						// result, low and low-end states skip ahead to gender selection. Other
						// states ignore the click.
						if (currentState == BottomDuration.INTRODUCTION.code ||
								currentState == BottomDuration.WAITING_FOR_FIRST_NOTE.code ||
								currentState == BottomDuration.SINGING_FIRST_NOTE.code) {
							setState(BottomDuration.WAITING_FOR_LOW.code);
						} else if (currentState == BottomDuration.SINGING_FIRST_NOTE_RESULT.code ||
								currentState == BottomDuration.WAITING_FOR_LOW.code ||
								currentState == BottomDuration.SINGING_LOW_END.code) {
							setState(BottomDuration.GENDER_SELECT.code);
						}
					}
				});
				findViewById(2131362543).setOnClickListener(new ActionButtonListener(this));

				findViewById(2131362286).setOnClickListener(new View.OnClickListener() {

					@Override
					public final void onClick(View arg0) {
						try {
							// Male
							((TextView) findViewById(2131362286)).setTextColor(ColorResources.getColorStateList(VocalRangeActivity.this, 2131100597));
							((TextView) findViewById(2131362160)).setTextColor(ColorResources.getColorStateList(VocalRangeActivity.this, 2131100596));
							((ImageView) findViewById(2131362287)).setImageAlpha(100);
							((ImageView) findViewById(2131362289)).setImageAlpha(100);
							((ImageView) findViewById(2131362288)).setImageAlpha(100);
							((ImageView) findViewById(2131362161)).setImageAlpha(10);
							((ImageView) findViewById(2131362163)).setImageAlpha(10);
							((ImageView) findViewById(2131362162)).setImageAlpha(10);
							findViewById(2131362287).setVisibility(View.VISIBLE);
							findViewById(2131362289).setVisibility(View.VISIBLE);
							findViewById(2131362288).setVisibility(View.VISIBLE);
							findViewById(2131362161).setVisibility(View.INVISIBLE);
							findViewById(2131362163).setVisibility(View.INVISIBLE);
							findViewById(2131362162).setVisibility(View.INVISIBLE);
							findViewById(2131362377).setVisibility(View.VISIBLE);
							floatingButton.gender = Gender.MALE.code;
						} catch (Exception exception) {
						}
					}

				});
				findViewById(2131362160).setOnClickListener(new View.OnClickListener() {

					@Override
					public final void onClick(View arg0) {
						try {
							// Female
							((TextView) findViewById(2131362160)).setTextColor(ColorResources.getColorStateList(VocalRangeActivity.this, 2131100597));
							((TextView) findViewById(2131362286)).setTextColor(ColorResources.getColorStateList(VocalRangeActivity.this, 2131100596));
							((ImageView) findViewById(2131362287)).setImageAlpha(10);
							((ImageView) findViewById(2131362289)).setImageAlpha(10);
							((ImageView) findViewById(2131362288)).setImageAlpha(10);
							((ImageView) findViewById(2131362161)).setImageAlpha(100);
							((ImageView) findViewById(2131362163)).setImageAlpha(100);
							((ImageView) findViewById(2131362162)).setImageAlpha(100);
							findViewById(2131362287).setVisibility(View.INVISIBLE);
							findViewById(2131362289).setVisibility(View.INVISIBLE);
							findViewById(2131362288).setVisibility(View.INVISIBLE);
							findViewById(2131362161).setVisibility(View.VISIBLE);
							findViewById(2131362163).setVisibility(View.VISIBLE);
							findViewById(2131362162).setVisibility(View.VISIBLE);
							findViewById(2131362377).setVisibility(View.VISIBLE);
							floatingButton.gender = Gender.FEMALE.code;
						} catch (Exception e) {
						}
					}

				});

				findViewById(2131362813).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						// Width and height are checked separately, so a change in both calls
						// onPopupResized twice.
						if (view.getWidth() != (oldRight - oldLeft)) {
							VocalRangeActivity.onPopupResized(VocalRangeActivity.this);
						}
						if (view.getHeight() != (oldBottom - oldTop)) {
							VocalRangeActivity.onPopupResized(VocalRangeActivity.this);
						}
					}
				});

				dispatch(new Object[]{this}, 2071167175, -2071167171,
						((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 13384702);

				// Size the views through the cached layout helper.
				View infoView = findViewById(2131362214);
				View infoTarget = findViewById(2131362214);
				float infoFactor = sizeFactor();
				float infoDensity = density;
				ViewGroup.LayoutParams infoParams;
				try {
					Object[] args = new Object[4];
					args[3] = infoFactor * infoDensity;
					args[2] = 1.0F;
					args[1] = 40;
					args[0] = infoTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						int classIndex = 7 - TextUtils.getOffsetBefore("", 0);
						float maxVolume = AudioTrack.getMaxVolume();
						float maxVolume1 = AudioTrack.getMaxVolume();
						method = ((Class) ReflectionCache.loadClass(classIndex,
								(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19370),
								(maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					infoParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				infoView.setLayoutParams(infoParams);

				View actionView = findViewById(2131362543);
				View actionTarget = findViewById(2131362543);
				float actionFactor = sizeFactor();
				float actionDensity = density;
				ViewGroup.LayoutParams actionParams;
				try {
					Object[] args = new Object[4];
					args[3] = actionFactor * actionDensity;
					args[2] = 1.0F;
					args[1] = 25;
					args[0] = actionTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(7 - Color.alpha(0),
								(char) (View.resolveSize(0, 0) + 19371), View.MeasureSpec.makeMeasureSpec(0, 0)))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					actionParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				actionView.setLayoutParams(actionParams);

				View firstSmallView = findViewById(2131362280);
				View firstSmallTarget = findViewById(2131362280);
				float firstSmallFactor = sizeFactor();
				float firstSmallDensity = density;
				ViewGroup.LayoutParams firstSmallParams;
				try {
					Object[] args = new Object[4];
					args[3] = firstSmallFactor * firstSmallDensity;
					args[2] = 1.0F;
					args[1] = 15;
					args[0] = firstSmallTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 7,
								(char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
								ViewConfiguration.getKeyRepeatTimeout() >> 16))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					firstSmallParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				firstSmallView.setLayoutParams(firstSmallParams);

				View secondSmallView = findViewById(2131362220);
				View secondSmallTarget = findViewById(2131362220);
				float secondSmallFactor = sizeFactor();
				float secondSmallDensity = density;
				ViewGroup.LayoutParams secondSmallParams;
				try {
					Object[] args = new Object[4];
					args[3] = secondSmallFactor * secondSmallDensity;
					args[2] = 1.0F;
					args[1] = 15;
					args[0] = secondSmallTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						int classIndex = View.MeasureSpec.getSize(0) + 7;
						char classKey = (char) (-16757845 - Color.rgb(0, 0, 0));
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
								1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					secondSmallParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				secondSmallView.setLayoutParams(secondSmallParams);

				View thirdSmallView = findViewById(2131362588);
				View thirdSmallTarget = findViewById(2131362588);
				float thirdSmallFactor = sizeFactor();
				float thirdSmallDensity = density;
				ViewGroup.LayoutParams thirdSmallParams;
				try {
					Object[] args = new Object[4];
					args[3] = thirdSmallFactor * thirdSmallDensity;
					args[2] = 1.0F;
					args[1] = 15;
					args[0] = thirdSmallTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						int classIndex = TextUtils.indexOf("", "", 0, 0) + 7;
						char classKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371);
						float complexToFloat = TypedValue.complexToFloat(0);
						method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
								complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					thirdSmallParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				thirdSmallView.setLayoutParams(thirdSmallParams);

				View bodyOverlay = findViewById(2131362829);
				View bodyOverlayTarget = findViewById(2131362829);
				float bodyOverlayFactor = sizeFactor();
				float bodyOverlayDensity = density;
				ViewGroup.LayoutParams bodyOverlayParams;
				try {
					Object[] args = new Object[4];
					args[3] = bodyOverlayFactor * bodyOverlayDensity;
					// The two body views pass 0 where the other views pass 1.
					args[2] = 0.0F;
					args[1] = 300;
					args[0] = bodyOverlayTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(7 - Drawable.resolveOpacity(0, 0),
								(char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19371),
								TextUtils.indexOf("", "")))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					bodyOverlayParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				bodyOverlay.setLayoutParams(bodyOverlayParams);

				View bodyImage = findViewById(2131362830);
				View bodyImageTarget = findViewById(2131362830);
				float bodyImageFactor = sizeFactor();
				float bodyImageDensity = density;
				ViewGroup.LayoutParams bodyImageParams;
				try {
					Object[] args = new Object[4];
					args[3] = bodyImageFactor * bodyImageDensity;
					args[2] = 0.0F;
					args[1] = 300;
					args[0] = bodyImageTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int classIndex = 7 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
						char classKey = (char) (19370 - TextUtils.lastIndexOf("", '0'));
						float scrollFriction = ViewConfiguration.getScrollFriction();
						method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
								1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					bodyImageParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				bodyImage.setLayoutParams(bodyImageParams);
				// The tag is set only after the overlay has been resized.
				findViewById(2131362829).setTag("-1");

				View largeView = findViewById(2131362639);
				View largeTarget = findViewById(2131362639);
				float largeFactor = sizeFactor();
				float largeDensity = density;
				ViewGroup.LayoutParams largeParams;
				try {
					Object[] args = new Object[4];
					args[3] = largeFactor * largeDensity;
					args[2] = 1.0F;
					args[1] = 100;
					args[0] = largeTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						float minVolume = AudioTrack.getMinVolume();
						method = ((Class) ReflectionCache.loadClass(7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
								(char) (19371 - View.getDefaultSize(0, 0)), Color.red(0)))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					largeParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				largeView.setLayoutParams(largeParams);

				// The helper receives the body bitmap and both pixel buffers. The buffers must
				// keep the bitmap's width times height, so loading a different bitmap means
				// resizing both.
				Bitmap sourceBitmap = this.bodyBitmap;
				int[] sourcePixels = this.pixelsA;
				int[] targetPixels = this.pixelsB;
				Bitmap processedBitmap;
				try {
					Object[] args = new Object[4];
					args[3] = targetPixels;
					args[2] = sourcePixels;
					args[1] = 0.0F;
					args[0] = sourceBitmap;
					Object method = ReflectionCache.methods.get(-1312093941);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(7 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
								(char) (TextUtils.indexOf("", '0', 0, 0) + 19372),
								ViewConfiguration.getKeyRepeatTimeout() >> 16))
								.getMethod("atm_", Bitmap.class, float.class, int[].class, int[].class);
						ReflectionCache.methods.put(-1312093941, method);
					}
					processedBitmap = (Bitmap) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				// A null result leaves the body image view with whatever it already shows.
				if (processedBitmap != null) {
					int bitmapCounter = flowState + 97;
					flowSeed = bitmapCounter % 128;
					int bitmapParity = bitmapCounter % 2;
					((ImageView) findViewById(2131362830)).setImageBitmap(processedBitmap);
				}
				// The introduction state is set only after every step above has succeeded.
				setState(BottomDuration.INTRODUCTION.code);
				return;
			}
			// A failed reflective call rethrows what the invoked helper threw.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// Any Throwable, checked or not, leaves onCreate through sneakyThrow.
			throw sneakyThrow(undeclared);
		}
	}

}
