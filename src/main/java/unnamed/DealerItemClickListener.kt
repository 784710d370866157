package unnamed

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel

/**
 * Handles a dealer row's centre for [fragment] (DealerClickListener types 1 and 3): navigation to
 * the centre (DealerCenterNavigator).
 */
class DealerItemClickListener(@JvmField val fragment: DealerCentersFragment) {
    fun onDealerItemClick(dealer: DealerCenterModel) {
        DealerCenterNavigator(fragment).navigate(dealer)
    }
}
