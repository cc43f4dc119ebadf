/*
 * Once the synthesizer has loaded, re-enables the play buttons of each quiz fragment the activity
 * holds and restores their full image alpha (255). MusicSenseActivity$7 posts it to the UI thread
 * after setting midiReady. Each fragment is matched by type in an else-if chain, and
 * TapTapFragment is tested on its own afterwards. A view failure is handled per fragment, so a
 * missing view does not stop the loop. Only the NoteQuizFragment branch logs, through the same
 * cached reflective method the click handler uses.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import com.zenrenor.singsharp.R;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import java.lang.reflect.Method;

import common.ChordQuizFragment;
import o.NoteQuizFragment;
import o.ReflectionCache;
import common.ScaleQuizFragment;
import o.SenseQuizFragment;
import o.SolfegePracticeFragment;
import o.TapTapFragment;

final class MusicSenseActivity$7$2 implements Runnable {
   /**
    * Enclosing loader task; its activity field gives access to the fragment list.
    */
   private MusicSenseActivity$7 outer;

   MusicSenseActivity$7$2(MusicSenseActivity$7 outer) {
      this.outer = outer;
   }

   @Override
   public final void run() {
      try {
         // The fragment list is fetched again for every check, so its size is read fresh on each
         // iteration.
         for (int i = 0; i < MusicSenseActivity.getFragments(this.outer.activity).size(); i++) {
            if (MusicSenseActivity.getFragments(this.outer.activity).get(i) instanceof SolfegePracticeFragment) {
               SolfegePracticeFragment fragment = (SolfegePracticeFragment) MusicSenseActivity
                     .getFragments(this.outer.activity).get(i);
               try {
                  // A fragment whose rootView or button is not yet available throws here and is
                  // skipped silently.
                  fragment.rootView.findViewById(R.id.play_button).setEnabled(true);
                  ((ImageView) fragment.rootView.findViewById(R.id.play_button)).setImageAlpha(255);
               } catch (Exception e) {
                  // ignored
               }
            } else if (MusicSenseActivity.getFragments(this.outer.activity).get(i) instanceof NoteQuizFragment) {
               NoteQuizFragment fragment = (NoteQuizFragment) MusicSenseActivity
                     .getFragments(this.outer.activity).get(i);
               // Unlike the other branches, this one logs its failures with the exception's text
               // instead of ignoring them.
               try {
                  // logs through the reflectively resolved logger; a failure rethrows its underlying cause
                  try {
                     Object[] args = new Object[]{"FindTheNoteFragment", "enablePlay called"};
                     Object method = ReflectionCache.methods.get(1099811729);
                     if (method == null) {
                        // The resolution runs only if no earlier call site has cached the Method
                        // under the shared key.
                        method = ((Class) ReflectionCache.loadClass(6 - TextUtils.lastIndexOf("", '0', 0),
                              (char) (View.MeasureSpec.getSize(0) + 19371),
                              -1 - TextUtils.lastIndexOf("", '0', 0, 0)))
                              .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     // A cause that is an Exception is caught by this branch's own catch and
                     // logged there; an Error escapes to the outer catch.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  // A null rootView is only logged; the lookup below then throws
                  // NullPointerException, which the catch at the end of this branch logs.
                  if (fragment.rootView == null) {
                     try {
                        Object[] args = new Object[]{"FindTheNoteFragment", "enablePlay called parent_view null"};
                        Object method = ReflectionCache.methods.get(1099811729);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                 >> 16) + 7, (char) (TextUtils.indexOf("", "", 0, 0) + 19371),
                                 View.MeasureSpec.makeMeasureSpec(0, 0)))
                                 .getMethod("jitterDelayMs", String.class, String.class);
                           ReflectionCache.methods.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                  }
                  fragment.rootView.findViewById(R.id.play_button).setEnabled(true);
                  ((ImageView) fragment.rootView.findViewById(R.id.play_button)).setImageAlpha(255);
               } catch (Exception e) {
                  // If this last log call fails, its throwable is not caught here and reaches
                  // sneakyThrow, which ends the loop for the remaining fragments.
                  String message = e.toString();
                  try {
                     Object[] args = new Object[]{"FindTheNoteFragment", message};
                     Object method = ReflectionCache.methods.get(1099811729);
                     if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7
                              - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                              (char) (TextUtils.getTrimmedLength("") + 19371), Color.blue(0)))
                              .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e2) {
                     Throwable cause = e2.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e2;
                  }
               }
            } else if (MusicSenseActivity.getFragments(this.outer.activity).get(i) instanceof SenseQuizFragment) {
               SenseQuizFragment fragment = (SenseQuizFragment) MusicSenseActivity
                     .getFragments(this.outer.activity).get(i);
               try {
                  // SenseQuizFragment and ScaleQuizFragment each have two play buttons; if the
                  // first lookup throws, the second button stays disabled.
                  fragment.rootView.findViewById(R.id.play_button1).setEnabled(true);
                  ((ImageView) fragment.rootView.findViewById(R.id.play_button1)).setImageAlpha(255);
                  fragment.rootView.findViewById(R.id.play_button2).setEnabled(true);
                  ((ImageView) fragment.rootView.findViewById(R.id.play_button2)).setImageAlpha(255);
               } catch (Exception e) {
                  // ignored
               }
            } else if (MusicSenseActivity.getFragments(this.outer.activity).get(i) instanceof ScaleQuizFragment) {
               ScaleQuizFragment fragment = (ScaleQuizFragment) MusicSenseActivity
                     .getFragments(this.outer.activity).get(i);
               try {
                  fragment.rootView.findViewById(R.id.play_button1).setEnabled(true);
                  ((ImageView) fragment.rootView.findViewById(R.id.play_button1)).setImageAlpha(255);
                  fragment.rootView.findViewById(R.id.play_button2).setEnabled(true);
                  ((ImageView) fragment.rootView.findViewById(R.id.play_button2)).setImageAlpha(255);
               } catch (Exception e) {
                  // ignored
               }
            } else if (MusicSenseActivity.getFragments(this.outer.activity).get(i) instanceof ChordQuizFragment) {
               ChordQuizFragment fragment = (ChordQuizFragment) MusicSenseActivity
                     .getFragments(this.outer.activity).get(i);
               try {
                  fragment.rootView.findViewById(R.id.play_button).setEnabled(true);
                  ((ImageView) fragment.rootView.findViewById(R.id.play_button)).setImageAlpha(255);
               } catch (Exception e) {
                  // ignored
               }
            }

            // Tested outside the else-if chain, so a TapTapFragment that also matched an earlier
            // type still has its play_button enabled.
            if (MusicSenseActivity.getFragments(this.outer.activity).get(i) instanceof TapTapFragment) {
               TapTapFragment fragment = (TapTapFragment) MusicSenseActivity
                     .getFragments(this.outer.activity).get(i);
               try {
                  fragment.rootView.findViewById(R.id.play_button).setEnabled(true);
                  ((ImageView) fragment.rootView.findViewById(R.id.play_button)).setImageAlpha(255);
               } catch (Exception e) {
                  // ignored
               }
            }
         }
      } catch (Throwable thrown) {
         // Rethrown unchecked because run() cannot declare the checked throwables the reflective
         // log calls may raise.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
