/*
 * Abstract back-press handler holding an enabled flag, a copy-on-write list of cancellables and an
 * optional callback; subclasses supply handleOnBackPressed.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackPressedCallback {
    public final CopyOnWriteArrayList cancellables;
    public boolean enabled;
    public Function0 onBackPressedCallback;

    public abstract void handleOnBackPressed();

    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
        this.cancellables = new CopyOnWriteArrayList();
    }
}
