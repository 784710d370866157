package unnamed

import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the virtual card detail's work fails (CallbackAdapter 15): tells the screen
 * through the view model's events that the card could not be loaded.
 */
class CardDetailRefreshJob(
    private val viewModel: VirtualCardDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(VirtualCardState.Error)
    }
}
