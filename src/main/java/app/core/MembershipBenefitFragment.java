/*
 * Shows one page of a membership benefit sequence hosted by a PurchaseActivity, choosing what to
 * build from the page index passed in the arguments. Index 8 builds a join-now prompt in code: a
 * dialog image, a join button with duration and price text over it, and later and restore buttons
 * below, all sized from screen metrics stored in the inherited fields. Index 0 adds a next button
 * over the layout image, and other indexes show only that image. onActivityCreated then sets the
 * page image from PurchaseActivity.pageTitleIds and wires taps to advance the page, and onDestroy
 * drops the view references.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrenor.singsharp.core.SingSharpApplication;

public final class MembershipBenefitFragment extends ViewCleanupFragment {
	
  private ImageView imageView;
  private int benefitIndex;
  private ImageView nextButton;
  private ImageView benefitImage;
  private ImageView joinNowButton;
  private ImageView laterButton;
  private ImageView restoreButton;
  private TextView titleText;
  private TextView priceText;
  private FrameLayout container;
  
  private String duration;
  private String price;
  private String alreadyMember;
  private String acctEmail;

  /**
   * Arguments go under fixed keys that onCreate reads back; the title is stored but onCreate keeps
   * it in no field.
   */
  public static MembershipBenefitFragment newInstance(
      int resId, String title, String price, String alreadyMember, String acctEmail) {
    MembershipBenefitFragment fragment = new MembershipBenefitFragment();
    Bundle args = new Bundle();
    args.putInt("resId", resId);
    args.putString("title", title);
    args.putString("price", price);
    args.putString("isalreadymember", alreadyMember);
    args.putString("acctEmail", acctEmail);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // retrieve the index of image page
    benefitIndex = getArguments() != null ? getArguments().getInt("resId") : -1;
    String temp = "MembershipBenefitFragment onCreate title: " + getArguments();
    if (temp != null) {
    	String title = getArguments().getString("title");
    }
    temp = "MembershipBenefitFragment onCreate price: " + getArguments();
    if (temp != null) {
	    String price = getArguments().getString("price");
    }
    getActivity();
    // Fixed non-empty text, so the failure check in onCreateView turns only on the price.
    duration = "1 Year";
    price = getArguments() != null ? getArguments().getString("price") : "";
    alreadyMember = getArguments() != null ? getArguments().getString("isalreadymember") : "";
    acctEmail = getArguments() != null ? getArguments().getString("acctEmail") : "";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View rootView = null;
    // load the layout of this fragment
    rootView = inflater.inflate(R.layout.membership_shop_template, container, false);
    
    this.container = (FrameLayout) rootView.findViewById(R.id.main_container);
    
    // over-write global variables according to the screen size
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    // These inherited fields are shared with ViewCleanupFragment and must be filled before any of
    // the layout math below.
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;
    density = displayMetrics.density;

    // calculate the scaling factor
    float widthScaleFactor = screenWidth / density / 320.0f;
    // Against a 320 x 480 dp base, a 1080 x 1920 px screen at density 3 is 360 x 640 dp, so the
    // width factor is 1.125 and this one 1.333; the smaller, 1.125, becomes scaleFactor so a
    // layout scaled by it fits both ways.
    float heightScaleFactor = screenHeight / density / 480.0f;
    scaleFactor = widthScaleFactor < heightScaleFactor ? widthScaleFactor: heightScaleFactor; // pick the smaller factor
    float factor1dot5 = 1.5f;
    // clampedScale sizes only the next button; positions still use the unclamped scaleFactor.
    clampedScale = scaleFactor > factor1dot5 ? factor1dot5 : scaleFactor; // set a max scale limit

    if (benefitIndex == 8) {	// join now prompt
		// scale against a 320 x 568 dp screen, taking the larger factor
		float promptScale = screenWidth / density / 320.0f;
		// For the 360 x 640 dp example this is 640/568 = 1.127, which beats 1.125 and becomes
		// promptScale.
		float promptHeightScale = screenHeight / density / 568.0f;
		if (promptScale > promptHeightScale) {
			promptHeightScale = promptScale;
		}
		promptScale = promptHeightScale;
		
		// 268 x 217 dp scaled, about 906 x 734 px for the example; large screens replace this with
		// a fixed 402 x 326 dp and double the buttons and text instead.
		float imageWidth = 268.0f * promptScale * density;
		float imageHeight = 217.0f * promptScale * density;
		float elementScale;
		
		if (AppUtils.isLargeScreen(getActivity())) {
			imageWidth = 402.0f * density;
			imageHeight = 326.0f * density;
			elementScale = 2.0f;
		} else {
			elementScale = promptScale;
		}
		
		// place benefitImage
		float topMarginForImage = (0.15f)*screenHeight;
      	// The image is centred horizontally and starts 15% down the screen, 288 px on a 1920 px
      	// screen.
      	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
              (int) (Math.round(imageWidth)), (int) Math.round(imageHeight));
      	params.setMargins((int) Math.round((screenWidth - imageWidth) / 2.0f), (int) Math.round(topMarginForImage), 0, 0);

		benefitImage = new ImageView(getActivity());
		benefitImage.setImageResource(R.drawable.membership_dialog);
		benefitImage.setScaleType(ImageView.ScaleType.FIT_XY);
        benefitImage.setLayoutParams(params);
		this.container.addView(benefitImage);
		
		// place buttons
		float buttonWidth = 260.0f * elementScale * density;
		// The join button area is 260 x 97.5 dp times elementScale, about 879 x 330 px for the
		// example; the later and restore buttons are each half that width.
		float buttonHeight = 97.5f * elementScale * density;
		
		float laterWidth = density * 130.0f * elementScale;
		float laterHeight = density * 35.0f * elementScale;
		
      	// Both bottom buttons share one row whose bottom sits as far above the screen bottom as
      	// the image top sits below the top: 1920 - 288 - 118 = 1514 px down, with a left edge of
      	// (1080 - 879) / 2 = 100 px.
      	float leftMarginForLater = (screenWidth - buttonWidth) / 2.0f;
      	float topMarginForLater = (screenHeight - topMarginForImage - laterHeight);
      	
      	// Restore gets its own params because params is reassigned for the later button below;
      	// restore sits at the left end of the row.
      	FrameLayout.LayoutParams restoreParams = new FrameLayout.LayoutParams((int) (Math.round(laterWidth)), (int) Math.round(laterHeight));
      	restoreParams.setMargins((int) Math.round(leftMarginForLater), (int) Math.round(topMarginForLater), 0, 0);
      	// Later logs the choice and then backs out of the purchase activity.
      	laterButton = new ImageView(getActivity());
      	laterButton.setImageResource(R.drawable.xml_membership_dialog_btn_later);
      	laterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// send analytics event
	            SingSharpApplication app = (SingSharpApplication) getActivity().getApplication();
				app.logEvent(
						"Membership Event",
						"Join Membership in Training Package Benefit Page",
						"Later");		
				((PurchaseActivity) getActivity()).onBackPressed();
			}
        });
    	params = new FrameLayout.LayoutParams((int) (Math.round(laterWidth)), (int) Math.round(laterHeight));
    	// Right-aligns later with the join button span: 100 + 879 - 439 = 540 px.
    	params.setMargins((int) Math.round(leftMarginForLater + buttonWidth - laterWidth), (int) Math.round(topMarginForLater), 0, 0);
      	laterButton.setScaleType(ImageView.ScaleType.FIT_XY);
      	laterButton.setLayoutParams(params);
      	this.container.addView(laterButton);
      	
      	restoreButton = new ImageView(getActivity());
      	restoreButton.setImageResource(R.drawable.xml_membership_dialog_btn_restore);
      	// Members get a notice and then the activity finishes; non-members, with or without an
      	// account email, get a notice and are then sent to AccountActivity with the restore extra.
      	// Each listener class handles the button tap and also implements the dialog callback,
      	// passing itself to the dialog helper beside the OK string so the same object receives the
      	// follow-up.
      	if (alreadyMember.equals("1")) {
      		class RestoreMemberListener implements View.OnClickListener, DialogInterface.OnClickListener {
    		    private MembershipBenefitFragment fragment;
    		    
    		    RestoreMemberListener(MembershipBenefitFragment fragment) {
    		        super();
    		        this.fragment = fragment;
    		    }

    			public void onClick(View v) {
    				// send analytics event
    				SingSharpApplication app = (SingSharpApplication) fragment.getActivity().getApplication();
    				app.logEvent(
    						"Membership Event",
    						"Restore Membership in Training Package Benefit Page",
    						"Is already member");
    				
					AppUtils.createDialogWithButtonIds(
	        				this.fragment.getActivity(),
		        			-1, R.string.text_dialog_member_restore,
		        			R.string.ok,
		        			this,
		        			-1,
		        			null,
		        			-1,
		        			null);
    			}

				public void onClick(DialogInterface dialog, int which) {
					((PurchaseActivity) this.fragment.getActivity()).finish();
				}
    		}
      		
      		restoreButton.setOnClickListener(new RestoreMemberListener(this));
      	} else if (acctEmail.length() > 0) {
      		class NotMemberWithAccountListener implements View.OnClickListener, DialogInterface.OnClickListener {
    		    private MembershipBenefitFragment fragment;
    		    
    		    NotMemberWithAccountListener(MembershipBenefitFragment fragment) {
    		        super();
    		        this.fragment = fragment;
    		    }

				public void onClick(View v) {
					// send analytics event
    					SingSharpApplication app = (SingSharpApplication) this.fragment.getActivity().getApplication();
					app.logEvent(
							"Membership Event",
							"Restore Membership in Training Package Benefit Page",
							"Not yet member but have Sing Sharp account");
						
    					AppUtils.createDialogWithButtonIds(
			        			this.fragment.getActivity(),
			        			-1, R.string.text_dialog_member_restore_with_account,
			        			R.string.ok,
			        			this,
			        			-1,
			        			null,
			        			-1,
			        			null);
				}

				public void onClick(DialogInterface dialog, int which) {
					// The intent is built and started before finish, since both need the
					// fragment's activity; CLEAR_TOP clears activities above an existing
					// AccountActivity in the task.
					Intent intent = new Intent((PurchaseActivity) this.fragment.getActivity(), AccountActivity.class);
		    			intent.putExtra("loadretoremember", "1");
		    			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    			this.fragment.startActivity(intent);
		    			((PurchaseActivity) this.fragment.getActivity()).finish();
				}
      		}
      		
      		restoreButton.setOnClickListener(new NotMemberWithAccountListener(this));
      	} else {
      		class NotMemberNoAccountListener implements View.OnClickListener, DialogInterface.OnClickListener {
      		    private MembershipBenefitFragment fragment;

      		    NotMemberNoAccountListener(MembershipBenefitFragment fragment) {
      		        super();
      		        this.fragment = fragment;
      		    }

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent((PurchaseActivity) this.fragment.getActivity(), AccountActivity.class);
	    			intent.putExtra("loadretoremember", "1");
	    			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    			this.fragment.startActivity(intent);
	    			((PurchaseActivity) this.fragment.getActivity()).finish();
				}

				@Override
				public void onClick(View v) {
					// send analytics event
					SingSharpApplication app = (SingSharpApplication) this.fragment.getActivity().getApplication();
					app.logEvent(
						"Membership Event",
						"Restore Membership in Training Package Benefit Page",
						"Not yet member and have no Sing Sharp account");
						
					AppUtils.createDialogWithButtonIds(
				        this.fragment.getActivity(),
				        -1, R.string.text_dialog_member_restore_without_account,
				        R.string.ok,
				        this,
				        -1,
				        null,
				        -1,
				        null);
				}
      		}
      		
      		restoreButton.setOnClickListener(new NotMemberNoAccountListener(this));
      	}
      	
      	restoreButton.setScaleType(ImageView.ScaleType.FIT_XY);
      	restoreButton.setLayoutParams(restoreParams);
      	this.container.addView(restoreButton);
      	
      	// join now button
      	joinNowButton = new ImageView(getActivity());
      	joinNowButton.setImageResource(R.drawable.xml_membership_dialog_btn_join);
      	joinNowButton.setScaleType(ImageView.ScaleType.FIT_XY);
      	
      	// Moves up by 1% of screen height plus the join button height so the join button sits just
      	// above the bottom row: 1514 - 19 - 330 = 1165 px.
      	topMarginForLater = ((topMarginForLater 
      			- ((float) screenHeight) * ((float) 0.01f) 
      			- ((float) buttonHeight)));
      	
      	params = new FrameLayout.LayoutParams((int) (Math.round(buttonWidth)), (int) Math.round(buttonHeight));
      	params.setMargins((int) Math.round(leftMarginForLater), (int) Math.round(topMarginForLater), 0, 0);
    	joinNowButton.setLayoutParams(params);
    	this.container.addView(joinNowButton);
    	
    	// Text grows with the same scale as the buttons: 20 * 1.127 = 22.5, rounded to 23 dp.
    	float fontSize = elementScale * 20.0f;
    	titleText = new TextView(getActivity());    	
    	// 17 is Gravity.CENTER.
    	titleText.setGravity(17);
    	titleText.setTextColor(Color.WHITE);
    	titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(fontSize));
    	
      	// For members the title shares the join button's params, so it is centred over the button,
      	// and the button just backs out.
      	if (alreadyMember.equals("1")) {
	    	titleText.setText("You already joined the training package.");
	    	joinNowButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					((PurchaseActivity) getActivity()).onBackPressed();
				}
	        });
	    	titleText.setLayoutParams(params);
	    	this.container.addView(titleText);
      	} else {
	    	// An empty price shows an error text over the button in place of the purchase flow.
	    	if (duration.length() == 0 || price.length() == 0) {
	    		titleText.setText("Failed to retrieve training package information.");
	    		joinNowButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						((PurchaseActivity) getActivity()).onBackPressed();
					}
		        });
	    		titleText.setLayoutParams(params);
		    	this.container.addView(titleText);
	    	} else {
		    	titleText.setText(duration);
		    	titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		    	
		    	priceText = new TextView(getActivity());
		    	// 21 is CENTER_VERTICAL | RIGHT, so the price sits at the right while the duration
		    	// sits at the left.
		    	priceText.setGravity(21);
		    	priceText.setText(price);
		    	priceText.setTextColor(Color.WHITE);
		    	priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(fontSize));
		    	
		    	joinNowButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// send analytics event
		            SingSharpApplication app = (SingSharpApplication) getActivity().getApplication();
						app.logEvent(
								"Membership Event",
								"Join Membership in Training Package Benefit Page",
								"Join Now");
						
						// Opens the shop screen with the become-member extra, then finishes this
						// activity.
						Intent marketPurchase = new Intent((PurchaseActivity) getActivity(), MembershipShopActivity.class);
		    			marketPurchase.putExtra("loadbecomemember", "1");
		    			marketPurchase.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    			startActivity(marketPurchase);
		    			((PurchaseActivity) getActivity()).finish();
					}
		        });
		    	
		    	params = new FrameLayout.LayoutParams((int) (Math.round(buttonWidth)), (int) Math.round(buttonHeight));
		    	// Title and price boxes match the button size but shift inward by density *
		    	// fontSize * promptScale, about 3 * 22.5 * 1.127 = 76 px, so the left-aligned
		    	// duration starts 76 px inside the button's left edge and the right-aligned price
		    	// ends 76 px inside its right edge.
		    	params.setMargins((int) Math.round((float)(((float)density) * ((float)fontSize) * ((float)promptScale) + ((float)leftMarginForLater))), (int) Math.round(topMarginForLater), 0, 0);
		    	titleText.setLayoutParams(params);
		    	
		    	params = new FrameLayout.LayoutParams((int) (Math.round(buttonWidth)), (int) Math.round(buttonHeight));
		    	params.setMargins((int) (Math.round(leftMarginForLater - ((float) fontSize) * ((float) density) * ((float) promptScale))), (int) Math.round(topMarginForLater), 0, 0);
		    	priceText.setLayoutParams(params);
		    	
		    	this.container.addView(titleText);
		    	this.container.addView(priceText);
	    	}
      	}


    } else {
    
	    imageView = (ImageView) rootView.findViewById(R.id.myImage);
    	// Registers the layout image as the inherited rootView so ViewCleanupFragment recycles it
    	// on destroy.
    	this.rootView = imageView;
	    
	    if (benefitIndex == 0) {
		      // add next button
			  nextButton = new ImageView(getActivity());
		      nextButton.setImageResource(R.drawable.xml_button_next);
		      nextButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((PurchaseActivity) getActivity()).goToNextPage(v);
				}
			});

		      // centre the button on (160, 460) of the scaled layout
		      int x = Math.round(160.0f);
		      // A 40 dp square times clampedScale, centred on the base point (160, 460) scaled by
		      // scaleFactor and density; at 1.125 and density 3 the size is 135 px and the margins
		      // are round(540 - 67.5) = 473 and round(1552.5 - 67.5) = 1485.
		      int y = Math.round(460.0f);
		      int imageWidth = Math.round(clampedScale * 40.0f * density);
		      int imageHeight = Math.round(clampedScale * 40.0f * density);
		      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( imageWidth, imageHeight );
		      
		      // If a size equalled WRAP_CONTENT, the scaled point would become the top-left corner
		      // instead of the centre.
		      if( imageWidth != FrameLayout.LayoutParams.WRAP_CONTENT ) {
		        params.leftMargin = Math.round( x*scaleFactor*density - (params.width / 2.0f) );    
		      }
		      else {
		        params.leftMargin = Math.round( x*scaleFactor*density );    
		      }
		      
		      if( imageHeight != FrameLayout.LayoutParams.WRAP_CONTENT ) {
		        params.topMargin = Math.round( y*scaleFactor*density - (params.height / 2.0f) );    
		      }
		      else {
		        params.topMargin = Math.round( y*scaleFactor*density );    
		      }    

		      this.container.addView( nextButton, params );
	    }
    }
    
    return rootView;
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Indexes in range get their page image and advance on tap; otherwise the image, if present,
    // gets an empty listener so taps do nothing.
    if (benefitIndex < PurchaseActivity.pageTitleIds.length) {
        final int resId = PurchaseActivity.pageTitleIds[benefitIndex];
        imageView.setImageResource(resId);

        /*
         * make the image clickable, move to next page when the image is
         * clicked
         */
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
            	((PurchaseActivity) getActivity()).goToNextPage(view);
            };
        });
    } else {
    	View view = imageView;
    	if (view != null) {
    		view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) { }
			});
    	}
    }
  }
  
  @Override
  public void onDestroy() {
    // View references are dropped before the superclass recycles rootView; imageView is cleared
    // only after super.onDestroy returns.
    nextButton = null;
    benefitImage = null;
    joinNowButton = null;
    laterButton = null;
    restoreButton = null;
    titleText = null;
    priceText = null;
    container = null;
    super.onDestroy();
    imageView = null;
  }
}
