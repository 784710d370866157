package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The card application form's collection of the view model's events (StateCollector case 3, as
 * CardApplicationCollector3 runs it), as a block for repeatOnLifecycle (StartedLaunchCoroutine).
 * The continuation is the compiled lambda's and is not used.
 */
class CardApplicationCollector(
    private val fragment: CardApplicationFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CardApplicationCollector3(fragment)()
    }
}
