package unnamed

import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Launched whenever the virtual card detail's load ends (CallbackAdapter 15), a successful one
 * included: the screen shows its error state only when the load left no card on the phone (a
 * load that failed before storing one).
 */
class CardDetailRefreshJob(
    private val viewModel: VirtualCardDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val card = withContext(viewModel.cardImageResolver.ioCoroutineContext) { viewModel.virtualCardRepository.getCachedPass() }
        if (card == null) viewModel.events.emit(VirtualCardState.Error)
    }
}
