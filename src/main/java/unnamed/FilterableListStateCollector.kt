/*
 * Loads transport types once and reports the outcome to the view model's result channel as a
 * failure, an empty marker or a loaded category list.
 */
package unnamed

import com.evsaro.baseapp.ui.common.filterablelist.FilterableListViewModel

class FilterableListStateCollector(private val viewModel: FilterableListViewModel) {

    suspend fun collect() {
        // The cast throws ClassCastException if the view model's filterRepository is not a
        // TransitDataRepository.
        val transportType =
            (viewModel.filterRepository as TransitDataRepository).fetchTransportTypes()
        when (transportType) {
            is ApiError -> {
                viewModel.resultChannel.send(FilterableListResult.FAILED)
            }
            is ApiSuccess -> {
                if (transportType.data.isNotEmpty()) {
                    viewModel.resultChannel.send(
                        FilterableListLoaded(
                            categoriesList = transportType.data
                        )
                    )
                } else {
                    viewModel.resultChannel.send(FilterableListResult.EMPTY)
                }
            }
        }
    }
}
