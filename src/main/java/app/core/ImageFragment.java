/*
 * Shows one page of the how-it-works guide: an image picked by page index, with next and done
 * buttons laid over it that call back into HowSingBoardWorksActivity. newInstance stores the index
 * in the arguments and onCreate restores it. onCreateView builds the layout and both buttons, and
 * onActivityCreated loads the image once the view exists. Which button is visible depends only on
 * the page index.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

public final class ImageFragment extends ViewCleanupFragment {
   private ImageView image;
   private FrameLayout container;
   private int pageIndex;
   private ImageButton doneButton;
   private ImageButton nextButton;

   public static ImageFragment newInstance(int pageIndex) {
      ImageFragment fragment = new ImageFragment();
      Bundle args = new Bundle();
      args.putInt("resId", pageIndex);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.image.setImageResource(HowSingBoardWorksActivity.pageImageIds[this.pageIndex].intValue());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      int index;
      if(this.getArguments() != null) {
         index = this.getArguments().getInt("resId");
      } else {
         // A fragment created without arguments gets page index -1.
         index = -1;
      }

      this.pageIndex = index;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      View view = inflater.inflate(2131361823, group, false);
      this.image = (ImageView)view.findViewById(2131165349);
      this.container = (FrameLayout)view.findViewById(2131165331);
      // Both buttons are created in code rather than inflated, and are placed into the container
      // by AppUtils.addScaledView.
      this.nextButton = new ImageButton(this.getActivity());
      this.nextButton.setBackgroundResource(2131099792);
      // Captured so each listener looks up the fragment's activity when it is clicked, not when it
      // is created.
      final ImageFragment fragment = this;
      this.nextButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ((HowSingBoardWorksActivity)fragment.getActivity()).goToNextPage(clicked);
         }
      });
      AppUtils.addScaledView(this.getActivity(), this.container, this.nextButton, 115, 930, 410, 90);
      this.doneButton = new ImageButton(this.getActivity());
      this.doneButton.setBackgroundResource(2131099770);
      this.doneButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ((HowSingBoardWorksActivity)fragment.getActivity()).done(clicked);
         }
      });
      // The done button gets the same four values as the next button, so both share one spot, and
      // the visibility rules below show at most one of them.
      AppUtils.addScaledView(this.getActivity(), this.container, this.doneButton, 115, 930, 410, 90);
      // Page 0 shows only next, page 1 shows only done, and any other page shows neither; 4 is
      // View.INVISIBLE.
      if(this.pageIndex == 0) {
         this.nextButton.setVisibility(0);
      } else {
         this.nextButton.setVisibility(4);
      }

      if(this.pageIndex == 1) {
         this.doneButton.setVisibility(0);
      } else {
         this.doneButton.setVisibility(4);
      }

      return view;
   }

   @Override
   public final void onDestroy() {
      ImageView view = this.image;
      if(view != null) {
         recycleViews(view);
      }

      // The view references are cleared so the fragment no longer holds them after it is
      // destroyed.
      this.nextButton = null;
      this.doneButton = null;
      this.container = null;
      super.onDestroy();
      this.image = null;
   }
}
