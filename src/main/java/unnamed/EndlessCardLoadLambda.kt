/*
 * Loads the loading amount parameter through the view model's user card repository.
 */
package unnamed

import com.evsaro.baseapp.ui.common.endless.EndlessCardViewModel
import kotlinx.coroutines.CoroutineScope

internal class EndlessCardLoadLambda(
    private val viewModel: EndlessCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A default LoadingAmountParameterRequest is sent. On failure only LoadingMarker goes to
        // the event channel and uiStateFlow keeps its previous value. On success the value
        // replaces the UI state.
        when (val loadingResult =
            viewModel.userCardRepository.getLoadingAmountParameter(LoadingAmountParameterRequest())) {
            is ErrorResult ->
                viewModel.run { viewModel.eventChannel.send(LoadingMarker) }

            is Success ->
                viewModel.uiStateFlow.value = loadingResult.value

        }
    }

}
