/*
 * A horizontal row of equal bars, one per question, whose colors show each answer's state. The
 * constructor fixes the bar count and geometry, with a 2-unit gap between bars, and multiplies
 * every size and offset by scale. setResults recolors the whole row from a question list of the
 * same length.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.LevelDatabase.AnswerState;

public final class ResultBarView extends FrameLayout {
  private int barHeight;
  private float barWidth;
  private List<View> bars;
  private float scale;
  private int gap;  
  
  
  public ResultBarView(
    Context context, 
    int width, 
    int height, 
    int barCount, 
    float scale) {
    super(context);
    this.barHeight = height;
    this.gap = 2;
    this.scale = scale;
    // The width left after the gaps between bars is split evenly; width 200 and 10 bars give (200
    // − 18) / 10 = 18.2.
    this.barWidth = (float) (width - (barCount - 1) * gap) / (float)(barCount);
    
    this.bars = new ArrayList<View>();
    for (int i = 0; i < barCount; i++) {
      View bar = new View(context);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(barWidth * scale), Math.round(barHeight * scale));
      // Each bar's left offset is its index times bar width plus gap, then scaled; i = 3 at scale
      // 1.5 gives 3 × 20.2 × 1.5 = 90.9, which rounds to 91.
      int x = Math.round(i * (barWidth + gap) * scale);
      params.setMargins(x, 0, 0, 0);
      bar.setLayoutParams(params);
      bar.setBackgroundColor(Color.argb(255, 0x4d, 0x4d, 0x4d));
      bars.add(bar);
      this.addView(bar);
    }
  }  
    
  public boolean setBarColor(AnswerState state, int index) {    
    if (index >= bars.size())
      return false;
    
    View bar = bars.get(index);
    if (state == AnswerState.CORRECT) {            
      bar.setBackgroundColor(Color.argb(255, 255, 0, 0));
    } else if (state == AnswerState.INCORRECT) {
             bar.setBackgroundColor(Color.argb(255, 0x96, 0, 0));
    } else if (state == AnswerState.INIT) {
      bar.setBackgroundColor(Color.argb(255, 0x4d, 0x4d, 0x4d));
    }    
    return true;    
  }
  
  public boolean setResults(List<Question> questions) {
    // A list whose length differs from the bar count is rejected without changing any bar.
    if (questions.size() != bars.size()) {
      int s = questions.size();
      int t = bars.size();
      return false;
    }
    for (int i = 0;  i < questions.size(); i++) {
    Question w = questions.get(i);
      // The stored answerState is used directly as an index into AnswerState.values().
      this.setBarColor(AnswerState.values()[w.answerState], i);
    }
    return true;
  }
}
