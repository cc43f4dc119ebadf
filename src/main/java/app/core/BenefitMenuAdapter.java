/*
 * Builds a list of menu rows, each a single label sized from the screen width and given a
 * background and a click action chosen by an integer code from the items list. The ArrayAdapter
 * base is fed the types array, so that array's length sets the row count, while getView reads the
 * code for the same position from items. Clicking a row calls showWait on the hosting activity,
 * which must be a BaseActivity, and then starts the matching activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class BenefitMenuAdapter extends ArrayAdapter<String> {
    static final class ViewHolder {
    	TextView label;
    }

    /**
     * Read once in the constructor; getView sizes each newly inflated row from its x value.
     */
    private Point screenSize;
    final Activity activity;
    /**
     * Row codes indexed by list position; it must hold at least as many entries as the types array
     * given to the base class.
     */
    private final ArrayList<Integer> items;

    public BenefitMenuAdapter(Activity activity, ArrayList<Integer> items, String[] types) {
        super(activity, R.layout.purchase_fragment, types);
        this.activity = activity;
        this.items = items;
        screenSize = AppUtils.getScreenSize(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reuse views
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.purchase_list_entry, parent, false);

            // Configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.label = (FontTextView) rowView.findViewById(R.id.textView1);
            // Integer arithmetic runs left to right: a 1080 px wide screen gives 6480/7 = 925 px
            // wide and then 925*90/500 = 166 px high, a 500:90 label shape.
            viewHolder.label.getLayoutParams().width = (int) screenSize.x*6/7;
            viewHolder.label.getLayoutParams().height = (int) screenSize.x*6/7*90/500;
            rowView.setTag(viewHolder);
        }

        // Fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        int type = items.get(position);

        // Codes other than 1 to 4 match no case, so a recycled row keeps the background and
        // listener it was given for an earlier position.
        switch (type) {
            case 1:	// song history
            	holder.label.setBackgroundResource(R.drawable.xml_button_songhistory);
            	holder.label.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					((BaseActivity) activity).showWait();
    					Intent intent = new Intent(activity, SongHistoryActivity.class);
    		        	activity.startActivity(intent);
    				}
            	});
            	break;
            case 2: // stats chart
            	holder.label.setBackgroundResource(R.drawable.xml_button_statschart);
            	holder.label.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					((BaseActivity) activity).showWait();
    					Intent intent = new Intent(activity, StatsChartActivity.class);
    		        	activity.startActivity(intent);
    				}
            	});
            	break;
            case 3: // history
            	holder.label.setBackgroundResource(R.drawable.xml_button_history);
            	holder.label.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					((BaseActivity) activity).showWait();
    					Intent intent = new Intent(activity, HistoryActivity.class);
    		        	activity.startActivity(intent);
    				}
            	});
            	break;
            case 4: // songs
            	holder.label.setBackgroundResource(R.drawable.xml_button_songs);
            	holder.label.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					((BaseActivity) activity).showWait();
    					Intent intent = new Intent(activity, SongListActivity.class);
    		        	activity.startActivity(intent);
    				}
            	});
            	break;
        }

        return rowView;
    }
}
