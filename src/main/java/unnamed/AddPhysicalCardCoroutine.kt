/*
 * Adds a physical card via the repository and reports the outcome as a failure or success event.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardViewModel

suspend fun AddPhysicalCardViewModel.addPhysicalCard(cardSerial: String, cardNum: String) {
    this.events.runSuspendingWithFlag(true)
    val result = this.repository.addNewCard(cardSerial, cardNum, false)
    // Cleared before branching so either outcome sees it off; any other result type emits nothing.
    this.events.runSuspendingWithFlag(false)
    when (result) {
        is ErrorResult -> {
            val message = result.exception.message ?: ""
            this.events.runSuspendingWithValue(AddCardFailureEvent(message))
        }

        is Success -> {
            this.events.runSuspendingWithValue(
                AddCardSuccessEvent(
                    result.data as AddCardResultType,
                    result.message
                )
            )
        }

        else -> {}
    }
}
