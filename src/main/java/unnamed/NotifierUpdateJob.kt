package unnamed

import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched for each notifier amount input (CallbackAdapter 14) with the value in effect before
 * the input and the new one: a changed input becomes the view model's current value.
 */
class NotifierUpdateJob(
    private val viewModel: BalanceNotifierViewModel,
    private val previous: String,
    private val input: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (input != previous) {
            viewModel.currentValue = input
        }
    }
}
