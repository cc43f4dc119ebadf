/*
 * Runs the sing-lamp update on behalf of the activity. When a bitmap is given, it shows the bitmap
 * in the lamp view and stores the value, formatted to two decimals, as that view's tag. A null
 * bitmap leaves the view untouched.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import com.zenrenor.singsharp.R;
import android.graphics.Bitmap;
import android.widget.ImageView;

final class VocalRangeActivity$8 implements Runnable {
    private VocalRangeActivity activity = null;
    private Bitmap bitmap = null;
    private float value;

    VocalRangeActivity$8(VocalRangeActivity activity, Bitmap bitmap, float minValue) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.value = minValue;
    }

    @Override
    public final void run() {

        if (bitmap != null) {
            // The default locale formats the number, so 1.5f becomes "1.50" (or "1,50" under a
            // comma-decimal locale).
            String valueString = String.format("%.02f", value);
            activity.findViewById(R.id.vocal_range_sing_lamp).setTag("" + valueString);
            ((ImageView) activity.findViewById(R.id.vocal_range_sing_lamp)).setImageBitmap(bitmap);
        }
    }
}
