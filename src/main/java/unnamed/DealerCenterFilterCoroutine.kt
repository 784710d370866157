/*
 * Keeps the view model's visible dealer centers whose name, address or district contains the
 * query, ignoring case under the default locale, and emits the kept list in its original order
 * through emitCenters.
 */
package unnamed

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel
import java.util.Locale

suspend fun DealerCentersViewModel.filterCenters(query: String) {
    val newList = mutableListOf<DealerCenterModel>()
    visibleCenters.forEach {
        // A null name, address or district is compared as empty text.
        if (
            (it.name ?: "").lowercase(Locale.getDefault())
                .contains(query.lowercase(Locale.getDefault()))
            || (it.address ?: "")
                .lowercase(Locale.getDefault())
                .contains(query.lowercase(Locale.getDefault()))
            || (it.district ?: "")
                .lowercase(Locale.getDefault())
                .contains(query.lowercase(Locale.getDefault()))
        )
            newList.add(it)
    }
    emitCenters(newList)
}
