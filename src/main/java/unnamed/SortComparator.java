/*
 * Comparator whose behaviour is chosen by kind, with anchor supplying context where a kind needs
 * it. Kind 1 orders int arrays by their first element, and kind 2 orders route stations by their
 * distance to the anchor Location. Kind 3 orders toggle-group buttons by checked state, then
 * pressed state, then child position in the anchor group. Any other kind treats all elements as
 * equal.
 */
package unnamed;

import android.location.Location;

import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    /**
     * Holds a Location for kind 2 or a MaterialButtonToggleGroup for kind 3, and is cast on each
     * comparison, so a wrong type throws ClassCastException.
     */
    public final Object anchor;
    public final int kind;

    public SortComparator(Object obj, int i) {
        this.kind = i;
        this.anchor = obj;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 1:
                // For example, comparing {3, ...} with {7, ...} gives -4, so the first array sorts
                // earlier.
                return ((int[]) o1)[0] - ((int[]) o2)[0];
            case 2:
                RouteStationUiModel routeStationUiModel = (RouteStationUiModel) o1;
                // Each station becomes a Location whose provider name includes its sequence, so
                // distanceTo can measure meters to the anchor.
                Location targetLocation = new Location("station_all_" + routeStationUiModel.getSequence());
                targetLocation.setLatitude(routeStationUiModel.getLatitude());
                targetLocation.setLongitude(routeStationUiModel.getLongitude());
                Location location = (Location) anchor;
                Float diff1 = targetLocation.distanceTo(location);

                RouteStationUiModel routeStationUiModel2 = (RouteStationUiModel) o2;
                Location locationObj = new Location("station_all_" + routeStationUiModel2.getSequence());
                locationObj.setLatitude(routeStationUiModel2.getLatitude());
                locationObj.setLongitude(routeStationUiModel2.getLongitude());
                Float diff2 = locationObj.distanceTo(location);
                // compareValues on the boxed distances puts the nearer station first, so a station
                // 120 m away sorts before one 850 m away.
                return ComparisonsKt.compareValues(diff1, diff2);
            case 3:
                MaterialButton materialButton = (MaterialButton) o1;
                MaterialButton materialButton2 = (MaterialButton) o2;
                // Boolean ordering puts false before true, so unchecked buttons sort ahead of
                // checked ones.
                int result = Boolean.valueOf(materialButton.isChecked()).compareTo(materialButton2.isChecked());
                if (result == 0) {
                    result = Boolean.valueOf(materialButton.isPressed()).compareTo(materialButton2.isPressed());
                    if (result == 0) {
                        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) anchor;
                        int index1 = materialButtonToggleGroup.indexOfChild(materialButton);
                        int index2 = materialButtonToggleGroup.indexOfChild(materialButton2);
                        // When both flags tie, the order falls back to child index, which keeps
                        // the group's layout order.
                        return Integer.valueOf(index1).compareTo(index2);
                    }
                }
                return result;
            default:
                // The rank and order comparators (kind 0 and above 3) that the shrinker had merged
                // in here are their libraries' own.
                return 0;
        }
    }
}
