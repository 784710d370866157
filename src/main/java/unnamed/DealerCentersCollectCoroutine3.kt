package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import kotlinx.coroutines.CoroutineScope

// Collects the view model's flow for the whole lifetime of the coroutine; never returns normally.
fun DealerCentersActivity.DealerCentersCollectCoroutine3(): suspend CoroutineScope.() -> Unit = {
    viewModel.navigation.collect {
        // Emissions are handled one at a time, so a slow handler delays the next one.
        onDealerCentersNavigation(it)
    }
}
