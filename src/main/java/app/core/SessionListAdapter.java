/*
 * Builds one list row per DailySummary in sessions, showing its date, a nested list of that day's
 * lesson records grouped by level, and the warm-up and singing durations. getView picks the
 * records whose date equals the session date through the DateFilter, then groupBySession splits
 * them into runs of the same level. It hands those groups to a LessonListAdapter on the row's
 * inner ListView and resizes that ListView to fit all its rows. The row count comes from the
 * constructor's items, while each position indexes sessions, so items must not be longer than
 * sessions.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableRow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public final class SessionListAdapter extends ArrayAdapter<String> {
   private final Activity activity;
   private final ArrayList<DailySummary> sessions;
   private final ArrayList<LessonInfo> records;
   private DateFilter<LessonInfo> filter;

   public SessionListAdapter(Activity activity, ArrayList<DailySummary> sessions, ArrayList<LessonInfo> records, String[] items) {
      super(activity, 2131361911, items);
      this.activity = activity;
      this.sessions = sessions;
      this.records = records;
      // Date.equals is an exact comparison, so a record's date and the session date must match to
      // the millisecond.
      this.filter = new DateFilter<LessonInfo>() {
         @Override
         public final boolean test(LessonInfo record, Date date) {
            return record.date.equals(date);
         }
      };
   }

   // splits consecutive records into groups of the same level
   private static ArrayList<ArrayList<LessonInfo>> groupBySession(ArrayList<LessonInfo> records) {
      ArrayList<ArrayList<LessonInfo>> groups = new ArrayList<>();
      ArrayList<LessonInfo> group = new ArrayList<>();
      // Only neighbouring records with equal levels are merged; levels 1, 1, 2, 1 give three
      // groups, [1, 1], [2] and [1].
      int currentLevel = 0;

      for(int index = 0; index < records.size(); index++) {
         if(records.get(index).level.intValue() != currentLevel) {
            if(currentLevel != 0) {
               groups.add(group);
            }

            currentLevel = records.get(index).level.intValue();
            group = new ArrayList<>();
         }

         group.add(records.get(index));
      }

      // The last run is added after the loop, since inside the loop only a change of level adds a
      // group.
      if(group.size() > 0) {
         groups.add(group);
      }

      return groups;
   }

   // sizes the list view to the total height of its rows
   private static boolean fitListViewHeight(ListView listView) {
      ListAdapter adapter = listView.getAdapter();
      boolean resized = false;
      if(adapter != null) {
         int count = adapter.getCount();
         int totalHeight = 0;

         for(int index = 0; index < count; index++) {
            View row = adapter.getView(index, null, listView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both dimensions, so each row
            // reports its natural height.
            row.measure(0, 0);
            totalHeight += row.getMeasuredHeight();
         }

         int dividerHeight = listView.getDividerHeight();
         resized = true;
         ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
         // Dividers fall only between rows; 3 rows of 50 px with 2 px dividers give 150 + 2*2 =
         // 154.
         layoutParams.height = totalHeight + dividerHeight * (count - 1);
         listView.setLayoutParams(layoutParams);
         listView.requestLayout();
      }

      return resized;
   }

   private static <T> Collection<T> filterByDate(Collection<T> items, DateFilter<T> filter, Date date) {
      Collection<T> matches = new ArrayList<>();

      for(T item : items) {
         if(filter.test(item, date)) {
            matches.add(item);
         }
      }

      return matches;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
      ViewHolder holder;
      View view = convertView;
      // A recycled row reuses the holder kept in its tag and skips the findViewById lookups.
      if(view == null) {
         view = inflater.inflate(2131361909, parent, false);
         holder = new ViewHolder();
         holder.warmUpText = (FontTextView)view.findViewById(2131165620);
         holder.warmUpText.setTypeface(Typeface.DEFAULT_BOLD);
         holder.singText = (FontTextView)view.findViewById(2131165619);
         holder.singRow = (TableRow)view.findViewById(2131165543);
         holder.warmUpRow = (TableRow)view.findViewById(2131165521);
         holder.list = (ListView)view.findViewById(2131165379);
         view.setTag(holder);
      } else {
         holder = (ViewHolder)view.getTag();
      }

      DateFormat format = new SimpleDateFormat("MMM dd, yyyy");
      this.sessions.get(position);
      this.sessions.get(position);
      this.sessions.get(position);
      this.records.size();
      holder.warmUpText.setText(format.format(this.sessions.get(position).date));
      ArrayList<LessonInfo> dayRecords = new ArrayList<>(filterByDate(this.records, this.filter, this.sessions.get(position).date));
      // 0 is View.VISIBLE and 8 is View.GONE, so a day with no records gives up that table row's
      // space entirely.
      if(dayRecords.size() > 0) {
         dayRecords.size();
         holder.singRow.setVisibility(0);
         ArrayList<ArrayList<LessonInfo>> groups = groupBySession(dayRecords);
         String[] items = new String[groups.size()];

         // These strings only give the inner adapter its count, one per group.
         for(int index = 0; index < items.length; index++) {
            items[index] = String.valueOf(index);
         }

         LessonListAdapter lessonAdapter = new LessonListAdapter(this.activity, groups, items);
         if(holder.list != null) {
            holder.list.setAdapter(lessonAdapter);
         }

         fitListViewHeight(holder.list);
      } else {
         holder.singRow.setVisibility(8);
      }

      String durations = "";
      if(this.sessions.get(position).warmUpSeconds.intValue() > 0) {
         double seconds = (double)this.sessions.get(position).warmUpSeconds.intValue();
         // Rounded to tenths of a minute: 95 s is 1.583 min, times 10 is 15.83, which rounds to 16
         // and gives 1.6 min.
         double tenthsOfMinutes = (double)Math.round(seconds / 60.0D * 10.0D);
         durations = "" + "Warm Up - " + tenthsOfMinutes / 10.0D + " min";
      }

      if(this.sessions.get(position).singSeconds.intValue() > 0) {
         // The line separator is added only when warm-up text is already present, so a single
         // duration has no leading line break.
         if(durations.length() > 0) {
            durations = durations + System.getProperty("line.separator");
         }

         double seconds = (double)this.sessions.get(position).singSeconds.intValue();
         double tenthsOfMinutes = (double)Math.round(seconds / 60.0D * 10.0D);
         durations = durations + "Sing Songs - " + tenthsOfMinutes / 10.0D + " min";
      }

      // The duration row is hidden when both durations are zero.
      if(durations.length() > 0) {
         holder.singText.setText(durations);
         holder.warmUpRow.setVisibility(0);
      } else {
         holder.warmUpRow.setVisibility(8);
      }

      return view;
   }

   /**
    * The test used by filterByDate; the adapter's own instance matches records by equal date.
    */
   public interface DateFilter<T> {
      boolean test(T item, Date date);
   }

   /**
    * Holds a row's child views and is stored as the row's tag.
    */
   static final class ViewHolder {
      ListView list;
      FontTextView warmUpText;
      TableRow warmUpRow;
      TableRow singRow;
      FontTextView singText;
   }
}
