package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import kotlinx.coroutines.withContext

/**
 *
 * Bayi konumlarini dispatcher baglaminda yukler
 *
 */
internal suspend fun DealerCentersActivity.loadDealerCenters(): Unit = withContext(
    dispatchersWrapper.mainCoroutineContext,
    LoadDealerLocationCoroutine(this, null)
)
