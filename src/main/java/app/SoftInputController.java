/*
 * Shows and hides the on-screen keyboard for a given view. At construction it picks a
 * WindowInsetsController-based strategy on API 30 and later, or an InputMethodManager-only
 * strategy on older versions. showIme and hideIme only delegate to that choice. Api30Impl extends
 * LegacyImpl: its show always ends with the legacy focus-and-post path, and its hide falls back to
 * the legacy hide only when no insets controller can be found.
 */
package app;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftInputController {
    /**
     * Fixed once in the constructor and never changed afterwards.
     */
    private final Impl impl;

    public SoftInputController(View view) {
        // WindowInsetsController exists from API 30, so older devices get only the
        // InputMethodManager path.
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new Api30Impl(view);
        } else {
            this.impl = new LegacyImpl(view);
        }
    }

    public final void showIme() {
        this.impl.show();
    }

    public final void hideIme() {
        this.impl.hide();
    }

    /**
     * The base strategy does nothing for either call.
     */
    static class Impl {
        Impl() {
        }

        void show() {
        }

        void hide() {
        }
    }

    static class LegacyImpl extends Impl {
        private final View view;

        LegacyImpl(View view2) {
            this.view = view2;
        }

        @Override // app.SoftInputController.Impl
        void show() {
            View previouslyFocusedView = this.view;
            if (previouslyFocusedView != null) {
                // If the view itself accepts text, or is in edit mode, it takes focus and receives
                // the keyboard. Otherwise whichever view currently has focus in the window is
                // used.
                if (previouslyFocusedView.isInEditMode() || this.view.onCheckIsTextEditor()) {
                    previouslyFocusedView.requestFocus();
                } else {
                    previouslyFocusedView = this.view.getRootView().findFocus();
                }
                // If nothing in the window has focus, it falls back to a view looked up on the
                // root by a fixed id.
                if (previouslyFocusedView == null) {
                    previouslyFocusedView = this.view.getRootView().findViewById(16908290);
                }
                // The keyboard is requested only when the target's window has focus. The request
                // is posted, so it runs later on the view's thread instead of inline.
                if (previouslyFocusedView != null && previouslyFocusedView.hasWindowFocus()) {
                    final View focusedView = previouslyFocusedView;
                    previouslyFocusedView.post(() -> showSoftInput(focusedView));
                }
            }
        }

        private static void showSoftInput(View view2) {
            ((InputMethodManager) view2.getContext().getSystemService("input_method")).showSoftInput(view2, 0);
        }

        /**
         * A null view makes this a no-op. The keyboard is hidden through the view's window token
         * with flags 0.
         */
        @Override // app.SoftInputController.Impl
        void hide() {
            View view2 = this.view;
            if (view2 != null) {
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
            }
        }
    }

    static class Api30Impl extends LegacyImpl {
        private WindowInsetsController insetsController;
        private View view;

        Api30Impl(View view2) {
            super(view2);
            this.view = view2;
        }

        @Override // app.SoftInputController.LegacyImpl, app.SoftInputController.Impl
        void show() {
            View view2 = this.view;
            if (view2 != null && Build.VERSION.SDK_INT < 33) {
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).isActive();
            }
            // Uses the stored controller if there is one, otherwise the view's own window
            // controller. If neither exists, only the legacy path below runs.
            WindowInsetsController windowInsetsController = this.insetsController;
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsets.Type.ime());
            } else {
                View view3 = this.view;
                WindowInsetsController windowInsetsController2 = view3 != null ? view3.getWindowInsetsController() : null;
                if (windowInsetsController2 != null) {
                    windowInsetsController2.show(WindowInsets.Type.ime());
                }
            }
            // Always runs the legacy show too, so focus is requested and the InputMethodManager
            // call is posted even after the controller call.
            super.show();
        }

        @Override // app.SoftInputController.LegacyImpl, app.SoftInputController.Impl
        void hide() {
            WindowInsetsController windowInsetsController = this.insetsController;
            if (windowInsetsController == null) {
                View view2 = this.view;
                windowInsetsController = view2 != null ? view2.getWindowInsetsController() : null;
            }
            if (windowInsetsController != null) {
                // The flag is read right after the listener is added, so it is true only if a
                // callback reporting controllable IME insets has already run.
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                WindowInsetsController.OnControllableInsetsChangedListener onControllableInsetsChangedListener =
                        (controller, i) -> updateImeVisibility(atomicBoolean, controller, i);
                windowInsetsController.addOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
                // If IME insets were not reported controllable, the keyboard is also hidden
                // through InputMethodManager before the controller call.
                if (!atomicBoolean.get()) {
                    View view3 = this.view;
                    if (view3 != null) {
                        ((InputMethodManager) view3.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
                    }
                }
                windowInsetsController.removeOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
                // The controller hide runs in both cases, and returning here skips the legacy
                // hide.
                windowInsetsController.hide(WindowInsets.Type.ime());
                return;
            }
            super.hide();
        }

        // records whether the IME insets type (bit 8) is currently controllable
        private static void updateImeVisibility(AtomicBoolean atomicBoolean, WindowInsetsController windowInsetsController, int i) {
            // For example, a mask of 9 includes bit 8, so the flag becomes true. A mask of 1
            // leaves it false.
            atomicBoolean.set((i & 8) != 0);
        }
    }
}
