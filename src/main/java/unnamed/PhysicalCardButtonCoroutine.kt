/*
 * Checks whether a card is a Visa card and reports the outcome through the view model's
 * buttonEvents. run emits loading on, awaits checkVisaAwait for cardId, and then emits an error
 * message or, for a Visa card, its details. Each branch ends by emitting loading off.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardbuttons.PhysicalCardButtonViewModel
import unnamed.CheckVisaRequest as VisaCheckRequest
import unnamed.DialogRequest as ErrorMessageEvent

class PhysicalCardButtonCoroutine(
    private val viewModel: PhysicalCardButtonViewModel, private val cardId: String
) {
    suspend fun run() {
        viewModel.buttonEvents.emit(LoadingState(true))
        when (val result = viewModel.visaRepository.checkVisaAwait(VisaCheckRequest(cardId))) {
            is ErrorResult3 -> {
                // A null exception message becomes an empty string.
                viewModel.buttonEvents.emitEvent(ErrorMessageEvent(result.exception.message ?: ""))
                viewModel.buttonEvents.emit(LoadingState(false))
            }

            is Success -> {
                if ((result.data as CheckVisaResult).isVisa) {
                    viewModel.buttonEvents.emitEvent(VisaDetailsEvent((result.data as CheckVisaResult).visaDetails))
                    viewModel.buttonEvents.emit(LoadingState(false))
                } else {
                    viewModel.buttonEvents.emit(LoadingState(false))
                }
            }
        }
    }

}
