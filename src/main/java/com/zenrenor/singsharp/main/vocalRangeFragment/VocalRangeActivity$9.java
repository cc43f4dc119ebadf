/*
 * Dialog button handler that loads the app's native libraries and then calls the activity's
 * dispatch with a key. The key is computed from a string resource read through the application
 * context, which is obtained reflectively from ActivityThread.currentApplication. Any failure is
 * rethrown unchecked from the click.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.content.DialogInterface;

import com.zenrenor.singsharp.MainApplication;

final class VocalRangeActivity$9 implements DialogInterface.OnClickListener {
    private VocalRangeActivity activity;

    VocalRangeActivity$9(VocalRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        try {
            final MainApplication app = (MainApplication) activity.getApplication();
            MainApplication.loadNativeLibraries();
            // substring(0, 3) has length 3 whenever the resource string has at least three
            // characters, giving a key of 222755090. A shorter string makes substring throw
            // StringIndexOutOfBoundsException.
            VocalRangeActivity.dispatch(new Object[]{activity}, -413853598, 413853606,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null)).getApplicationContext().getResources().getString(2131820702).substring(0, 3)
                    .length() + 222755087);
        } catch (Throwable e) {
            // Reflection and substring failures propagate as they are, without being declared or
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
