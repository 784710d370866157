/*
 * Adds the given card through the view model's data source and reports the outcome as a
 * notification: CARD_ADDED only when the result is ADDED, ADD_CARD_FAILED for an error or any
 * other result type.
 */
package unnamed

import com.evsaro.baseapp.data.models.cards.UserCardModel
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel

suspend fun CardOptionsLoadCoroutine(model: CardOptionsViewModel, item: UserCardModel) {
    val response = (model.dataSource as ChangePhoneRepository).addNewCard(item.mifareId, item.name, true)
    // A response that is neither ErrorResult nor Success emits no notification.
    when {
        response is ErrorResult -> model.notifications.emit(ErrorResult2(CardOptionsMessage.ADD_CARD_FAILED))
        response is Success -> when (response.data) {
            AddCardResultType.ADDED -> model.notifications.emit(FormSentSuccess(CardOptionsMessage.CARD_ADDED))
            else -> model.notifications.emit(ErrorResult2(CardOptionsMessage.ADD_CARD_FAILED))
        }
    }
}
