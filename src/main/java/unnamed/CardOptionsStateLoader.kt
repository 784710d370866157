/*
 * A coroutine body, written as a hand-built state machine, that emits ErrorFeedback(false) once
 * into the view model's notifications flow. Label 0 sets label 1 and emits; if emit suspends,
 * COROUTINE_SUSPENDED is returned and the later resume enters label 1. Label 1 only rethrows a
 * failed result.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CardOptionsStateLoader(
    val viewModel: CardOptionsViewModel,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return CardOptionsStateLoader(viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // invoke goes through create, so each start gets a fresh instance whose label begins at 0.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CardOptionsStateLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val flow = viewModel.notifications
                val feedback = ErrorFeedback(false)
                label = 1
                if (flow.emit(feedback, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
