/*
 * Base for menu item action providers: subclasses supply the action view, while the defaults
 * report no submenu, no default action, no visibility override and always visible. Two listeners
 * can be registered. dispatchVisibilityChanged forwards only to the visibility listener, and reset
 * clears both listeners.
 */
package o;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public abstract class MenuActionProvider {
   private final Context context;
   private MenuActionProvider.VisibilityListener visibilityListener;
   private MenuActionProvider.SubUiVisibilityListener subUiVisibilityListener;

   public MenuActionProvider(Context context) {
      this.context = context;
   }

   /**
    * Ignores the menu item and builds a fresh view on each call via onCreateActionView.
    */
   public View getActionView(MenuItem item) {
      return this.onCreateActionView();
   }

   public boolean hasSubMenu() {
      return false;
   }

   public abstract View onCreateActionView();

   public boolean onPerformDefaultAction() {
      return false;
   }

   public void onPrepareSubMenu(SubMenu subMenu) {
   }

   public boolean overridesItemVisibility() {
      return false;
   }

   public void dispatchVisibilityChanged(boolean isVisible) {
      MenuActionProvider.VisibilityListener listener = this.visibilityListener;
      // Does nothing when no listener is set, for example after reset.
      if(listener != null) {
         listener.onVisibilityChanged(isVisible);
      }

   }

   public boolean isVisible() {
      return true;
   }

   public void reset() {
      this.subUiVisibilityListener = null;
      this.visibilityListener = null;
   }

   public void setSubUiVisibilityListener(MenuActionProvider.SubUiVisibilityListener listener) {
      this.subUiVisibilityListener = listener;
   }

   public void setVisibilityListener(MenuActionProvider.VisibilityListener listener) {
      this.visibilityListener = listener;
   }

   public interface SubUiVisibilityListener {
      void onSubUiVisibilityChanged();
   }

   public interface VisibilityListener {
      void onVisibilityChanged(boolean isVisible);
   }
}
