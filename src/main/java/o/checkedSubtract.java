/*
 * An immutable pair of a work spec id and its progress Data. Both values are passed to
 * ConstraintLayoutLayoutParams.performOnCurrentTab before they are stored.
 */
package o;

import androidx.work.Data;

public final class checkedSubtract {
  final String workSpecId;
  final Data progress;

  public checkedSubtract(String workSpecId, Data progress) {
    ConstraintLayoutLayoutParams.performOnCurrentTab((Object)workSpecId, "");
    ConstraintLayoutLayoutParams.performOnCurrentTab(progress, "");
    this.workSpecId = workSpecId;
    this.progress = progress;
  }
}
