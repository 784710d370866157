package unnamed

import com.evsaro.baseapp.ui.common.selectlist.SelectListViewModel

/**
 * Loads the routes once and publishes them when the list is not empty; errors are ignored.
 */
class SelectListLoadJob(private val viewModel: SelectListViewModel) {

    suspend fun run() {
        val result: Result3 = (viewModel.repository as TransitDataRepository).fetchRoutes()
        when (result) {
            is ErrorResult3 -> {
            }
            is Success<*> -> {
                val list = result.data as List<*>
                // An empty list returns early, so results and uiState keep their previous
                // contents.
                if (list.isEmpty()) return
                // addAll appends, and results is not cleared first.
                viewModel.results.addAll(list)
                @Suppress("UNCHECKED_CAST") viewModel.uiState.value = list as List<android.os.Parcelable>
            }
            else -> {}
        }
    }
}
