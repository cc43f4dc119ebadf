package com.zenrenor.singsharp.main.singboardFragment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.lang.reflect.Method;
import o.ComponentSpec;
import o.PlaybackConstants;
import o.ReflectionCache;
import core.SingboardController;
import core.SingboardHost;
import core.TunerController;
import o.TunerGLSurfaceView;
import core.VoiceRange;

public class SingboardActivity extends FragmentActivity implements SingboardHost, SingboardController.Listener, TunerController.Callback {
  static int counter = 1;
  static int altCounter;
  private ComponentSpec componentSpec;

  SingboardController controller;
  Handler handler;
  TunerGLSurfaceView tunerView;


  private String storeFilePath = "";
  String baseDir = "";
  float iconSizeValue = 0.0f;

  public interface IconSizeListener {
    void onIconSizeChanged(int mutedColor);
  }

  private void updateStatusText(VoiceRange voiceRange) {
    try {
      int i = 2 % 2;
      int i1 = altCounter + 57;
      counter = i1 % 128;
      if (i1 % 2 == 0) {
        voiceRange.evaluate(voiceRange.lowestNote, voiceRange.highestNote, voiceRange.gender);
        int rangeStatus = voiceRange.rangeStatus;
        int narrowRange = PlaybackConstants.RangeStatus.NarrowRangeExpanded.value;
        throw null;
      }
      voiceRange.evaluate(voiceRange.lowestNote, voiceRange.highestNote, voiceRange.gender);
      int rangeStatus = voiceRange.rangeStatus;
      PlaybackConstants.RangeStatus narrowRange = PlaybackConstants.RangeStatus.NarrowRangeExpanded;
      Throwable failure;
      invokeFailed: {
        if (rangeStatus != narrowRange.value && voiceRange.rangeStatus != PlaybackConstants.RangeStatus.AcceptableRange.value) {
          int i3 = counter + 111;
          altCounter = i3 % 128;
          if (i3 % 2 != 0) {
            int currentStatus = voiceRange.rangeStatus;
            int genderOnly = PlaybackConstants.RangeStatus.GenderOnly.value;
            throw null;
          }
          if (voiceRange.rangeStatus == PlaybackConstants.RangeStatus.GenderOnly.value) {
            int i4 = altCounter + 95;
            counter = i4 % 128;
            if (i4 % 2 == 0) {
              int gender = voiceRange.gender;
              int male = PlaybackConstants.Gender.MALE.value;
              throw null;
            }
            if (voiceRange.gender == PlaybackConstants.Gender.MALE.value) {
              ((TextView) findViewById(2131362820)).setText(new StringBuilder().append(getString(2131820856)).append(" \n(").append(voiceRange.describe(this)).append(")").toString());
            } else {
              ((TextView) findViewById(2131362820)).setText(new StringBuilder().append(getString(2131820798)).append(" \n(").append(voiceRange.describe(this)).append(")").toString());
              int i5 = altCounter + 31;
              counter = i5 % 128;
              int i6 = i5 % 2;
            }
            ((TextView) findViewById(2131362816)).setText(getString(2131820830));
            ((TextView) findViewById(2131362816)).setTextColor(-5767168);
            ((Button) findViewById(2131362815)).setText(getString(2131820807));
          } else {
            ((TextView) findViewById(2131362820)).setText(getString(2131821052));
            ((TextView) findViewById(2131362816)).setText(getString(2131820830));
            ((TextView) findViewById(2131362816)).setTextColor(-5767168);
            ((Button) findViewById(2131362815)).setText(getString(2131820807));
          }
        } else {
          if (voiceRange.rangeStatus == PlaybackConstants.RangeStatus.AcceptableRange.value) {
            ((TextView) findViewById(2131362816)).setText(getString(2131821037));
            ((TextView) findViewById(2131362816)).setTextColor(Integer.MIN_VALUE);
            ((Button) findViewById(2131362815)).setText(getString(2131820979));
          } else if (voiceRange.rangeStatus == narrowRange.value) {
            ((TextView) findViewById(2131362816)).setText(getString(2131821063));
            ((TextView) findViewById(2131362816)).setTextColor(-5767168);
            ((Button) findViewById(2131362815)).setText(getString(2131820979));
          }
          if (this.componentSpec.sessionMode == PlaybackConstants.SessionMode.VOCLA_TRAINING.value && this.componentSpec.sourceType != PlaybackConstants.SourceType.MIDI.value) {
            TextView view = (TextView) findViewById(2131362820);
            StringBuilder builder = new StringBuilder().append(voiceRange.describe(this)).append("\n(");
            int lowestNote = voiceRange.lowestNote;
            String lowestNoteText;
            try {
              // the formatting method is resolved reflectively once and then cached
              Object[] args = {lowestNote};
              Object method = ReflectionCache.methodCache.get(1191691897);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 19371), ViewConfiguration.getEdgeSlop() >> 16)).getMethod("setIconSize", int.class);
                ReflectionCache.methodCache.put(1191691897, method);
              }
              lowestNoteText = (String) ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break invokeFailed;
            }
            StringBuilder builder1 = builder.append(lowestNoteText).append(" <-> ");
            int highestNote = voiceRange.highestNote;
            String highestNoteText;
            try {
              Object[] args = {highestNote};
              Object method = ReflectionCache.methodCache.get(1191691897);
              if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.loadClass(7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)), View.getDefaultSize(0, 0))).getMethod("setIconSize", int.class);
                ReflectionCache.methodCache.put(1191691897, method);
              }
              highestNoteText = (String) ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break invokeFailed;
            }
            view.setText(builder1.append(highestNoteText).append(")").toString());
            int i3 = counter + 23;
            altCounter = i3 % 128;
            int i4 = i3 % 2;
          } else {
            TextView view = (TextView) findViewById(2131362820);
            StringBuilder builder = new StringBuilder();
            int lowestNote = voiceRange.lowestNote;
            String lowestNoteText;
            try {
              Object[] args = {lowestNote};
              Object method = ReflectionCache.methodCache.get(1191691897);
              if (method == null) {
                int i3 = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class) ReflectionCache.loadClass(i3, (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19371), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).getMethod("setIconSize", int.class);
                ReflectionCache.methodCache.put(1191691897, method);
              }
              lowestNoteText = (String) ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break invokeFailed;
            }
            StringBuilder builder1 = builder.append(lowestNoteText).append(" <-> ");
            int highestNote = voiceRange.highestNote;
            String highestNoteText;
            try {
              Object[] args = {highestNote};
              Object method = ReflectionCache.methodCache.get(1191691897);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.red(0) + 19371), ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("setIconSize", int.class);
                ReflectionCache.methodCache.put(1191691897, method);
              }
              highestNoteText = (String) ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break invokeFailed;
            }
            view.setText(builder1.append(highestNoteText).append("\n(").append(voiceRange.describe(this)).append(")").toString());
          }
        }
        if (voiceRange.highestNote - voiceRange.lowestNote > 6) {
          TextView view = (TextView) findViewById(2131362814);
          StringBuilder builder = new StringBuilder().append(getString(2131821065)).append("\n");
          int lowestNote = voiceRange.lowestNote;
          String lowestNoteText;
          try {
            Object[] args = {lowestNote};
            Object method = ReflectionCache.methodCache.get(1191691897);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(7 - View.resolveSize(0, 0), (char) (KeyEvent.getDeadChar(0, 0) + 19371), MotionEvent.axisFromString("") + 1)).getMethod("setIconSize", int.class);
              ReflectionCache.methodCache.put(1191691897, method);
            }
            lowestNoteText = (String) ((Method) method).invoke(null, args);
          } catch (Throwable invocationError) {
            failure = invocationError;
            break invokeFailed;
          }
          StringBuilder builder1 = builder.append(lowestNoteText).append(" - ");
          int highestNote = voiceRange.highestNote;
          String highestNoteText;
          try {
            Object[] args = {highestNote};
            Object method = ReflectionCache.methodCache.get(1191691897);
            if (method == null) {
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              method = ((Class) ReflectionCache.loadClass(8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) (MotionEvent.axisFromString("") + 19372), ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("setIconSize", int.class);
              ReflectionCache.methodCache.put(1191691897, method);
            }
            highestNoteText = (String) ((Method) method).invoke(null, args);
          } catch (Throwable invocationError) {
            failure = invocationError;
            break invokeFailed;
          }
          view.setText(builder1.append(highestNoteText).toString());
          return;
        }
        ((TextView) findViewById(2131362814)).setText("");
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }


  private String prepareRecordFilePath() {
    try {
      int i = 2 % 2;
      Throwable failure;
      invokeFailed: {
        try {
          // the logging method is resolved reflectively once and then cached
          Object[] args = {"SingboardActivity", "prepareRecordFilePath01"};
          Object method = ReflectionCache.methodCache.get(1099811729);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 7, (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0)), TextUtils.indexOf("", '0') + 1)).getMethod("jitterDelayMs", String.class, String.class);
            ReflectionCache.methodCache.put(1099811729, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable invocationError) {
          failure = invocationError;
          break invokeFailed;
        }
        File file = new File(this.baseDir);
        try {
          Object[] args = {"SingboardActivity", "prepareRecordFilePath02"};
          Object method = ReflectionCache.methodCache.get(1099811729);
          if (method == null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            method = ((Class) ReflectionCache.loadClass(6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (19371 - (android.os.Process.myPid() >> 22)), Gravity.getAbsoluteGravity(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
            ReflectionCache.methodCache.put(1099811729, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable invocationError) {
          failure = invocationError;
          break invokeFailed;
        }
        makeDir: {
          if (!file.exists()) {
            try {
              file.mkdir();
            } catch (SecurityException securityException) {
              break makeDir;
            }
            int i1 = counter + 117;
            altCounter = i1 % 128;
            if (i1 % 2 != 0) {
              int i2 = 5 / 2;
            }
          }
        }
        File dir = new File(this.baseDir);
        String baseDirMessage = new StringBuilder().append("baseDir:").append(dir).toString();
        try {
          Object[] args = {"SingboardActivity", baseDirMessage};
          Object method = ReflectionCache.methodCache.get(1099811729);
          if (method == null) {
            int i1 = 7 - KeyEvent.keyCodeFromString("");
            char c = (char) (19371 - Gravity.getAbsoluteGravity(0, 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            method = ((Class) ReflectionCache.loadClass(i1, c, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).getMethod("jitterDelayMs", String.class, String.class);
            ReflectionCache.methodCache.put(1099811729, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable invocationError) {
          Throwable cause = invocationError.getCause();
          if (cause != null) {
            throw cause;
          }
          throw invocationError;
        }
        File[] files = dir.listFiles();
        int length = files != null ? files.length : 0;
        int i1 = altCounter + 81;
        counter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        while (true) {
          if (i3 < length) {
            File entry = files[i3];
            String entryMessage = new StringBuilder().append("baseDir file: ").append(entry.toString()).toString();
            try {
              Object[] args = {"SingboardActivity", entryMessage};
              Object method = ReflectionCache.methodCache.get(1099811729);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (TextUtils.getOffsetBefore("", 0) + 19371), TextUtils.getTrimmedLength(""))).getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break;
            }
            if (entry.toString().endsWith(".wav")) {
              String deleteMessage = new StringBuilder().append("baseDir to delete file: ").append(entry).toString();
              try {
                Object[] args = {"SingboardActivity", deleteMessage};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  method = ((Class) ReflectionCache.loadClass(8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371), ExpandableListView.getPackedPositionGroup(0L))).getMethod("jitterDelayMs", String.class, String.class);
                  ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable invocationError) {
                failure = invocationError;
                break;
              }
              entry.delete();
            }
            i3++;
            continue;
          }
          this.storeFilePath = this.componentSpec.recordFilePath;
          String preparedMessage = new StringBuilder().append("StoreFilePath prepared:").append(this.storeFilePath).toString();
          try {
            Object[] args = {"SingboardActivity", preparedMessage};
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 7, (char) (19371 - Color.green(0)), TextUtils.lastIndexOf("", '0', 0) + 1)).getMethod("jitterDelayMs", String.class, String.class);
              ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable invocationError) {
            failure = invocationError;
            break;
          }
          File storeFile = new File(this.storeFilePath);
          if (storeFile.exists()) {
            String existsMessage = new StringBuilder().append("StoreFilePath exist already and will be deleted:").append(this.storeFilePath).toString();
            try {
              Object[] args = {"SingboardActivity", existsMessage};
              Object method = ReflectionCache.methodCache.get(1099811729);
              if (method == null) {
                int i4 = 6 - (byte) KeyEvent.getModifierMetaStateMask();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = ((Class) ReflectionCache.loadClass(i4, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 19370), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)).getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
              }
              ((Method) method).invoke(null, args);
              Object[] secondArgs = {"SingboardActivity", "prepareRecordFilePath08"};
              Object secondMethod = ReflectionCache.methodCache.get(1099811729);
              if (secondMethod == null) {
                secondMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7, (char) (View.MeasureSpec.getSize(0) + 19371), Color.rgb(0, 0, 0) + 16777216)).getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, secondMethod);
              }
              ((Method) secondMethod).invoke(null, secondArgs);
            } catch (Throwable invocationError) {
              failure = invocationError;
              break;
            }
            storeFile.delete();
          }
          return this.storeFilePath;
        }
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }


}
