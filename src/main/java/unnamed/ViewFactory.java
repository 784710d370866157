/*
 * Supplies a view for a map marker, along with a separate placeholder view for it.
 */
package unnamed;

import android.view.View;

public interface ViewFactory {

    public abstract View createView(MapMarker mapMarker);

    public abstract View createPlaceholderView(MapMarker mapMarker);
}
