/*
 * Dialog listener that captures a NumberUtils instance, text, listener, label and start and end
 * dates when built, and passes them unchanged to the static NumberUtils.handleDialogClick on a
 * click.
 */
package app;

import android.content.DialogInterface;

import java.util.Date;

public final class DateDialogClickListener implements DialogInterface.OnClickListener {
    private String text;
    private Date startDate;
    private NumberUtils numberUtils;
    private NumberUtils.Listener listener;
    private String label;
    private Date endDate;

    public DateDialogClickListener(NumberUtils numberUtils, String text, NumberUtils.Listener listener, String label, Date startDate, Date endDate) {
        this.numberUtils = numberUtils;
        this.text = text;
        this.listener = listener;
        this.label = label;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button of the dialog triggers the same call with
        // the same captured values.
        NumberUtils.handleDialogClick(this.numberUtils, this.text, this.listener, this.label, this.startDate, this.endDate);
    }
}
