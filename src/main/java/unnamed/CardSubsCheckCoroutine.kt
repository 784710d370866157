/*
 * Builds a coroutine block that checks a card's subscription. It emits loading on and off around
 * the call, and in between a CardSubsFailed or CardSubsChecked navigation event; a null error
 * message becomes an empty string.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel
import kotlinx.coroutines.CoroutineScope

fun CardSubsCheckCoroutine(mViewModel: CardOptionsViewModel, cardId: String): suspend CoroutineScope.() -> Unit = {
    emitLoading(mViewModel.navigationEvents, true)
    when (val checkResult = mViewModel.paymentEvents.checkCardSubscription(CheckCardSubsRequest(cardId))) {
        is ApiError -> emitEvent(mViewModel.navigationEvents, CardSubsFailed(message = checkResult.error.message ?: ""))
        is ApiSuccess -> emitEvent(mViewModel.navigationEvents, CardSubsChecked(checkResult.data))
    }
    emitLoading(mViewModel.navigationEvents, false)
}
