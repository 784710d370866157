/*
 * Emits a query history list, nulls included, into resultChannel from a coroutine, so callers need
 * not suspend.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.cardquery.CardQueryViewModel
import kotlinx.coroutines.launch

internal fun CardQueryViewModel.emitItems(
    nodes: List<QueryHistory?>
) {
    viewModelScope.launch {
        resultChannel.emit(nodes)
    }
}
