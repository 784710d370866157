/*
 * Runs a visa check for the card options screen, then emits exactly one ui event for visa present,
 * visa absent or a failed request.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel

class CardOptionsLoader2(
    private val viewModel: CardOptionsViewModel,
    private val request: CheckVisaRequest
) {
    suspend fun load() {
        // Sends true through navigationEvents before the awaited repository call and false right
        // after it, so the flag brackets the request.
        viewModel.navigationEvents runSuspendingWithFlag true
        val result = viewModel.visaRepository.checkVisaAwait(request)
        viewModel.navigationEvents runSuspendingWithFlag false
        when (result) {
            is Success -> with(result.value) {
                if (visa) viewModel.uiEvents.emit(
                    VisaCheckWithDetails(
                        visaDetails
                    )
                ) else viewModel.uiEvents.emit(VisaCheckNoVisa)
            }
            is ErrorResult -> viewModel.uiEvents.emit(VisaCheckFailed(result.exception.localizedMessage ?: ""))
        }
    }
}
