/*
 * Serves the dealer centers screen as two callbacks. Tapping a dealer marker selects that dealer
 * in the activity's view model, and an index change switches the map type of the activity's map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

public final class DealerCentersListener implements ClusterManager.OnClusterItemClickListener<DealerClusterItem>, IntCallback {
    public final DealerCentersActivity activity;

    public DealerCentersListener(DealerCentersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClusterItemClick(DealerClusterItem marker) {
        DealerClusterItem item = marker;
        int defaultValue = DealerCentersActivity.DEFAULT_VALUE;
        DealerCentersActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().selectCenter(item.dealer);
        // Returning false does not consume the click, so the default marker click handling still
        // runs after the selection.
        return false;
    }

    @Override
    public final void onIndexChanged(int index) {
        int defaultValue = DealerCentersActivity.DEFAULT_VALUE;
        DealerCentersActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        GoogleMap map = activity.mGoogleMap;
        // Throws if the activity's map has not been assigned yet, rather than passing on a null
        // map.
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleMap");
            throw null;
        }
        // index goes straight to setMapType, so it must be one of GoogleMap's map type constants,
        // for example 1 for the normal map.
        map.setMapType(index);
    }
}
