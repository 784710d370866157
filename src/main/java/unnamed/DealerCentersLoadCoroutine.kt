package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import kotlinx.coroutines.withContext

/**
 *
 * Bayi konumlarini dispatcher baglaminda yukler
 *
 */
internal suspend fun DealerCentersActivity.loadDealerCenters(): Unit = withContext(
    dispatcher.mainCoroutineContext,
    { loadDealerLocation(this@loadDealerCenters) }
)
