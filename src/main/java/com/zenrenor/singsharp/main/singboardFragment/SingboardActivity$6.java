/*
 * Opens VocalRangeActivity for a result when clicked. It packs the launch mode with the current
 * spec's vocal range and channel groups into a ValueHolder, serialises that to JSON and passes it
 * as the "data" extra. Before launching, it also serialises the vocal range alone. That JSON goes,
 * with the tag "SingboardActivity", to a static two-string method found by reflection.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zenrenor.singsharp.main.vocalRangeFragment.VocalRangeActivity;

import java.lang.reflect.Method;

import o.PlaybackConstants;
import o.ReflectionCache;
import o.ValueHolder;

final class SingboardActivity$6 implements View.OnClickListener {
   private final SingboardActivity activity;

   SingboardActivity$6(SingboardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      try {
         Intent intent = new Intent(this.activity, VocalRangeActivity.class);
         Gson gson = new Gson();
         // The spec is read separately for each field, so both values come from whatever getSpec
         // returns at click time.
         ValueHolder holder = new ValueHolder(PlaybackConstants.LaunchMode.VOCAL_TRAINING_UPDATE.value, SingboardActivity.getSpec(this.activity).vocalRange, SingboardActivity.getSpec(this.activity).channelGroups);
         String json = gson.toJson(SingboardActivity.getSpec(this.activity).vocalRange);
         try {
            Object[] arguments = new Object[]{"SingboardActivity", json};
            // The target method is looked up once by name and cached under a fixed id.
            Object method = ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
            // Only the first click resolves the method; later clicks reuse the cached Method
            // object.
            if(method == null) {
               method = ((Class)ReflectionCache.loadClass(Color.red(0) + 7, (char)(19370 - android.os.Process.getGidForName("")), TextUtils.getCapsMode("", 0, 0))).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
               ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
            }

            ((Method)method).invoke((Object)null, arguments);
         } catch (Throwable error) {
            // invoke wraps the target's exceptions, so the cause is rethrown to surface the
            // original error instead of the wrapper.
            Throwable cause = error.getCause();
            if(cause != null) {
               throw cause;
            } else {
               throw error;
            }
         }

         // This runs only after the reflective call succeeds; any failure there ends the click
         // before the activity is launched.
         intent.putExtra("data", gson.toJson(holder));
         // The activity's result handling has to check this same request code, 12084, to pick up
         // the returned range.
         this.activity.startActivityForResult(intent, 12084);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
