package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity
import kotlinx.coroutines.launch

private suspend fun FilterableListActivity.collectResults() {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.resultChannel.collect {
                // Each result delivered while STARTED finishes the screen with that result.
                finishWithResult(it)
            }
        }
    }
}

/** Finishes the screen with the first route list that its view model delivers while STARTED. */
suspend fun FilterableListCollector2(activity: FilterableListActivity) = activity.collectResults()
