package unnamed

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel
import com.google.maps.android.clustering.ClusterManager

/**
 * The dealer map's cluster manager (built once the activity's map is ready). Each dealer centre
 * is shown with the dealer type whose code it carries; centres of a type the filters do not list,
 * or whose filter is switched off, are left out.
 */
class DealerMapController(
    activity: DealerCentersActivity,
    private val viewModel: DealerCentersViewModel
) : ClusterManager<DealerClusterItem>(activity, activity.mGoogleMap) {

    private var filters: List<DealerTypeModel> = emptyList()
    private var centers: List<DealerCenterModel> = emptyList()

    /** Told when a single dealer marker is tapped. */
    var itemClickListener: OnClusterItemClickListener<DealerClusterItem>? = null
        set(value) {
            field = value
            setOnClusterItemClickListener(value)
        }

    /** The dealer types (filters) to show; the centres shown so far are placed again with them. */
    fun setFilters(filters: List<DealerTypeModel>) {
        this.filters = filters
        setItems(centers)
    }

    /** Shows these dealer centres in place of the ones shown before. */
    fun setItems(centers: List<DealerCenterModel>) {
        this.centers = centers
        clearItems()
        addItems(centers.mapNotNull { center ->
            filters.firstOrNull { it.type?.value == center.dealerType && it.isActive != false }
                ?.let { DealerClusterItem(center, it) }
        })
        cluster()
    }
}
