package unnamed

import android.content.Context
import android.view.LayoutInflater
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel

/**
 * The view of one dealer marker (DealerClusterRenderer draws it into the marker's icon): the
 * dealer, its dealer type, and the dealer_info_marker layout, inflated on first use.
 */
class MarkerViewHelper(@JvmField val context: Context) {
    @JvmField var dealer: DealerCenterModel? = null
    @JvmField var typeModel: DealerTypeModel? = null
    @JvmField val bindingLazy: Lazy<DealerInfoMarkerBinding> =
        lazy { DealerInfoMarkerBinding.inflate(LayoutInflater.from(context)) }
}
