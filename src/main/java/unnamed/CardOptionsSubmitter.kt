/*
 * Sends one low-balance notifier request built from the card-options view model and the given
 * card, limit and action values, and reports progress and outcome on the model's notifications
 * flow. submit runs in a coroutine: it emits a loading start, awaits the data source, then emits a
 * loading end followed by one result notice.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel

class CardOptionsSubmitter(
    private val model: CardOptionsViewModel,
    private val cardSystemTypeId: Int,
    private val localCardId: String,
    private val limitOption: Int,
    private val actionType: BalanceAction
) {
    suspend fun submit() {
        model.notifications.emit(LoadingChanged(true))
        // A missing mifare id is sent as an empty string, and intOrDefault gets 0 as the fallback
        // for a null current user. The repository must be an ObservableState or the cast throws.
        val response = model.dataSource.initiateLowBalanceNotifier(
            BalanceNotifierRequest(
                applicationType = model.retryCount,
                userUid = intOrDefault(0, (model.repository as ObservableState).currentUser()?.userUid),
                customerId = cardSystemTypeId,
                logonType = limitOption,
                operationSystem = model.cardState.value?.mifareId ?: "",
                operatingSystem = model.label,
                applicationVersion = actionType.value,
                systemMessage = localCardId
            )
        )
        // Responses that are neither ApiSuccess nor ApiError emit nothing more.
        when (response) {
            is ApiSuccess -> {
                model.notifications.emit(LoadingChanged(false))
                // Any action other than INSERT is reported as DELETED.
                if (actionType == BalanceAction.INSERT) {
                    model.notifications.emit(FormSentSuccess(CardOptionNotice.INSERTED))
                } else {
                    model.notifications.emit(FormSentSuccess(CardOptionNotice.DELETED))
                }
            }

            is ApiError -> {
                model.notifications.emit(LoadingChanged(false))
                model.notifications.emit(FormSentSuccess(CardOptionNotice.ERROR))
            }

            else -> Unit
        }
    }
}
