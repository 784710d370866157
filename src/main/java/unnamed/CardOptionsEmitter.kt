/*
 * Emits a FormSentSuccess carrying CardOptionsMessage.DONE into the view model's notifications
 * flow when run as a coroutine block.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel
import kotlinx.coroutines.CoroutineScope

class CardOptionsEmitter(private val model: CardOptionsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FormSentSuccess(CardOptionsMessage.DONE)
                .let { model.notifications.emit(it) }
    }
}
