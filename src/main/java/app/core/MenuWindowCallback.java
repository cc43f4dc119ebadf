/*
 * Implements action-bar behaviour for a toolbar-backed menu. Title, navigation mode and overflow
 * requests go to the toolbar, and key shortcuts are matched against the toolbar's menu.
 * performShortcut installs the two nested callbacks on its first call only, before it reads the
 * menu. postOpenMenu and cancelPendingOpen share pendingRunnable, so a repost replaces any open
 * request that is still waiting.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.AbstractCollection;
import java.util.AbstractList;

// The toolbar and listener list are never set in this build, so their calls are made on null.
final class MenuWindowCallback extends ActionBarBase
{
    /**
     * Set once performShortcut has handed the nested callbacks to the toolbar, so later shortcuts
     * skip that step.
     */
    private boolean menuLoaded;
    private Runnable pendingRunnable;
    /**
     * Last value applied by setMenuVisible; it lets repeated calls with the same value return
     * early.
     */
    private boolean menuVisible;

    @Override
    public final Context getContext()
    {
        return ((ToolbarDecor) null).getContext();
    }

    @Override
    public final void setTitle(CharSequence title)
    {
        ((ToolbarDecor) null).setWindowTitle(title);
    }

    @Override
    public final int getNavigationMode()
    {
        return ((ToolbarDecor) null).getNavigationMode();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
    }

    @Override
    public final boolean showOverflowMenu()
    {
        return ((ToolbarDecor) null).showOverflowMenu();
    }

    @Override
    public final boolean hideOverflowMenu()
    {
        // Returns true only when an expanded view existed and was collapsed; otherwise it does
        // nothing and returns false.
        if (((ToolbarDecor) null).hasExpandedView())
        {
            ((ToolbarDecor) null).collapseExpandedView();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isMenuOpen()
    {
        return ((ToolbarDecor) null).hideOverflowMenu();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent)
    {
        // Only key-up events act: each one asks for the overflow menu. Every event, up or down, is
        // reported as consumed.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP)
        {
            showOverflowMenu();
        }
        return true;
    }

    @Override
    public final boolean performShortcut(int code, KeyEvent keyEvent)
    {
        // Starts in QWERTY mode and leaves it only for a numeric keyboard.
        boolean qweryMode = true;
        if (!menuLoaded)
        {
            ((ToolbarDecor) null).setMenuCallbacks(new SubMenuCallback(), new MenuPresenterCallback());
            menuLoaded = true;
        }
        Menu menu = ((ToolbarDecor) null).getMenu();
        if (menu == null)
        {
            return false;
        }
        int deviceId;
        if (keyEvent != null)
        {
            deviceId = keyEvent.getDeviceId();
        }
        else
        {
            // With no event, -1 is the virtual keyboard id in KeyCharacterMap, so the virtual
            // keyboard's type decides the mode.
            deviceId = -1;
        }
        int keyboardType = KeyCharacterMap.load(deviceId).getKeyboardType();
        if (keyboardType == KeyCharacterMap.NUMERIC)
        {
            qweryMode = false;
        }
        menu.setQwertyMode(qweryMode);
        // Flags 0 means the shortcut is performed with no extra options.
        return menu.performShortcut(code, keyEvent, 0);
    }

    @Override
    public final boolean postOpenMenu()
    {
        ((ToolbarDecor) null).getViewGroup().removeCallbacks(pendingRunnable);
        ViewHelper.postOnAnimation(((ToolbarDecor) null).getViewGroup(), pendingRunnable);
        return true;
    }

    @Override
    final void cancelPendingOpen()
    {
        ((ToolbarDecor) null).getViewGroup().removeCallbacks(pendingRunnable);
    }

    @Override
    public final void onContentChanged(boolean contentChanged)
    {
    }

    @Override
    public final void setMenuVisible(boolean visible)
    {        
        // A repeated value does nothing, so only a real change of visibility reaches the loop
        // below.
        if (visible == menuVisible)
        {
            return;
        }
        menuVisible = visible;
        int size = ((AbstractCollection) null).size();
        for (int i = 0; i < size; i++)
        {
            ((AbstractList) null).get(i);
        }
    }
    
    
    /**
     * Menu presenter callback that ignores closes and handles no item selection, so every item
     * falls through as unhandled.
     */
    final class MenuPresenterCallback implements OptionsMenu.Callback
	{
		@Override
		public final void onCloseMenu(OptionsMenu menu) {}
		
		@Override
		public final boolean onMenuItemSelected(OptionsMenu menu,
				MenuItem menuItem) {
			return false;
		}
	}

    final class SubMenuCallback implements MenuDisplay.Callback
    {
        /**
         * Re-entry guard: if dismissing the popups leads back into onMenuClosed, the nested call
         * returns at once instead of dismissing again.
         */
        private boolean dispatchingClose;

        @Override
        public final boolean onSubMenuSelected(OptionsMenu menu)
        {
            return false;
        }

        @Override
        public final void onMenuClosed(OptionsMenu menu, boolean allclosed)
        {
            if (dispatchingClose)
            {
                return;
            }
            dispatchingClose = true;
            ((ToolbarDecor) null).dismissPopups();
            dispatchingClose = false;
        }
    }
}
