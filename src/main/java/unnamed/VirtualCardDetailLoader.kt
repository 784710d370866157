/*
 * Runs prepareCardDetail on the dispatchers' context, then fetches the card detail with the id as
 * text.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailViewModel
import kotlinx.coroutines.withContext

internal suspend fun VirtualCardDetailViewModel.loadVirtualCardDetail(detailId: Int) {
	withContext(dispatchers.context()) {
		prepareCardDetail(this@loadVirtualCardDetail)
	}
	fetchCardDetail(detailId.toString())
}
