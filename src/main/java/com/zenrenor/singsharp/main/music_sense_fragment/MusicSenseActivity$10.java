/*
 * Click handler that logs the click and the number of channel groups on the page now shown, then
 * opens an ExplainBottomSheet for that page. It finds the page's config by indexing
 * activity.configs with the ViewPager's current item. It serializes that config's groups and owner
 * to JSON with Gson and passes them as the sheet's arguments. Both log calls share one cached
 * reflective method, and any throwable is rethrown unchecked through sneakyThrow.
 */
package com.zenrenor.singsharp.main.music_sense_fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.Gson;

import java.lang.reflect.Method;

import o.ChannelGroup;
import o.ExplainBottomSheet;
import o.ReflectionCache;

final class MusicSenseActivity$10 implements View.OnClickListener {
   private MusicSenseActivity activity;

   MusicSenseActivity$10(MusicSenseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      try {
         // logs through the reflectively resolved logger; a failure rethrows its underlying cause
         try {
            Object[] args = new Object[]{"MusicSenseActivity", "onClick"};
            // The resolved Method is cached under this key and shared with the other logging call
            // sites, so the class lookup and getMethod run only when no earlier call has stored
            // it.
            Object method = ReflectionCache.methods.get(1099811729);
            if (method == null) {
               // With the platform's default timeouts the shift gives 0, so index is 7;
               // PointF.length(0, 0) is 0, so the char argument becomes 19371.
               int index = (ViewConfiguration.getTapTimeout() >> 16) + 7;
               float length = PointF.length(0.0F, 0.0F);
               method = ((Class) ReflectionCache.loadClass(index,
                     (char) (19371 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                     ViewConfiguration.getLongPressTimeout() >> 16))
                     .getMethod("jitterDelayMs", String.class, String.class);
               ReflectionCache.methods.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
         } catch (Throwable e) {
            // Method.invoke wraps the logger's own exception in InvocationTargetException, so that
            // cause is rethrown; a failure with no cause, such as a missing method, is rethrown as
            // it is.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // configs must hold an entry for every pager position; an index out of range throws and
         // reaches sneakyThrow, so no sheet is shown.
         ChannelGroup[] items = this.activity.configs.get(MusicSenseActivity.getViewPager(this.activity)
               .getCurrentItem()).groups;
         // With three groups the logged message is "curr3".
         String message = new StringBuilder().append("curr").append(items.length).toString();
         try {
            Object[] args = new Object[]{"MusicSenseActivity", message};
            Object method = ReflectionCache.methods.get(1099811729);
            if (method == null) {
               method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 7,
                     (char) (19371 - View.MeasureSpec.getMode(0)), View.getDefaultSize(0, 0)))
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
         ExplainBottomSheet sheet = new ExplainBottomSheet();
         Bundle bundle = new Bundle();
         bundle.putString("explain", new Gson().toJson(items));
         Gson gson = new Gson();
         bundle.putString("user", gson.toJson(this.activity.configs.get(MusicSenseActivity.getViewPager(this.activity)
               .getCurrentItem()).owner));
         bundle.putBoolean("isStartUp", false);
         sheet.setArguments(bundle);
         sheet.show(this.activity.getSupportFragmentManager(), "TAG");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
