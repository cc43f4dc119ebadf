/*
 * Shows membership prices and benefits in a fragment. newInstance stores four price strings in the
 * arguments bundle, and onCreateView reads them back after it has found its views. onCreateView
 * also sizes the info button and banner from the screen width, and it hides the promotion rows for
 * a valid member. setPrices writes only to views that exist, so calls before onCreateView or after
 * onDestroyView have no effect. The dialog field is set from outside this class and is used when
 * the info button is clicked.
 */
package app.core;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

public final class PriceFragment extends Fragment
{
    private FontTextView oneSongTitle, fiveSongTitle, tenSongTitle, joinMemTitle, benefitsTitle;
    private FontTextView oneSongPriceView, fiveSongPriceView, tenSongPriceView, joinMemPriceView;
    private FontTextView benefitsView;
    private Point screenSize;
    private ImageView banner;
    private ImageView infoButton;
    private TableRow promoRowOne;
    private TableRow promoRowTwo;
    private MembershipManager membershipChecker;
    OverlayListener dialog;
    public static int priceSeed = 19878;

    /**
     * The keys written here must match the keys onCreateView reads back; a mismatched key gives a
     * null price.
     */
    public static PriceFragment newInstance(String oneSongPrice,
                                            String fiveSongPrice,String tenSongPrice,String joinMemPrice)
    {
        PriceFragment fragment = new PriceFragment();
        Bundle args = new Bundle();
        args.putString("oneSongPrice", oneSongPrice);
        args.putString("fiveSongPrice", fiveSongPrice);
        args.putString("tenSongPrice", tenSongPrice);
        args.putString("joinMemPrice", joinMemPrice);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each view is null-checked because the views exist only between onCreateView and
     * onDestroyView.
     */
    public final void setPrices(String oneSongPrice, String fiveSongPrice,String tenSongPrice,String joinMemPrice)
    {
        if (this.oneSongPriceView != null)
        {
            this.oneSongPriceView.setText(oneSongPrice);
        }
        if (this.fiveSongPriceView != null)
        {
            this.fiveSongPriceView.setText(fiveSongPrice);
        }
        if (this.tenSongPriceView != null)
        {
            this.tenSongPriceView.setText(tenSongPrice);
        }
        if (this.joinMemPriceView != null)
        {
            this.joinMemPriceView.setText(joinMemPrice);
        }
    }

    public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Fallback values, used only when the fragment was created without an arguments bundle.
        String oneSongPriceStr = "";
        String fiveSongPriceStr = "";
        String tenSongPriceStr = "";
        String joinMemPriceStr = "";
        View returnView;
        // The inflated view is built from the layout below, not from the result of this super
        // call.
        super.onCreateView(inflater, container, savedInstanceState);
        returnView = inflater.inflate(R.layout.fragment_membership_benefit, container, false);

        infoButton = (ImageView)returnView.findViewById(R.id.info_button);
        this.banner = (ImageView) returnView.findViewById(R.id.imageView2);
        this.oneSongTitle = (FontTextView) returnView.findViewById(R.id.textView7);
        this.fiveSongTitle = (FontTextView) returnView.findViewById(R.id.textView3);
        this.tenSongTitle = (FontTextView) returnView.findViewById(R.id.tennotes);
        this.oneSongPriceView = (FontTextView) returnView.findViewById(R.id.textView8);
        this.fiveSongPriceView = (FontTextView) returnView.findViewById(R.id.textView4);
        this.tenSongPriceView = (FontTextView) returnView.findViewById(R.id.tennotesprice);
        this.joinMemTitle = (FontTextView) returnView.findViewById(R.id.textView9);
        this.joinMemPriceView = (FontTextView) returnView.findViewById(R.id.textView10);
        this.benefitsView = (FontTextView) returnView.findViewById(R.id.textView11);
        this.benefitsTitle = (FontTextView)returnView.findViewById(R.id.textView26);
        this.promoRowOne = (TableRow) returnView.findViewById(R.id.membership_promo_row_one);
        this.promoRowTwo = (TableRow) returnView.findViewById(R.id.membership_promo_row_two);
        this.screenSize = AppUtils.getScreenSize(this.getActivity());
        // The info button is a square one twelfth of the screen width; 1080 pixels gives 90 by 90.
        this.infoButton.getLayoutParams().width = (screenSize.x/12);
        this.infoButton.getLayoutParams().height = (screenSize.x/12);
        // The banner takes 90% of the width at a 380:80 ratio; 1080 pixels gives a width of 972
        // and a height of 972 * 80 / 380 = 204.6, truncated to 204.
        this.banner.getLayoutParams().width = (int) (((double) this.screenSize.x) * 0.9d);
        this.banner.getLayoutParams().height = (int) (((double) this.screenSize.x) * 0.9d * 80.0d / 380.0d);
        // Must run after the price views are found; earlier, setPrices would skip every view as
        // null.
        this.setPrices(
                this.getArguments() != null ? this.getArguments().getString("oneSongPrice") : oneSongPriceStr,
                this.getArguments() != null ? this.getArguments().getString("fiveSongPrice") : fiveSongPriceStr,
                this.getArguments() != null ? this.getArguments().getString("tenSongPrice") : tenSongPriceStr,
                this.getArguments() != null ? this.getArguments().getString("joinMemPrice") : joinMemPriceStr
        );
        this.oneSongTitle.setFontType(FontTextView.FontWeight.Regular,1);
        this.fiveSongTitle.setFontType(FontTextView.FontWeight.Regular,1);
        this.tenSongTitle.setFontType(FontTextView.FontWeight.Regular,1);
        this.joinMemTitle.setFontType(FontTextView.FontWeight.Regular,1);
        this.benefitsTitle.setFontType(FontTextView.FontWeight.Regular,1);
        this.oneSongPriceView.setFontType(FontTextView.FontWeight.Regular,1);
        this.fiveSongPriceView.setFontType(FontTextView.FontWeight.Regular,1);
        this.tenSongPriceView.setFontType(FontTextView.FontWeight.Regular,1);
        this.joinMemPriceView.setFontType(FontTextView.FontWeight.Regular,1);
        this.benefitsView.setFontType(FontTextView.FontWeight.Regular, 1);
        // The text is built with \n breaks and then rewritten with the platform line separator
        // before display.
        String benefits = "BENEFITS:" + "\n" +"20 SONGS (200 TOKENS)" + "\n" + "Ads Free" + "\n" +"Training Program"+ "\n" + "Extra Free Warm Up";
        this.getActivity();
        this.benefitsView.setText(benefits.replace("\n", System.getProperty("line.separator")));
        this.infoButton.setOnClickListener(new View.OnClickListener()
        {
            // Hides the info layout and then asks the host overlay to close; this needs dialog to
            // be assigned before the click.
            public final void onClick(View v)
            {
                ((LinearLayout) PriceFragment.this.getView().findViewById(R.id.info_layout)).setVisibility(View.INVISIBLE);

                PriceFragment.this.dialog.hideOverlay();
            }
        });
        // The activity is passed as both arguments; only a ValidMember status hides the two
        // promotion rows, which are null-checked in case the layout lacks them.
        this.membershipChecker = new MembershipManager(this.getActivity(), this.getActivity());
        MembershipManager.MembershipStatus status = this.membershipChecker.getStatus();
        if (status == MembershipManager.MembershipStatus.ValidMember)
        {
            if (this.promoRowOne != null)
            {
                this.promoRowOne.setVisibility(View.GONE);
            }
            if (this.promoRowTwo != null)
            {
                this.promoRowTwo.setVisibility(View.GONE);
            }
        }
        return returnView;
    }

    /**
     * Dropping every view reference turns later setPrices calls into no-ops until the view is
     * created again.
     */
    public final void onDestroyView()
    {
        this.screenSize = null;
        this.infoButton = null;
        this.banner = null;
        this.oneSongTitle = null;
        this.fiveSongTitle = null;
        this.tenSongTitle = null;
        this.oneSongPriceView = null;
        this.fiveSongPriceView = null;
        this.tenSongPriceView = null;
        this.joinMemTitle = null;
        this.joinMemPriceView = null;
        this.benefitsView = null;
        this.benefitsTitle = null;
        this.promoRowOne = null;
        this.promoRowTwo = null;
        this.membershipChecker = null;
        super.onDestroyView();
    }

    public final void onResume()
    {
        super.onResume();
    }

    /**
     * The overlay listener outlives the view and is cleared only here, when the fragment itself is
     * destroyed.
     */
    public void onDestroy()
    {
        this.dialog = null;
        super.onDestroy();
    }
}
