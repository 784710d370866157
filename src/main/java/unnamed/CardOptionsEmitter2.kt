/*
 * Pushes ErrorFeedback(true) into the card options notifications flow, suspending until emit
 * returns.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel

class CardOptionsEmitter2(private val model: CardOptionsViewModel) {
    suspend fun run() {
        model.notifications.emit(ErrorFeedback(true))
    }
}
