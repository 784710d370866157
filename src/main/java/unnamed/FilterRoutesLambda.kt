/*
 * Filters the view model's route list by a query and publishes the result to mutableState, then
 * clears the stored query and suspends for 250 ms. Matching is case-insensitive under the default
 * locale. A route is added once, at the first field that contains the query.
 */
package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListViewModel
import kotlinx.coroutines.delay
import java.util.Locale

// Matches the query against the description, code, route number and route code description.
internal suspend fun filterRoutes(query: String, viewModel: FilterableListViewModel) {
    val list: ArrayList<RouteCodeResult> = ArrayList()
    // Only the length is checked, so a query of spaces still filters the list.
    if (query.length > 0) {
        for (data in viewModel.filteredItems as ArrayList<RouteCodeResult>) {
            // A null description becomes empty, and an empty string never contains a non-empty
            // query.
            val description = data.description ?: ""
            val lowerCase: String = description.lowercase(Locale.getDefault())
            val lowerCase2: String = query.lowercase(Locale.getDefault())
            if (lowerCase.contains(lowerCase2)) {
                list.add(data)
            } else {
                val code = data.code
                val lowerCase3: String = code.lowercase(Locale.getDefault())
                val lowerCase4: String = query.lowercase(Locale.getDefault())
                if (lowerCase3.contains(lowerCase4)) {
                    list.add(data)
                } else {
                    // The route number is compared as its string form, which is not lowercased;
                    // for example, the string "112" contains the query "12".
                    val routeNo: String = orDefault(0, data.routeNo).toString()
                    val lowerCase6: String = query.lowercase(Locale.getDefault())
                    if (routeNo.contains(lowerCase6)) {
                        list.add(data)
                    } else {
                        val routeCodeDescription: String = data.routeCodeDescription ?: ""
                        val lowerCase7: String = routeCodeDescription.lowercase(Locale.getDefault())
                        val lowerCase8: String = query.lowercase(Locale.getDefault())
                        if (lowerCase7.contains(lowerCase8)) {
                            list.add(data)
                        }
                    }
                }
            }
        }
        viewModel.mutableState.value = list
    } else {
        // An empty query republishes a copy of the full list, so the published list is not the
        // same object as filteredItems.
        viewModel.mutableState.value = java.util.ArrayList(viewModel.filteredItems)
    }
    viewModel.query = null
    delay(250L)
}
