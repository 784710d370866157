/*
 * Adapts a dealer record to the maps clustering library's ClusterItem so dealers can be grouped on
 * a map. Title and snippet come from the dealer's name and description, each replaced by an empty
 * string when null. The position is parsed from the dealer's latitude and longitude, and no
 * z-index is given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public final class DealerClusterItem implements ClusterItem {
    public final DealerCenterModel dealer;
    public final DealerTypeModel dealerType;

    public DealerClusterItem(DealerCenterModel dealerCenterModel, DealerTypeModel dealerTypeModel) {
        this.dealer = dealerCenterModel;
        this.dealerType = dealerTypeModel;
    }

    @Override
    public final String getSnippet() {
        String description = this.dealer.getDescription();
        return description == null ? "" : description;
    }

    @Override
    public final LatLng getPosition() {
        DealerCenterModel dealer = this.dealer;
        Intrinsics.checkNotNullParameter(dealer, "<this>");
        double value = 0;
        // String.valueOf turns a null coordinate into the text "null", which is skipped. Text that
        // does not parse leaves 0, so latitude "41.0" with a null longitude yields LatLng(41.0,
        // 0.0).
        String latitudeString = String.valueOf(dealer.getLatitude());
        if (!(Intrinsics.areEqual(latitudeString, "null"))) {
            try {
                value = Double.parseDouble(latitudeString);
            } catch (Exception e) {
                // not a number: stays 0
            }
        }
        double latitude = value;
        String longitudeString = String.valueOf(dealer.getLongitude());
        // Reset before parsing the longitude, because a successful latitude parse left its value
        // here. Without the reset, a missing longitude would copy the latitude.
        value = 0;
        if (!(Intrinsics.areEqual(longitudeString, "null"))) {
            try {
                value = Double.parseDouble(longitudeString);
            } catch (Exception e) {
                // not a number: stays 0
            }
        }
        double longitude = value;
        return new LatLng(latitude, longitude);
    }

    @Override
    public final String getTitle() {
        String name = this.dealer.getName();
        return name == null ? "" : name;
    }

    /** No z-index of its own: the renderer's default order. */
    @Override
    public final Float getZIndex() {
        return null;
    }
}
