/*
 * Builds each row of a timeline list: a date label plus a horizontal bar spanning an entry's
 * maxVoice to minVoice, with a value label at each end. The constructor chooses text size, bar
 * thickness and margin for the screen and measures a sample label once. getView then uses those
 * sizes and the value range to place the bar and labels with absolute margins inside the row's bar
 * container. Rows read the ActivityRecord list by position, while the String array only feeds
 * ArrayAdapter's count, so the list must be at least as long as the array.
 */
package app.core;

import o.ReflectionCache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrenor.singsharp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.core.FontTextView.FontWeight;
import app.core.FontTextView.Size;

public final class TimelineAdapter extends ArrayAdapter<String> {

    private final ArrayList<ActivityRecord> entries;
    private final Activity activity;
    /**
     * chartWidth is the vertical scale factor for bar and label offsets, while chartHeight is the
     * horizontal span that values are mapped onto.
     */
    private float chartWidth = 0;
    private float density = 0;
    /**
     * valueRange divides every value in getView, so it must not be zero; minValue maps to the left
     * end of the usable span.
     */
    private float valueRange = 1;
    private float minValue = 0;
    private float chartHeight;
    private float labelTextSize;
    private float barThickness;
    private float baseMargin;
    private float labelWidth;
    private float labelHeight;

    public TimelineAdapter(Activity activity,
                           ArrayList<ActivityRecord> entries, String[] data,
                           float vRange, float minV, float width, float density, float height) {
        super(activity, R.layout.simple_list_view, data);
        this.activity = activity;
        this.entries = entries;
        this.valueRange = vRange;
        this.minValue = minV;
        this.chartWidth = width;
        this.density = density;
        this.chartHeight = height;

        // Large screens and densities of 1.5 or more get fixed sizes; otherwise text and bar
        // thickness scale with density, so a density of 1.0 gives 14 and 4.
        if (AppUtils.isLargeScreen(getContext()) || this.density >= 1.5f) {
            this.labelTextSize = 20;
            this.barThickness = 8;
            this.baseMargin = 40;
        } else {
            this.labelTextSize = 14 * this.density;
            this.barThickness = 4 * this.density;
            this.baseMargin = 20;
        }

        // calculate label size for positioning
        FontTextView plainLabel = new FontTextView(getContext());
        plainLabel.setFontType(FontWeight.Light);
        plainLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                Math.round(this.labelTextSize));
        // The sample text with two trailing spaces fixes one width and height used for every value
        // label.
        plainLabel.setText("G#9  ");
        Size measuredSize = plainLabel
                .measureSize(Math.round(this.chartHeight));

