/*
 * Adapts a platform WindowInsetsController to the DateFormatter methods. When built from a Window,
 * it also keeps that window and mirrors light status and navigation bar changes onto the decor
 * view's older system UI visibility flags. When built from a controller alone, window stays null
 * and only the controller changes. Keyboard show and hide go through the target held by the
 * CompatHelper.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerImpl extends DateFormatter {
    public final WindowInsetsController insetsController;
    public final CompatHelper callback;
    public Window window;

    public WindowInsetsControllerImpl(Window window, CompatHelper callback) {
        // Window.getInsetsController is a platform call available from API level 30.
        this(window.getInsetsController(), callback);
        this.window = window;
    }

    public WindowInsetsControllerImpl(WindowInsetsController windowInsetsController, CompatHelper callback) {
        super(8);
        this.insetsController = windowInsetsController;
        this.callback = callback;
    }

    @Override
    public final boolean isLightStatusBars() {
        // 8 is WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, so this reports whether the
        // controller has light status bars set.
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        WindowInsetsController windowInsetsController = this.insetsController;

        Window window = this.window;
        if (z) {
            if (window != null) {
                View decorView = window.getDecorView();
                // 16 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, and -17 below clears just that
                // bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            InsetsAppearance.setLightNavigationBarsAppearance(windowInsetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -17);
        }
        InsetsAppearance.clearLightNavigationBarsAppearance(windowInsetsController);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        WindowInsetsController windowInsetsController = this.insetsController;
        Window window = this.window;
        if (z) {
            if (window != null) {
                View decorView = window.getDecorView();
                // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and -8193 below clears just that
                // bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            InsetsAppearance.setLightStatusBarsAppearance(windowInsetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -8193);
        }
        InsetsAppearance.clearLightStatusBarsAppearance(windowInsetsController);
    }

    @Override
    public final void clearAppearance() {
        InsetsAppearance.clearAppearance(this.insetsController);
    }

    @Override
    public final void show() {
        ((DateFormatter) this.callback.target).showSoftwareKeyboard();
        this.insetsController.show(0);
    }

    @Override
    public final void hide(int i) {
        // Type 8 is the IME; it is hidden through the keyboard helper
        if ((i & 8) != 0) {
            ((DateFormatter) this.callback.target).hideSoftwareKeyboard();
        }
        // -9 clears the IME bit; e.g. i = 9 hides the keyboard through the helper and passes 1 to
        // the controller.
        this.insetsController.hide(i & -9);
    }
}
