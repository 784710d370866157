/*
 * Key that identifies a view's window by its WindowId, so two keys built from views in the same
 * window compare equal and hash alike.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public final class WindowIdKey implements WindowKey {
    public final WindowId windowId;

    public WindowIdKey(View view) {
        this.windowId = view.getWindowId();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(this.windowId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
