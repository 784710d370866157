/*
 * Loads a route's departure schedule for a day type and direction, and reports the outcome through
 * flows: uiState carries status objects such as NOT_FOUND, events carries the departure list, and
 * direction holds the chosen direction. load is the entry point: it cancels any earlier load and
 * starts a new one on the IO context. fetchDepartureTimes queries the repository and, when data
 * comes back, appends it to routes and hands off to loadDepartures on the main context.
 */
package com.evsaro.baseapp.ui.common.departuretimes

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.ApiRepository2
import unnamed.ApiSuccess
import unnamed.AuthRepository
import unnamed.AuthRepositoryContract
import unnamed.BaseViewModel
import unnamed.DepartureTimesStateBits
import unnamed.Direction
import unnamed.ErrorFeedback
import unnamed.FormSentSuccess
import unnamed.LogContext
import unnamed.DayType
import unnamed.RouteScheduleRequest
import unnamed.RouteScheduleResult
import unnamed.loadDepartureTimes
import unnamed.loadDepartures

class DepartureTimesViewModel(
    val savedStateHandle: ApiRepository2,
    ioDispatcher: AuthRepository,
    val mainDispatcher: LogContext
) : BaseViewModel() {

    val ioDispatcher: AuthRepositoryContract = ioDispatcher

    private var pendingRequest: RouteScheduleRequest? = null
    private var loadJob: Job? = null
    /**
     * Appended to on each successful fetch and cleared only in load.
     */
    internal val routes: ArrayList<RouteScheduleResult> = ArrayList()

    /**
     * With no buffer and no replay, emit suspends until every current subscriber has taken the
     * value, and a value emitted while nobody subscribes is lost.
     */
    val events = MutableSharedFlow<Any?>()
    /** The schedule's events ([events]): the loaded departures or an empty list. */
    val departureTimes get() = events
    /**
     * One extra slot lets an emit return at once while a slow subscriber catches up, and the
     * emitter suspends only while that slot is full. With no subscribers and no replay, emitted
     * signals are dropped.
     */
    val uiState = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND)

    val direction = MutableStateFlow(Direction.FORWARD)

    internal suspend fun fetchDepartureTimes(routeCodeResult: RouteCodeResult, direction: String, rt: DayType){

        // The request uses the direction string passed in, but the hand-off below uses the name of
        // the direction flow's current value, and the two can differ.
        with(RouteScheduleRequest(routeCodeResult.getCode(), rt.value, direction)){
            pendingRequest = this
            val response = savedStateHandle.getRouteSchedule(this)

            // An API error and an empty list both end with NOT_FOUND and ErrorFeedback(false),
            // emitted in opposite orders; any other response type emits nothing.
            if(response is ApiError){
                uiState.emit(FormSentSuccess(DepartureTimesStateBits.NOT_FOUND))
                uiState.emit(ErrorFeedback(false))
                return
            }

            if(response is ApiSuccess) {
                @Suppress("UNCHECKED_CAST")
                val data = response.data as List<RouteScheduleResult>
                if (data.isEmpty()) {
                    uiState.emit(ErrorFeedback(false))
                    uiState.emit(FormSentSuccess(DepartureTimesStateBits.NOT_FOUND))
                } else {
                    routes.addAll(data)
                    val direction = this@DepartureTimesViewModel.direction.value.name
                    viewModelScope.launch(mainDispatcher.mainCoroutineContext) {
                        loadDepartures(direction)
                    }
                }
            }

        }

    }

    // Shows the not-found state, ends loading and emits an empty list.
    internal suspend fun emitCloseSignal() {
        uiState.emit(FormSentSuccess(DepartureTimesStateBits.NOT_FOUND))
        uiState.emit(ErrorFeedback(false))
        events.emit(emptyList<Any>())
    }

    /**
     * Clears the loaded departure times and starts loading them
     * for the given route and day type.
     */
    fun load(routeCodeResult: RouteCodeResult, rt: DayType) {
        // Any earlier load is cancelled, and the list is cleared once it has finished.
        val previous = loadJob
        previous?.cancel()

        // Joining the cancelled coroutine before the clear means it cannot append to routes after
        // the clear. When there was no earlier job, the join is skipped.
        loadJob = viewModelScope.launch(mainDispatcher.ioCoroutineContext) {
            previous?.join()
            routes.clear()
            loadDepartureTimes(routeCodeResult, rt)
        }
    }
}
