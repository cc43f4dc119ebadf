package o;

import android.view.View;

class ViewBoundsSetter extends readPendingIntent {

    private static boolean isAvailable = true;

    @Override
    public void setIconSize(View view, int left, int top, int right, int bottom) {
        // The flag is static, so one failure disables the call for every instance. Bounds are then
        // left unchanged.
        if (isAvailable) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The hidden method is missing; stop trying on later calls.
                isAvailable = false;
            }
        }
    }
}
