/*
 * Keeps a shared AtomicBoolean in step with whether the IME is among the controllable insets, and
 * rewrites it on every callback.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean atomicBoolean) {
        this.imeVisible = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // 8 is the IME insets type
        this.imeVisible.set((i & 8) != 0);
    }
}
