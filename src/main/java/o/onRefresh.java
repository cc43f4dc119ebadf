/*
 * Callback interface with one method that receives an Android View.
 */
package o;

import android.view.View;

public interface onRefresh {
    void isValidPerfMetric(View view);
}
