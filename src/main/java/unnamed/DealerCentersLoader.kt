/*
 * Fetches dealer centers from the view model's repository and writes the loading flag, error kind
 * and center list back into that view model. On a non-empty result the centers are appended to
 * both the full and visible lists. When a location was given, each center also gets its distance
 * from it and the full list is reordered by DealerComparator(2). The list is then emitted and
 * filters are loaded. An API error or null data yields NO_DATA, and an empty list yields EMPTY.
 */
package unnamed

import android.location.Location
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel

class DealerCentersLoader(
    private val viewModel: DealerCentersViewModel,
    private val location: Location?
) {
    suspend fun load() {
        // The flag is set before the fetch and cleared further down after a non-empty list, an
        // empty list or an API error is emitted.
        viewModel.loadingState.runSuspendingWithFlag(isLoadingState = true)
        val result = viewModel.repository.getDealers()
        if (result is ApiError) {
            viewModel.centersState.runSuspendingWithValue(CentersErrorKind.NO_DATA)
            viewModel.loadingState.runSuspendingWithFlag(isLoadingState = false)
        } else if (result is ApiSuccess) {
            val centerList = result.data as List<DealerCenterModel>?
            if (!centerList.isNullOrEmpty()) {
                // Both lists are appended to, not replaced, and receive the same center objects.
                viewModel.allCenters.addAll(centerList)
                viewModel.visibleCenters.addAll(centerList)
                // list is allCenters itself, so the distances and sort below change allCenters.
                // visibleCenters shares the same objects and sees the distances, but keeps the
                // fetch order.
                val list = viewModel.allCenters
                if (location != null) {
                    list.forEach { center ->
                        val latitude = center.latitude ?: ""
                        val longitude = center.longitude ?: ""
                        // Stays 0.0 if building the location or measuring throws.
                        var distance = 0.0f
                        try {
                            val start = Location("Dealer")
                            // Unparsable coordinates fall back to 0.0
                            start.latitude = if (latitude != "null") {
                                try { latitude.toDouble() } catch (e: Exception) { 0.0 }
                            } else 0.0
                            start.longitude = if (longitude != "null") {
                                try { longitude.toDouble() } catch (e: Exception) { 0.0 }
                            } else 0.0
                            // distanceTo returns metres. A center whose coordinates fell back to
                            // 0.0 is measured to the point 0,0 and so usually sorts far away.
                            distance = start.distanceTo(location)
                        } catch (e: Exception) {}
                        center.distance = distance
                    }
                    // A single center needs no sort.
                    if (list.size > 1) {
                        list.sortWith(DealerComparator(2))
                    }
                }
                // Without a location the list is emitted in fetch order, with distances left
                // untouched.
                viewModel.emitCenters(list)
                viewModel.loadingState.runSuspendingWithFlag(isLoadingState = false)
                // Filters load only after the list has been emitted and loading has been cleared.
                viewModel.loadFilters()
            } else if (centerList != null) {
                viewModel.centersState.runSuspendingWithValue(CentersErrorKind.EMPTY)
                viewModel.loadingState.runSuspendingWithFlag(isLoadingState = false)
            } else {
                // Null data is reported the same way as an API error.
                viewModel.centersState.runSuspendingWithValue(CentersErrorKind.NO_DATA)
            }
        }
    }
}