        this.labelWidth = measuredSize.width;
        this.labelHeight = measuredSize.height;
    }

    /**
     * view holder pattern
     *
     */
    static final class ViewHolder {
        FontTextView dateLabel;
        FrameLayout barContainer;
        FontTextView startValueLabel;
        FontTextView endValueLabel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder object keeps references to children views to avoid
        // unneccessary calls
        // to findViewById() on each row.
        ViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no
        // need
        // to inflate it. We only inflate a new View when the convertView
        // supplied
        // by ListView is null.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.timeline_list_row,
                    parent, false);

            holder = new ViewHolder();
            holder.dateLabel = (FontTextView) convertView
                    .findViewById(R.id.time_line_text);
            holder.dateLabel.setGravity(Gravity.CENTER);
            if (AppUtils.isLargeScreen(getContext())) {
                holder.dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else {
                holder.dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
            convertView.findViewById(R.id.time_line_v_line_top);
            convertView.findViewById(R.id.time_line_v_line_bottom);
            holder.barContainer = (FrameLayout) convertView
                    .findViewById(R.id.time_line_bar_container);
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView and
            // the ImageView.
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still holds the previous entry's bar and labels, so they are removed
        // before drawing again.
        holder.barContainer.removeAllViews();

        ActivityRecord entry = this.entries.get(position);
        boolean isFirstItemOfTheYear = false;
        // The year is shown on the first row and on any row whose year differs from the previous
        // row's.
        if (position == 0
                || (position > 0
                && entries.get(position - 1).activityDate.getYear() != entry.activityDate
                .getYear())) {
            isFirstItemOfTheYear = true;
        }

        // Bind the data efficiently with the holder
        String dateStr = "";
        if (isFirstItemOfTheYear) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy");
            dateStr += "" + format.format(entry.activityDate) + "\n";
        }
        SimpleDateFormat format = new SimpleDateFormat("MMM dd");
        String str = dateStr + format.format(entry.activityDate);
        holder.dateLabel.setText(str);

        // Maps maxVoice into the span between the two label widths. With minValue 40, valueRange
        // 20, chartHeight 600 and labelWidth 50, the usable span is 500 and maxVoice 45 gives 0.25
        // × 500 + 50 = 175.
        float startLeft = (entry.maxVoice - minValue) / valueRange
                * (this.chartHeight - labelWidth * 2f) + labelWidth;
        // Continuing the example, minVoice 55 gives (55 − 45) / 20 × 500 = 250, so the bar runs
        // from 175 to 425.
        float width = (entry.minVoice - entry.maxVoice) / valueRange
                * (this.chartHeight - labelWidth * 2f);
        // Centres the bar on baseMargin × chartWidth / 2. With baseMargin 20, barThickness 4 and
        // chartWidth 1.5, the top is 15 − 3 = 12 and the bar is 6 tall.
        float startTop = this.baseMargin * chartWidth / 2f - barThickness
                * chartWidth / 2f;
        ImageView originBar = new ImageView(activity);
        originBar.setBackgroundResource(R.drawable.timeline_bar);
        FrameLayout.LayoutParams barPara = new FrameLayout.LayoutParams(
                Math.round(width), Math.round(barThickness * chartWidth));

        barPara.setMargins(Math.round(startLeft),
                Math.round(startTop), 0, 0);
        originBar.setLayoutParams(barPara);
        holder.barContainer.addView(originBar);

        // New label views are created on every bind and overwrite the holder's fields, because
        // removeAllViews discarded the previous ones.
        holder.startValueLabel = new FontTextView(activity);
        holder.startValueLabel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        holder.startValueLabel.setTextColor(Color.WHITE);
        holder.startValueLabel.setFontType(FontWeight.Light);
        holder.startValueLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                Math.round(this.labelTextSize));
        // value text comes from a reflectively resolved static method
        String startValueText;
        try {
            // The class comes from ReflectionCache and the static method takes a float; an
            // invocation error is unwrapped so its cause is rethrown.
            startValueText = (String) ((Class<?>) ReflectionCache.loadClass(4, 8, '\0'))
                    .getMethod("\u02cf", float.class).invoke(null, entry.maxVoice);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
        holder.startValueLabel.setText(startValueText + "  ");
        // The start label sits directly left of the bar, and both labels are vertically centred on
        // the same line as the bar.
        float labelLeft = startLeft - this.labelWidth;
        float labelTop = this.baseMargin * chartWidth / 2f - this.labelHeight
                / 2f;

        FrameLayout.LayoutParams startLabelPara = new FrameLayout.LayoutParams(
                Math.round(this.labelWidth), Math.round(this.labelHeight));
        startLabelPara.setMargins(Math.round(labelLeft),
                Math.round(labelTop), 0, 0);
        holder.startValueLabel.setLayoutParams(startLabelPara);
        holder.barContainer.addView(holder.startValueLabel);

        holder.endValueLabel = new FontTextView(activity);
        holder.endValueLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        holder.endValueLabel.setTextColor(Color.WHITE);
        holder.endValueLabel.setFontType(FontWeight.Light);
        holder.endValueLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                Math.round(this.labelTextSize));
        String endValueText;
        try {
            endValueText = (String) ((Class<?>) ReflectionCache.loadClass(4, 8, '\0'))
                    .getMethod("\u02cf", float.class).invoke(null, entry.minVoice);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
        holder.endValueLabel.setText("  "
                + endValueText);
        // The end label starts where the bar ends.
        float endLabelLeft = startLeft + width;
        float endLabelTop = labelTop;

        FrameLayout.LayoutParams endLabelPara = new FrameLayout.LayoutParams(
                Math.round(this.labelWidth), Math.round(this.labelHeight));
        endLabelPara.setMargins(Math.round(endLabelLeft),
                Math.round(endLabelTop), 0, 0);
        holder.endValueLabel.setLayoutParams(endLabelPara);
        holder.barContainer.addView(holder.endValueLabel);

        return convertView;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
