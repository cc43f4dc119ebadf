/*
 * Builds one list row per lesson. Each row has a title reading "Lesson - unit.lesson" and a
 * ResultBarView with one colored segment per LessonInfo in that lesson's list. The constructor
 * reads the display metrics once and turns them into density-independent units, which getView uses
 * for margins and bar size. getView reuses a recycled row through its LessonRowHolder tag only
 * when the bar's segment count matches. Otherwise it builds the title and the bar in code inside
 * the inflated FrameLayout.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.zenrenor.singsharp.R;

import java.util.ArrayList;

public final class LessonListAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    /**
     * Indexed by list position; each inner list holds one lesson's results in segment order and
     * must not be empty, since getView reads its first entry.
     */
    private final ArrayList<ArrayList<LessonInfo>> lessons;
    private int screenWidth;
    private int screenHeight;
    private float density;
    private float unitHeight;
    private float unitWidth;
    private float spacing;

    public LessonListAdapter(Activity activity, ArrayList<ArrayList<LessonInfo>> lessons, String[] values) {
        super(activity, R.layout.level_play_row, values);
        this.activity = activity;
        this.lessons = lessons;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.density = displayMetrics.density;
        // Screen height in dp divided by 568; for example 1136 px at density 2.0 is 568 dp, giving
        // 1.0.
        this.unitHeight = this.screenHeight / this.density / 568;
        (new LevelDatabase(this.activity)).getLevels();
        // Screen width in dp divided by 1.2; for example 640 px at density 2.0 is 320 dp, giving
        // about 266.7, which becomes the bar width.
        this.unitWidth = this.screenWidth / this.density / 1.2f;
        // Used in dp both as the gap passed to ResultBarView and as the bar's height.
        this.spacing = 6.0f;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int lastNum;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<LessonInfo> lessonRows = this.lessons.get(position);
        LessonRowHolder lessonRow;
        // lastNum is -1 when there is no recycled row, so a fresh one is inflated. ResultBarView gets its
        // segment count at construction, which is why a count mismatch forces a new view.
        if (convertView != null) {
            lastNum = ((LessonRowHolder) convertView.getTag()).segmentCount;
        } else {
            lastNum = -1;
        }
        // a row is only reused when its bar has as many segments as this lesson has results
        if (convertView == null || lastNum != lessonRows.size()) {
            convertView = inflater.inflate(R.layout.level_score_row, parent, false);
            lessonRow = new LessonRowHolder();
            lessonRow.container = (FrameLayout) convertView.findViewById(R.id.frameLayout);
            lessonRow.container.getWidth();
            lessonRow.container.getHeight();
            lessonRow.container.getMeasuredWidth();
            lessonRow.container.getMeasuredHeight();
            lessonRow.titleText = new FontTextView(this.activity);
            lessonRow.titleText.setGravity(Gravity.CENTER);
            lessonRow.titleText.setTextColor(Color.WHITE);
            lessonRow.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    this.activity.getResources().getDimension(R.dimen.lesson_list_cell_title_font_size));
            // The layout size below is measured from this sample text, so every row's title gets
            // the same fixed size; the lesson's own title is set once the holder is ready.
            lessonRow.titleText.setText("Lesson - 1000.1000");
            FontTextView.Size textSize = lessonRow.titleText.measureSize(this.screenWidth);
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(Math.round(textSize.width), Math.round(textSize.height));
            // Large screens get a fixed 10 dp top margin, others 5 times unitHeight; the value is
            // in dp and is multiplied by density for pixels.
            float titleMarginTop = AppUtils.isLargeScreen(this.activity) ? 10 : this.unitHeight * 5;
            layout.setMargins(0, Math.round(titleMarginTop * this.density), 0, 0);
            lessonRow.titleText.setLayoutParams(layout);
            lessonRow.titleText.setGravity(Gravity.LEFT);
            lessonRow.container.addView(lessonRow.titleText);
            // The bar sits below the title with the margin repeated beneath it: at density 2.0, a
            // 5 dp margin and a 40 px title start it at 10 * 2 + 40 = 60 px.
            float barMarginTop = (titleMarginTop * this.density) * 2 + textSize.height;
            lessonRow.progressBar = new ResultBarView(this.activity, Math.round(this.unitWidth), Math.round(this.spacing),
                    lessonRows.size(), this.density);
            // Layout size in pixels: 266.7 dp * 2.0 rounds to 533 px wide, and 6 dp * 2.0 gives 12
            // px high.
            FrameLayout.LayoutParams layout2 = new FrameLayout.LayoutParams(Math.round(this.unitWidth * this.density), Math.round(this.spacing * this.density));
            layout2.setMargins(0, Math.round(barMarginTop), 0, 0);
            lessonRow.progressBar.setLayoutParams(layout2);
            lessonRow.container.addView(lessonRow.progressBar);
            lessonRow.segmentCount = lessonRows.size();
            convertView.setTag(lessonRow);
        } else {
            lessonRow = (LessonRowHolder) convertView.getTag();
        }

        // Unit and lesson numbers come from the first result only.
        LessonInfo lessonInfo = lessonRows.get(0);
        lessonRow.titleText.setText("Lesson - " + lessonInfo.unitNumber + "." + lessonInfo.lessonNumber);
        int i = 0;
        LevelDatabase.AnswerState[] values = LevelDatabase.AnswerState.values();
        for (LessonInfo item : lessonRows) {
            // answerCode is used as an AnswerState ordinal, so a value outside that enum's range
            // throws; i follows list order, giving segment i the color of the i-th result.
            lessonRow.progressBar.setBarColor(values[item.answerCode], i);
            i++;
        }
        return convertView;
    }

    static final class LessonRowHolder {

        FrameLayout container;
        FontTextView titleText;
        ResultBarView progressBar;
        int segmentCount;
    }
}
