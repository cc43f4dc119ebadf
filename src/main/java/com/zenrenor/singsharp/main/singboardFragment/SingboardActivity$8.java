/*
 * Drives the delay seek bar. While the user drags, a label shows the thumb position in seconds.
 * When the drag stops, the label hides and a one-second CountDownTimer stores progress divided by
 * 1000 as the activity's theoretical latency. After the timer is started, a line describing the
 * new position goes to a static two-string method found by reflection and cached under a fixed id.
 * Touch start shows the activity's current latency rather than the bar position.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import com.zenrenor.singsharp.R;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Method;

import o.ReflectionCache;

final class SingboardActivity$8 implements SeekBar.OnSeekBarChangeListener {
   final SingboardActivity activity;

   SingboardActivity$8(SingboardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Only user drags refresh the label, so a setProgress call from code leaves it unchanged.
      // For example, progress 250 shows "0.25s".
      if(fromUser) {
         ((TextView)this.activity.findViewById(R.id.delay_seekbar_text)).setText((new StringBuilder()).append(String.format("%.2f", new Object[]{Float.valueOf((float)progress / 1000.0F)})).append("s").toString());
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      ((TextView)this.activity.findViewById(R.id.delay_seekbar_text)).setText((new StringBuilder()).append(String.format("%.2f", new Object[]{Float.valueOf(this.activity.theoreticalLatency)})).append("s").toString());
      this.activity.findViewById(R.id.delay_seekbar_text).setVisibility(View.VISIBLE);
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      try {
         // INVISIBLE hides the label but keeps its space in the layout.
         this.activity.findViewById(R.id.delay_seekbar_text).setVisibility(View.INVISIBLE);
         // Applies the chosen delay once a one-second timer has finished.
         new CountDownTimer(1000L, 1000L) {
            @Override
            public final void onFinish() {
               // Progress is read when the timer ends, not at release, so a thumb at 1200 gives a
               // latency of 1.2 seconds.
               SingboardActivity$8.this.activity.setTheoreticalLatency(seekBar.getProgress() / 1000.0F);
            }

            @Override
            public final void onTick(long millisUntilFinished) {
            }
         }.start();
         // This message uses (progress - 50) / 100, so progress 250 is written as 2.0, not the
         // 0.25 s the label shows.
         String message = (new StringBuilder()).append("delaySeekBar onStopTrackingTouch:").append(((float)seekBar.getProgress() - 50.0F) / 100.0F).toString();
         try {
            Object[] arguments = new Object[]{"SingboardActivity", message};
            // The target method is looked up once by name and cached under a fixed id.
            Object method = ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
            // Only the first release resolves the method; later calls reuse the cached Method
            // object.
            if(method == null) {
               int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
               long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
               method = ((Class)ReflectionCache.loadClass(first, (char)((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19372), -1 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
               ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
            }

            ((Method)method).invoke((Object)null, arguments);
         } catch (Throwable error) {
            // The wrapped cause is rethrown so the original exception surfaces rather than the
            // reflection wrapper.
            Throwable cause = error.getCause();
            if(cause != null) {
               throw cause;
            } else {
               throw error;
            }
         }
      } catch (Throwable thrown) {
         // Because the timer is started first, an error here still lets the latency update fire
         // one second later.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
