/*
 * Adapts a list of IntTuple entries into rows with a level cell and a sub-level cell, sized from
 * the screen width. An entry whose subLevel is 0 shows the sub-level cell and has no click
 * handler. Other entries hide that cell, pick a background by subLevel and get a click listener. A
 * click opens the question screen for members or the purchase screen otherwise. Rows are reused
 * through a ViewHolder stored as the row tag.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenrenor.singsharp.screen.TrainingProgramQuestionScreen;

import java.util.ArrayList;

/**
 * The String items go to ArrayAdapter only for its count; each row's content comes from levels at
 * the same position, so both lists must be the same length.
 */
public final class LevelListAdapter extends ArrayAdapter<String> {
  private Point screenSize;
  
  final Activity activity;
  
  final ArrayList<IntTuple> levels;
  
  public LevelListAdapter(Activity activity, ArrayList<IntTuple> levels, String[] items) {
    super(activity, 2131361919, items);
    this.activity = activity;
    this.levels = levels;
    this.screenSize = AppUtils.getScreenSize(activity);
  }
  
  @Override
  public final View getView(final int position, View convertView, ViewGroup parent) {
    // Text is set on every call, but visibility, background, listener and sizes are applied only
    // when a row is first inflated. A reused row keeps those from the entry it was built for.
    LayoutInflater layoutInflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
    IntTuple intTuple = this.levels.get(position);
    ViewHolder vh;
    View row = convertView;
    if (row == null) {
      row = layoutInflater.inflate(2131361919, parent, false);
      vh = new ViewHolder();
      vh.levelCell = (FontTextView)row.findViewById(2131165626);
      vh.subLevelCell = (FontTextView)row.findViewById(2131165635);
      // In Android visibility values, 0 is VISIBLE and 8 is GONE.
      if (intTuple.subLevel.intValue() == 0) {
        vh.subLevelCell.setVisibility(0);
        vh.levelCell.setBackgroundResource(2131100123);
      } else {
        vh.subLevelCell.setVisibility(8);
        if (intTuple.subLevel.intValue() == 1) {
          vh.levelCell.setBackgroundResource(2131099809);
        } else {
          vh.levelCell.setBackgroundResource(2131099808);
        } 
        // The adapter's activity must be a TrainingSubLevelActivity, or this cast fails when a
        // cell is clicked. The listener looks up levels at the captured position, so it reflects
        // that list's current entry.
        vh.levelCell.setOnClickListener(new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                // members open the question screen, others are sent to the purchase screen
                if (((TrainingSubLevelActivity)LevelListAdapter.this.activity).isValidMember()) {
                  IntTuple clicked = LevelListAdapter.this.levels.get(position);
                  Intent intent = new Intent(LevelListAdapter.this.activity, TrainingProgramQuestionScreen.class);
                  // score is sent as levelId and level as subLevelId, which matches the
                  // "score.level" text shown in the cell.
                  intent.putExtra("levelId", clicked.score.toString());
                  intent.putExtra("subLevelId", clicked.level.toString());
                  LevelListAdapter.this.activity.startActivityForResult(intent, 0);
                } else {
                  Intent intent = new Intent(LevelListAdapter.this.activity, PurchaseActivity.class);
                  LevelListAdapter.this.activity.startActivity(intent);
                } 
              }
            });
      } 
      // On a 1080-pixel-wide screen: 8640/25 gives 345, *85/100 gives 293, *0.7/3 gives 68.37, and
      // truncation gives a 68-pixel square.
      vh.subLevelCell.getLayoutParams().width = (int)((this.screenSize.x << 3) / 25 * 85 / 100 * 0.7D / 3.0D);
      vh.subLevelCell.getLayoutParams().height = (int)((this.screenSize.x << 3) / 25 * 85 / 100 * 0.7D / 3.0D);
      // For the same 1080 width, the level cell is 561 wide. Its height is 293/5, which gives 58,
      // doubled by the shift to 116; shift binds after the division.
      vh.levelCell.getLayoutParams().width = this.screenSize.x * 13 / 25;
      vh.levelCell.getLayoutParams().height = ((this.screenSize.x << 3) / 25 * 85 / 100 / 5 << 1);
      row.setTag(vh);
    } else {
      vh = (ViewHolder)row.getTag();
    } 
    vh.levelCell.setText(new StringBuilder().append(String.valueOf(intTuple.score)).append(".").append(String.valueOf(intTuple.level)).toString());
    return row;
  }
  
  static final class ViewHolder {
    FontTextView levelCell;
    
    FontTextView subLevelCell;
  }
}
