/*
 * A suspend-lambda state machine started through invoke, which uses create to build a fresh copy
 * so every run begins at label 0. Label 0 checks the incoming result, then queries the history.
 * Label 1 is where the coroutine resumes when withContext suspended, and it only rethrows a failed
 * result. The Suppress annotation permits the use of the internal SuspendLambda and
 * CoroutineSingletons types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.evsaro.baseapp.ui.common.cardquery.CardQueryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that reads card history for the stored city id. Only when that history is
 * non-empty does it hand the list to CardQueryEmitter on the view model's io dispatcher.
 */
internal class CardQueryLoader2(
    val viewModel: CardQueryViewModel,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CardQueryLoader2(viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CardQueryLoader2).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val model = viewModel
                val repository = model.connectivityHelper
                val cityId = repository.appPreferences.cityCode
                // The history lookup runs on the caller's context; only emitItems is moved onto
                // the io dispatcher.
                val list = repository.queryHistoryDao.getHistoryByType(QueryType.CARD, cityId)
                if (!list.isEmpty()) {
                    val context = model.dispatchers.io()
                    val block: suspend CoroutineScope.() -> Unit = { model.emitItems(list) }
                    // label is set before calling withContext, so a resume after suspension enters
                    // branch 1 instead of repeating the query.
                    label = 1
                    if (FlowUtils.withContext(this, context, block) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
