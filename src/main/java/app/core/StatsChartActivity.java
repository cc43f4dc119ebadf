/*
 * Charts daily warm-up and sing scores from ActivityDao.listScoreSummaries, or shows an
 * empty-state view when there are none. formatDates and createDataSets walk the same list in the
 * same order. The i-th date string and the entries with index i therefore describe the same
 * summary. Both results go into a u268u196 that is given to the chart view, and the view is then
 * styled with touch, scaling and highlighting turned off. The chart is only built and drawn once,
 * in onCreate.
 */
package app.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.core.u24du399;
import app.core.u259;
import app.core.u25fu3b9;
import app.core.u268u196;
import app.core.u268u279;
import app.core.u268u4cf;
import app.core.u269u1c0;
import app.core.u26au196;
import app.core.u393u131;

public class StatsChartActivity extends BaseActivity {
    private u24du399 chart;
    private ActivityDao dbHelper;
    private ImageView backButton;
    private FontTextView emptyView;

    /** Formats chart values as rounded whole numbers. */
    public final class RoundFormatter implements u26au196 {
        public RoundFormatter() {
        }

        @Override
        public final String ˋ(float f) {
            return new StringBuilder().append(Math.round(f)).toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart2);
        initScreenMetrics();
        findViewById(R.id.top);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsChartActivity.this.backClick(v);
            }
        });
        this.chart = (u24du399) findViewById(R.id.chart1);
        this.emptyView = (FontTextView) findViewById(R.id.emptyView);
        this.dbHelper = new ActivityDao(this);
        ArrayList<DailySummary> summaries = this.dbHelper.listScoreSummaries();
        if (summaries.size() <= 0) {
            // 0 is VISIBLE and 8 is GONE, so either the empty view or the chart shows, never both.
            this.emptyView.setVisibility(0);
            this.chart.setVisibility(8);
        } else {
            this.emptyView.setVisibility(8);
            ArrayList<String> dates = formatDates(summaries);
            ArrayList<u268u4cf> dataSets = createDataSets(summaries);
            u268u196 data = new u268u196(dates, dataSets);
            data.ॱ = 1.0f;
            // Values passed through this data object are shown as whole numbers by RoundFormatter.
            data.ˋ(new RoundFormatter());
            this.chart.setData(data);
            this.chart.setBackgroundColor(-13750738);
            this.chart.setDescription("Daily Average Scores");
            this.chart.setDescriptionColor(-1);
            this.chart.setDescriptionTextSize(getResources().getDimension(R.dimen.chart_desc_text_size));
            this.chart.setDrawGridBackground(false);
            u259 l = this.chart.ʼॱ();
            l.ॱˎ = u259.If.BOTTOM;
            l.ͺ = -1;
            l.ˋ(getResources().getDimension(R.dimen.chart_value_text_size));
            l.ʽ = false;
            l.ॱ = false;
            l.ॱˋ = true;
            l.ʻॱ = 1;
            u268u279 left = this.chart.ʿ();
            left.ͺ = -1;
            left.ˋ(getResources().getDimension(R.dimen.chart_value_text_size));
            left.ʽ = false;
            left.ॱ = false;
            left.ʻॱ = 0.0f;
            left.ॱˎ = 100.0f;
            // Along with the calls below, this turns off clicking, scaling and highlighting on tap
            // or drag, so the chart is display-only.
            this.chart.setClickable(false);
            this.chart.setScaleEnabled(false);
            this.chart.setHighlightPerTapEnabled(false);
            this.chart.setHighlightPerDragEnabled(false);
            this.chart.ˈ().ʼ = false;
            this.chart.setVisibleXRange(20.0f, 20.0f);
            u25fu3b9 x = this.chart.ˏˎ();
            x.ʽ = u393u131.ॱ(10.0f);
            x.ͺ = -1;
            x.ˋ(getResources().getDimension(R.dimen.chart_desc_text_size));
            // An empty no-data text means nothing is drawn if the chart ever has no data.
            this.chart.setNoDataText("");
            // Forces a redraw now that the data and styling are set.
            this.chart.invalidate();
        }
        getApplication();
    }

    @Override
    protected void onDestroy() {
        this.backButton = null;
        this.chart = null;
        this.dbHelper = null;
        super.onDestroy();
    }

    private ArrayList<u268u4cf> createDataSets(ArrayList<DailySummary> summaries) {
        ArrayList<u269u1c0> entries = new ArrayList<>();
        ArrayList<u269u1c0> entries1 = new ArrayList<>();
        int index = 0;
        for (DailySummary ds : summaries) {
            // Each summary adds one entry to each series with the same index, starting at 0. A
            // null score would throw NullPointerException on intValue().
            entries.add(new u269u1c0(ds.warmUpScore.intValue(), index));
            entries1.add(new u269u1c0(ds.singScore.intValue(), index));
            index++;
        }
        // The two series are set up the same way; only their entries, label and colour differ.
        u268u4cf dataset = new u268u4cf(entries, "Warm Up");
        int color = Color.rgb(255, 128, 0);
        dataset.ॱॱ = new ArrayList<>();
        dataset.ॱॱ.add(Integer.valueOf(color));
        dataset.ˏॱ = -1;
        dataset.ॱˋ = u393u131.ॱ(getResources().getDimension(R.dimen.chart_bar_stroke_width));
        dataset.ˏ = 0.8f;
        u268u4cf dataset2 = new u268u4cf(entries1, "Sing Songs");
        int color2 = Color.rgb(233, 1, 1);
        dataset2.ॱॱ = new ArrayList<>();
        dataset2.ॱॱ.add(Integer.valueOf(color2));
        dataset2.ˏॱ = -1;
        dataset2.ॱˋ = u393u131.ॱ(getResources().getDimension(R.dimen.chart_bar_stroke_width));
        dataset2.ˏ = 0.8f;
        ArrayList<u268u4cf> dataSets = new ArrayList<>();
        dataSets.add(dataset);
        dataSets.add(dataset2);
        return dataSets;
    }

    private static ArrayList<String> formatDates(ArrayList<DailySummary> summaries) {
        ArrayList<String> dates = new ArrayList<>();
        // The pattern gives a two-digit day and a short month name in the default locale.
        DateFormat format = new SimpleDateFormat("dd MMM");
        for (DailySummary ds : summaries) {
            format.format(ds.date);
            dates.add(format.format(ds.date));
        }
        return dates;
    }

    public void backClick(View v) {
        onBackPressed();
    }
}
