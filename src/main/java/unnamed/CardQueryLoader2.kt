package unnamed

import com.evsaro.baseapp.ui.common.cardquery.CardQueryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that reads card history for the stored city id. Only when that history is
 * non-empty does it hand the list to CardQueryEmitter on model.connectivity.io.
 */
class CardQueryLoader2(
    val viewModel: CardQueryViewModel,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return CardQueryLoader2(viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CardQueryLoader2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val model = viewModel
                val repository = model.repository
                val cityId = repository.preferences.getCityId()
                val list = repository.dao.getHistoryByType(CardType2.CARD, cityId)
                // Empty history ends the coroutine without switching context, so nothing is
                // emitted.
                if (!list.isEmpty()) {
                    val context = model.connectivity.io
                    val block = CardQueryEmitter(model, list, null)
                    // Set before withContext, so a resume after suspension goes to state 1 and
                    // finishes instead of querying the history again.
                    label = 1
                    if (CoroutineLauncher.withContext(this, context, block) == coroutineSuspended) {
                        return coroutineSuspended
                    }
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
