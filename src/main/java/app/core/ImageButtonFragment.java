/*
 * Shows one intro page image, picked by a page index passed through fragment arguments, and sends
 * taps to the hosting SingSharpIntroActivity to move to the next page. newInstance stores the
 * index, and onCreate reads it back. onCreateView inflates the layout and sizes the next button,
 * then onActivityCreated loads the image and attaches the tap handler, so it relies on
 * onCreateView having already set the image field. onDestroy releases the views the fragment
 * holds.
 */
package app.core;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageButtonFragment extends ViewCleanupFragment {
   private ImageButton nextButton;
   private ImageView image;
   private int pageIndex;

   /**
    * The index is stored in the arguments under "resId" so it survives fragment re-creation, and
    * onCreate reads it back with the same key.
    */
   public static ImageButtonFragment newInstance(int pageIndex) {
      ImageButtonFragment fragment = new ImageButtonFragment();
      Bundle args = new Bundle();
      args.putInt("resId", pageIndex);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.image.setImageResource(SingSharpIntroActivity.pageImageIds[this.pageIndex].intValue());
      if(this.pageIndex < SingSharpIntroActivity.pageImageIds.length) {
         final ImageButtonFragment fragment = this;
         this.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               ((SingSharpIntroActivity)fragment.getActivity()).goToNextPage(view);
            }
         });
         return;
      }

      this.image.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
         }
      });
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      int index;
      // A fragment created without arguments gets page index -1.
      if(this.getArguments() != null) {
         index = this.getArguments().getInt("resId");
      } else {
         index = -1;
      }

      this.pageIndex = index;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      View view = inflater.inflate(2131361826, group, false);
      this.image = (ImageView)view.findViewById(2131165349);
      this.nextButton = (ImageButton)view.findViewById(2131165352);
      // Only page 7 shows the next button. It is sized to 80% of the screen width with a 400:110
      // aspect ratio. For example, a 1080x1920 screen gives width 864, height 864*110/400 = 237
      // after integer division, and a top margin of 768.
      if(this.pageIndex == 7) {
         this.rootView = this.image;
         Point screenSize = AppUtils.getScreenSize(this.getActivity());
         double screenWidth = screenSize.x;
         int width = (int)(screenWidth * 0.8);
         int height = width * 110 / 400;
         ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(width, height);
         double screenHeight = screenSize.y;
         params.topMargin = (int)(screenHeight * 0.4) + 0;
         this.nextButton.setLayoutParams(params);
         // 0 is View.VISIBLE and 4 is View.INVISIBLE, so on every other page the hidden button
         // still keeps its space in the layout.
         this.nextButton.setVisibility(0);
      } else {
         this.nextButton.setVisibility(4);
      }

      return view;
   }

   @Override
   public final void onDestroy() {
      // recycleViews runs on the image before the references are cleared, and the null check
      // covers a destroy that happens when onCreateView never ran.
      ImageView view = this.image;
      if(view != null) {
         recycleViews(view);
      }

      this.nextButton = null;
      super.onDestroy();
      this.image = null;
   }
}
