/*
 * Renders a card by keeping its color, corner radius and maximum elevation in a
 * RoundedBackgroundDrawable set as the card background, while the live elevation stays on the card
 * view itself. initialize installs that drawable, and every later getter and setter reaches it
 * through getDelegateImpl. Changing the maximum elevation also recomputes the shadow padding, so
 * skipDelay and OverwritingInputMerger just reapply the stored maximum to refresh the padding.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardViewDelegate;
import androidx.cardview.widget.CardViewImpl;

public class CardViewLollipopImpl implements CardViewImpl {
   @Override
   public void initialize(CardViewDelegate cardviewdelegate, Context context, ColorStateList colorstatelist, float radius, float elevation, float maxElevation) {
      final RoundedBackgroundDrawable background = new RoundedBackgroundDrawable(colorstatelist, radius);
      // This must come before the max-elevation call below, which reads the drawable back from the
      // delegate.
      cardviewdelegate.setCardBackground(background);
      View view = cardviewdelegate.getCardView();
      view.setClipToOutline(true);
      ((View) (view)).setElevation(elevation);
      ((CardViewImpl) this).performOnCurrentTab(cardviewdelegate, maxElevation);
   }

   @Override
   public void initStatic() {
   }

   @Override
   public void createTranslationAppearAnimator(CardViewDelegate cardviewdelegate, float radius) {
      getDelegateImpl(cardviewdelegate).setRadius(radius);
   }

   @Override
   public void performOnCurrentTab(CardViewDelegate cardviewdelegate, float elevation) {
      // Passes the two delegate flags along with the new maximum, then refreshes the shadow
      // padding, which depends on that maximum.
      getDelegateImpl(cardviewdelegate).setMaxElevation(elevation, cardviewdelegate.jitterDelayMs(), cardviewdelegate.performOnCurrentTab());
      setMaxEms(cardviewdelegate);
   }

   /**
    * Casts the current card background, so this only works after initialize has installed the
    * drawable; with any other background the cast fails.
    */
   private RoundedBackgroundDrawable getDelegateImpl(CardViewDelegate cardViewDelegate) {
      return (RoundedBackgroundDrawable) cardViewDelegate.getCardBackground();
   }

   @Override
   public float performOnCurrentTab(CardViewDelegate cardviewdelegate) {
      return getDelegateImpl(cardviewdelegate).getMaxElevation();
   }

   @Override
   public float jitterDelayMs(CardViewDelegate cardviewdelegate) {
      // Returns twice the drawable's radius, so a radius of 8 gives 16.
      return ((CardViewImpl) this).setCurrentDocument(cardviewdelegate) * 2.0F;
   }

   @Override
   public float createTranslationAppearAnimator(CardViewDelegate cardviewdelegate) {
      return ((CardViewImpl) this).setCurrentDocument(cardviewdelegate) * 2.0F;
   }

   @Override
   public float setCurrentDocument(CardViewDelegate cardviewdelegate) {
      return getDelegateImpl(cardviewdelegate).getRadius();
   }

   @Override
   public void isValidPerfMetric(CardViewDelegate cardviewdelegate, float elevation) {
      cardviewdelegate.getCardView().setElevation(elevation);
   }

   @Override
   public float setIconSize(CardViewDelegate cardviewdelegate) {
      return cardviewdelegate.getCardView().getElevation();
   }

   @Override
   public void setMaxEms(CardViewDelegate cardviewdelegate) {
      // When the delegate flag is false the card gets no shadow padding. Otherwise the horizontal
      // and vertical padding are computed from the maximum elevation, the radius and the second
      // flag, rounded up to whole pixels and applied symmetrically: the horizontal value left and
      // right, the vertical value top and bottom.
      if (!cardviewdelegate.jitterDelayMs()) {
         cardviewdelegate.setShadowPadding(0, 0, 0, 0);
      } else {
         final float maxElevation = ((CardViewImpl) this).performOnCurrentTab(cardviewdelegate);
         final float radius = ((CardViewImpl) this).setCurrentDocument(cardviewdelegate);
         final int n = (int)Math.ceil((double)ShadowPaddings.horizontalPadding(maxElevation, radius, cardviewdelegate.performOnCurrentTab()));
         final int n2 = (int)Math.ceil((double)ShadowPaddings.verticalPadding(maxElevation, radius, cardviewdelegate.performOnCurrentTab()));
         cardviewdelegate.setShadowPadding(n, n2, n, n2);
      }
   }

   @Override
   public void skipDelay(CardViewDelegate cardViewDelegate) {
      ((CardViewImpl) this).performOnCurrentTab(cardViewDelegate, ((CardViewImpl) this).performOnCurrentTab(cardViewDelegate));
   }

   @Override
   public void OverwritingInputMerger(CardViewDelegate cardViewDelegate) {
      ((CardViewImpl) this).performOnCurrentTab(cardViewDelegate, ((CardViewImpl) this).performOnCurrentTab(cardViewDelegate));
   }

   @Override
   public void setBackgroundColor(CardViewDelegate cardviewdelegate, ColorStateList colorstatelist) {
      getDelegateImpl(cardviewdelegate).setColor(colorstatelist);
   }

   @Override
   public ColorStateList getBackgroundColor(CardViewDelegate cardviewdelegate) {
      return getDelegateImpl(cardviewdelegate).getColor();
   }
}
