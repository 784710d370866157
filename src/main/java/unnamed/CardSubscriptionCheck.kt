/*
 * Asks the api whether a card has a subscription, with LoadingState true and false events on
 * buttonEvents around the call. Success sends the checked result, and an error sends its message,
 * or an empty string when the message is null.
 */
package unnamed

import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.ui.common.cardbuttons.PhysicalCardButtonViewModel
import unnamed.CardSubsChecked as SubscriptionResult
import unnamed.CardSubsFailed as SubscriptionErrorResult

suspend fun PhysicalCardButtonViewModel.cardSubscriptionCheck(
    cardNumber: String
) {
    buttonEvents.emit(LoadingState(true))
    val request = CheckCardSubsRequest(cardNumber)
    when(val result = api.checkCardSubscription(request)){
        is Success -> {
            buttonEvents.runSuspendingWithValue(
                SubscriptionResult(result.data as CheckCardSubsResult)
            )
        }
        is ErrorResult -> {
            buttonEvents.runSuspendingWithValue(SubscriptionErrorResult(result.error.message ?: ""))
        }
        else -> return
    }
    // Not reached when the result is neither Success nor ErrorResult, because that branch returns
    // first.
    buttonEvents.emit(LoadingState(false))
}
