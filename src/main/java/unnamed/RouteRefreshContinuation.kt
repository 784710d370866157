/*
 * Toggles whether the route held in the view model's visibility state is a favourite, written as a
 * hand-driven coroutine state machine. On the first pass it looks the route up by the current city
 * code and route number. If no favourite is found, it inserts the state object and emits
 * addedToFavourites; otherwise it deletes by route code and emits removedFromFavourites. When the
 * visibility state is null, it does nothing and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Adds the shown route to the favourite routes or removes it, then emits the matching state.
internal class RouteRefreshContinuation(
    val viewModel: WhereIsMyBusViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(
    2,
    continuation
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the first run, 1 after the add emit, 2 after the remove emit; any
     * other value reaches the IllegalStateException branch.
     */
    var label: Int = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure passed in on the first run; invoke always passes
                // success(Unit), so this only matters for other callers.
                result.getOrThrow()
                val routeData: RouteCodeResult? = viewModel.visibilityState.value as RouteCodeResult?
                routeData?.let { route ->
                    val routeNo = route.getRouteNo()
                    val globalCity = viewModel.applicationPreferencesActions.cityCode
                    // A null result means the route is not yet a favourite, which selects the
                    // insert branch; cityNo is written onto the state object just below so the
                    // inserted row carries the same city code as the lookup.
                    val favourite = viewModel.favouriteRoutesDao.findFavourite(globalCity, routeNo)

                    (viewModel.visibilityState.value as RouteCodeResult?)?.cityNo = viewModel.applicationPreferencesActions.cityCode

                    when (favourite) {
                        null -> {
                            (viewModel.visibilityState.value as RouteCodeResult?)?.let {
                                it.id = 0
                                viewModel.favouriteRoutesDao.insert(it)
                                // The label is set before emitting, so if emit suspends, the
                                // resumption enters case 1 instead of repeating the insert.
                                label = 1
                                if (FlowUtils.emit(
                                        viewModel.directionEvents,
                                        StateFlowHolder.addedToFavourites,
                                        this
                                    ) === COROUTINE_SUSPENDED
                                ) {
                                    // Suspension hands control back; emit later calls
                                    // invokeSuspend again with its outcome.
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                        else -> {
                            // Deletion is keyed by route code, while the lookup above used city
                            // code and route number.
                            viewModel.favouriteRoutesDao.delete(route.getCode())

                            label = 2
                            if (FlowUtils.emit(
                                    viewModel.directionEvents,
                                    StateFlowHolder.removedFromFavourites,
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
            }
            // After resuming, only a failure from the emit is surfaced; the database change
            // already made is not redone.
            1 -> {
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // Each invocation gets a fresh instance, so label starts at 0.
        return RouteRefreshContinuation(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>
    ): Any? {
        return (create(p1, p2) as RouteRefreshContinuation).invokeSuspend(
            kotlin.Result.success(Unit)
        )
    }
}
