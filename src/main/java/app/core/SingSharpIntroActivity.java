/*
 * Eight-page introduction pager with a radio-button indicator kept in step both ways: checking a
 * radio button moves the pager to the matching page, and selecting a page checks its radio button.
 * The indicator is shown on pages 0 to 6 and hidden on the last page. Both listeners read the
 * pageSelector and pager fields only when they fire, so those fields must be set by then, and
 * onDestroy clears them. goToNextPage advances one page, and letStart leaves by back navigation.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

public class SingSharpIntroActivity extends PurchaseActivity2 
{
    private RadioGroup pageSelector;
    /**
     * Eight entries, matching the eight radio buttons and the eight page cases below; only the
     * length is read here, as the adapter's page count.
     */
    public static final Integer[] pageImageIds = 
        {
            R.drawable.singsharp_intro_1,
            R.drawable.singsharp_intro_2,
            R.drawable.singsharp_intro_3,
            R.drawable.singsharp_intro_4,
            R.drawable.singsharp_intro_5,
            R.drawable.singsharp_intro_6,
            R.drawable.singsharp_intro_7,
            R.drawable.singsharp_intro_8
        };
    private PagerView pager;
    private SingSharpPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_webview2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        adapter = new SingSharpPagerAdapter(getPageFragmentManager(), pageImageIds.length);
        pageSelector = (RadioGroup)findViewById(R.id.radio_group);
        // Registered before the pager is looked up; it reads the pager field only when a check
        // change actually happens.
        pageSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Reads the group's checked id instead of checkedId. radio_buttonN maps to page N
                // - 1, e.g. radio_button3 to page 2, while any other id, such as -1 after the
                // group is cleared, moves nothing.
                switch(pageSelector.getCheckedRadioButtonId())
                {
                    case R.id.radio_button1 :
                        pager.setCurrentItem(0);
                        break;
                        
                    case R.id.radio_button2 :
                        pager.setCurrentItem(1);
                        break;
                        
                    case R.id.radio_button3 :
                        pager.setCurrentItem(2);
                        break;
                
                    case R.id.radio_button4 :
                        pager.setCurrentItem(3);
                        break;
                        
                    case R.id.radio_button5 :
                        pager.setCurrentItem(4);
                        break;
                        
                    case R.id.radio_button6 :
                        pager.setCurrentItem(5);
                        break;
                        
                    case R.id.radio_button7 :
                        pager.setCurrentItem(6);
                        break;
                        
                    case R.id.radio_button8 :
                        pager.setCurrentItem(7);
                        break;
                }
            }
        });
        pager = (PagerView)findViewById(R.id.viewpager);
        rootView = pager;
        pager.setOnPageChangeListener(new PagerView.OnPageChangeListener()
        {
            @Override
            public final void onPageScrollStateChanged(int state) {}

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
            {
            }

            @Override
            public final void onPageSelected(int position) 
            {
                // Position N checks radio_buttonN+1, e.g. page 2 checks radio_button3. When that
                // differs from the current check, check fires the radio listener above, which asks
                // the pager for the page it is already on. Positions outside 0 to 7 leave the
                // indicator unchanged.
                switch(position)
                {
                    case 0 :
                        pageSelector.check(R.id.radio_button1);
                        pageSelector.setVisibility(View.VISIBLE);
                        break;
                        
                    case 1 :
                        pageSelector.check(R.id.radio_button2);
                        pageSelector.setVisibility(View.VISIBLE);
                        break;
                        
                    case 2 :
                        pageSelector.check(R.id.radio_button3);
                        pageSelector.setVisibility(View.VISIBLE);
                        break;
                
                    case 3 :
                        pageSelector.check(R.id.radio_button4);
                        pageSelector.setVisibility(View.VISIBLE);
                        break;
                        
                    case 4 :
                        pageSelector.check(R.id.radio_button5);
                        pageSelector.setVisibility(View.VISIBLE);
                        break;
                        
                    case 5 :
                        pageSelector.check(R.id.radio_button6);
                        pageSelector.setVisibility(View.VISIBLE);
                        break;
                        
                    case 6 :
                        pageSelector.check(R.id.radio_button7);
                        pageSelector.setVisibility(View.VISIBLE);
                        break;
                        
                    // On the last page the indicator is hidden, while its checked button still
                    // tracks the page.
                    case 7 :
                        pageSelector.check(R.id.radio_button8);
                        pageSelector.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        pager.setAdapter(adapter);
        getApplication();
	}

    public void goToNextPage(View v)
    {
        // The next index is one past the current page, e.g. page 3 goes to 4.
        int currentItem = pager.currentItem + 1;
        pager.setCurrentItem(currentItem);
    }
    
    public void letStart(View v)
    {
        // Leaves the intro through the normal back path.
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
    
    public static final class SingSharpPagerAdapter extends PageAdapter
    {
        /**
         * Page count is fixed at construction; each page is an ImageButtonFragment built from its
         * position alone.
         */
        private final int pageCount;
        
        public SingSharpPagerAdapter(FragmentManagerBase fm, int pageCount)
        {
            super(fm);
            this.pageCount = pageCount;
        }
        
        @Override
        public final int getCount() { return pageCount; }

        @Override
        public final BaseFragment getItem(int position) 
        {
            return ImageButtonFragment.newInstance(position);
        }
    }
}
