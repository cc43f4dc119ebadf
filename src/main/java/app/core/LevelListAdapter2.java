/*
 * Builds one list row per level, showing a "Level N" header and up to five image-and-text slots
 * filled from that position's IntTuple list. Slot sizes come from the screen width read once in
 * the constructor. They are applied to the text views when a row is first inflated, and to an
 * image each time its slot is filled. Each bind first clears all five images and texts, then each
 * tuple writes into the slot chosen by its level. The adapter's count comes from the values array
 * given to ArrayAdapter, so both lists need at least that many entries.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TableRow;

import com.zenrenor.singsharp.R;

import java.util.ArrayList;

public final class LevelListAdapter2 extends ArrayAdapter<String> {

    private final Activity activity;
    /**
     * Header number for each position, read with get(position).
     */
    private final ArrayList<Integer> levelNumbers;
    /**
     * Per position, the tuples to show; each tuple's level field picks slot 1 to 5.
     */
    private ArrayList<ArrayList<IntTuple>> levelItems;
    /**
     * Read once here; every slot width below is derived from its x value.
     */
    private Point screenSize;

    public LevelListAdapter2(Activity activity, ArrayList<Integer> levelNumbers, ArrayList<ArrayList<IntTuple>> levelItems,
                             String[] values) {
        super(activity, R.layout.level_play_row, values);
        this.activity = activity;
        this.levelNumbers = levelNumbers;
        this.levelItems = levelItems;
        this.screenSize = AppUtils.getScreenSize(this.activity);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LevelRowHolder levelRow;

        // Only a fresh row does the view lookups and width setup; a recycled row gets its cached
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.level_play_row, parent, false);
            levelRow = new LevelRowHolder();
            levelRow.row1 = (TableRow) convertView.findViewById(R.id.row1);
            levelRow.row2 = (TableRow) convertView.findViewById(R.id.row2);
            levelRow.row3 = (TableRow) convertView.findViewById(R.id.row3);
            levelRow.headerText = (FontTextView) convertView.findViewById(R.id.tvTopic);
            levelRow.level1Image = (ImageView) convertView.findViewById(R.id.ivLevel1);
            levelRow.level2Image = (ImageView) convertView.findViewById(R.id.ivLevel2);
            levelRow.level3Image = (ImageView) convertView.findViewById(R.id.ivLevel3);
            levelRow.level4Image = (ImageView) convertView.findViewById(R.id.ivLevel4);
            levelRow.level5Image = (ImageView) convertView.findViewById(R.id.ivLevel5);
            int width = this.screenSize.x;
            width = this.screenSize.x;
            width = this.screenSize.x;
            levelRow.level1Text = (FontTextView) convertView.findViewById(R.id.tvLevel1);
            levelRow.level2Text = (FontTextView) convertView.findViewById(R.id.tvLevel2);
            levelRow.level3Text = (FontTextView) convertView.findViewById(R.id.tvLevel3);
            levelRow.level4Text = (FontTextView) convertView.findViewById(R.id.tvLevel4);
            levelRow.level5Text = (FontTextView) convertView.findViewById(R.id.tvLevel5);
            // Slot width is the screen width doubled, divided by 12, times 10, divided by 12, all
            // in integer steps: 1080 px gives 2160 / 12 = 180, then 1800 / 12 = 150 px.
            levelRow.level1Text.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
            levelRow.level2Text.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
            levelRow.level3Text.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
            levelRow.level4Text.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
            levelRow.level5Text.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
            convertView.setTag(levelRow);
        } else {
            levelRow = (LevelRowHolder) convertView.getTag();
        }

        // Done on every bind, whether the row is new or recycled.
        levelRow.row1.setVisibility(View.VISIBLE);
        levelRow.row2.setVisibility(View.VISIBLE);
        levelRow.row3.setVisibility(View.VISIBLE);
        levelRow.headerText.setTextColor(Color.WHITE);
        // Header text comes from levelNumbers, not from the values array.
        levelRow.headerText.setText("Level " + this.levelNumbers.get(position).toString());
        levelRow.headerText.setGravity(Gravity.LEFT);

        // Clearing first means slots with no matching tuple stay empty instead of showing what the
        // recycled row held before.
        levelRow.level1Image.setImageDrawable(null);
        levelRow.level2Image.setImageDrawable(null);
        levelRow.level3Image.setImageDrawable(null);
        levelRow.level4Image.setImageDrawable(null);
        levelRow.level5Image.setImageDrawable(null);
        levelRow.level1Text.setText("");
        levelRow.level2Text.setText("");
        levelRow.level3Text.setText("");
        levelRow.level4Text.setText("");
        levelRow.level5Text.setText("");
        int level;
        // Tuples with the same level overwrite each other in that slot, with the last one winning;
        // levels outside 1 to 5 fall to default and are skipped.
        for (final IntTuple item : this.levelItems.get(position)) {
            // Unboxing level throws NullPointerException if a tuple has no level.
            level = item.level;
            switch (level) {
                case 1:
                    levelRow.level1Image.setBackgroundColor(0xff2e2e2e);
                    // subLevel 1 shows the number glyph; any other value shows the cup glyph.
                    if (item.subLevel == 1) {
                        levelRow.level1Image.setImageResource(R.drawable.glyph_levelnum);
                    } else {
                        levelRow.level1Image.setImageResource(R.drawable.glyph_levelcup);
                    }
                    // The label is score, a dot, then level: a score of 7 in slot 2 reads "7.2"; a
                    // null score throws here.
                    levelRow.level1Text.setText(item.score.toString() + "." + item.level.toString());
                    levelRow.level1Image.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
                    // Height is the slot width scaled by 100 / 80 in integer math: 150 px becomes
                    // 15000 / 80 = 187 px.
                    levelRow.level1Image.getLayoutParams().height = ((this.screenSize.x << 1) / 12 * 10 / 12) * 100 / 80;
                    break;
                case 2:
                    levelRow.level2Image.setBackgroundColor(0xff2e2e2e);
                    if (item.subLevel == 1) {
                        levelRow.level2Image.setImageResource(R.drawable.glyph_levelnum);
                    } else {
                        levelRow.level2Image.setImageResource(R.drawable.glyph_levelcup);
                    }
                    levelRow.level2Text.setText(item.score.toString() + "." + item.level.toString());
                    levelRow.level2Image.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
                    levelRow.level2Image.getLayoutParams().height = ((this.screenSize.x << 1) / 12 * 10 / 12) * 100 / 80;
                    break;
                case 3:
                    levelRow.level3Image.setBackgroundColor(0xff2e2e2e);
                    if (item.subLevel == 1) {
                        levelRow.level3Image.setImageResource(R.drawable.glyph_levelnum);
                    } else {
                        levelRow.level3Image.setImageResource(R.drawable.glyph_levelcup);
                    }
                    levelRow.level3Text.setText(item.score.toString() + "." + item.level.toString());
                    levelRow.level3Image.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
                    levelRow.level3Image.getLayoutParams().height = ((this.screenSize.x << 1) / 12 * 10 / 12) * 100 / 80;
                    break;
                case 4:
                    levelRow.level4Image.setBackgroundColor(0xff2e2e2e);
                    if (item.subLevel == 1) {
                        levelRow.level4Image.setImageResource(R.drawable.glyph_levelnum);
                    } else {
                        levelRow.level4Image.setImageResource(R.drawable.glyph_levelcup);
                    }
                    levelRow.level4Text.setText(item.score.toString() + "." + item.level.toString());
                    levelRow.level4Image.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
                    levelRow.level4Image.getLayoutParams().height = ((this.screenSize.x << 1) / 12 * 10 / 12) * 100 / 80;
                    break;
                case 5:
                    levelRow.level5Image.setBackgroundColor(0xff2e2e2e);
                    if (item.subLevel == 1) {
                        levelRow.level5Image.setImageResource(R.drawable.glyph_levelnum);
                    } else {
                        levelRow.level5Image.setImageResource(R.drawable.glyph_levelcup);
                    }
                    levelRow.level5Text.setText(item.score.toString() + "." + item.level.toString());
                    levelRow.level5Image.getLayoutParams().width = (this.screenSize.x << 1) / 12 * 10 / 12;
                    levelRow.level5Image.getLayoutParams().height = ((this.screenSize.x << 1) / 12 * 10 / 12) * 100 / 80;
                    break;
                default:
                    break;
            }
        }
        return convertView;
    }

    /**
     * Caches the three table rows, the header, and the image and text view of each of the five
     * slots, so that binding a recycled row skips findViewById.
     */
    static final class LevelRowHolder {

        TableRow row1;
        TableRow row2;
        TableRow row3;
        FontTextView headerText;
        ImageView level1Image;
        ImageView level2Image;
        ImageView level3Image;
        ImageView level4Image;
        ImageView level5Image;
        FontTextView level1Text;
        FontTextView level2Text;
        FontTextView level3Text;
        FontTextView level4Text;
        FontTextView level5Text;
    }
}
