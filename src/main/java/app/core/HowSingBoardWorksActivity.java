/*
 * Two-page image walkthrough. The adapter's page count comes from pageImageIds' length, the pager
 * builds one ImageFragment per position, and the radio-button page indicator is hidden.
 * goToNextPage advances one page, and done leaves the screen by back navigation.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

public class HowSingBoardWorksActivity extends PurchaseActivity2 
{
    private RadioGroup pageSelector;
    /**
     * Only the length is read here, and it fixes the adapter's page count.
     */
    public static final Integer[] pageImageIds = 
        {
            R.drawable.board_intro_1,
            R.drawable.board_intro_2
        };
    private PagerView pager;
    private BoardPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_webview2);
        getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        adapter = new BoardPagerAdapter(getPageFragmentManager(), pageImageIds.length);
        pager = (PagerView)findViewById(R.id.viewpager);
        rootView = pager;

        pager.setAdapter(adapter);
        
        pageSelector = (RadioGroup)findViewById(R.id.radio_group);
        // The page indicator stays hidden on this screen, and nothing here makes it visible again.
        pageSelector.setVisibility(View.INVISIBLE);
        getApplication();
	}

    public void goToNextPage(View v)
    {
        // The next index is the current one plus one, e.g. page 0 goes to page 1.
        int currentItem = pager.currentItem + 1;
        pager.setCurrentItem(currentItem);
    }
    
    public void done(View v)
    {
        onBackPressed();
    }
    
    @Override
    public void onDestroy()
    {
        adapter = null;
        pageSelector = null;
        super.onDestroy();
        pager = null;
    }
    
    public static final class BoardPagerAdapter extends PageAdapter
    {
        /**
         * Fixed at construction and returned unchanged by getCount.
         */
        private final int pageCount;
        
        public BoardPagerAdapter(FragmentManagerBase fm, int pageCount)
        {
            super(fm);
            this.pageCount = pageCount;
        }
        
        @Override
        public final int getCount() { return pageCount; }

        @Override
        public final BaseFragment getItem(int position) 
        {
            // Each page fragment is built from its position alone.
            return ImageFragment.newInstance(position);
        }
    }
}
