/*
 * Sells a virtual card of the item's type and turns the result into at most one event on
 * virtualCardState. The whole call is bracketed by loading on and loading off.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardViewModel
import kotlinx.coroutines.CoroutineScope

class SellVirtualCardCollector(
    private val model: SellVirtualCardViewModel,
    private val request: VirtualCardItem
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.virtualCardState.emitLoading(true)
        val paymentData = model.repository.sellVirtualCard(
            SellVirtualCardRequest("", request.cardType ?: 0)
        )
        var event: Any? = null
        when (paymentData) {
            is ApiFailure -> {
                // RC1001 maps to the primary error and RC1002 or RC1003 to the secondary error,
                // each carrying the card id. Any other code carries the error message, or an empty
                // string if there is none.
                event = when (paymentData.code) {
                    "RC1001" -> SellVirtualCardPrimaryError(request.cardId())
                    "RC1002", "RC1003" -> SellVirtualCardSecondaryError(request.cardId())
                    else -> SellVirtualCardError(paymentData.error.message ?: "")
                }
            }
            is ApiSuccess -> event = if ((paymentData.data as SellVirtualCardResponse).isConfirmed() == true) {
                // Only isConfirmed() == true gives Confirmed. Both false and null give Success
                // with the response.
                SellVirtualCardConfirmed
            } else {
                SellVirtualCardSuccess(paymentData.data as SellVirtualCardResponse)
            }
        }

        // If the result is neither ApiFailure nor ApiSuccess, no event is sent and only loading is
        // switched off.
        event?.let { model.virtualCardState.emitEvent(it) }
        model.virtualCardState.emitLoading(false)
    }

}
