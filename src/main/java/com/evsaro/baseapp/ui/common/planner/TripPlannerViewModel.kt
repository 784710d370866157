package com.evsaro.baseapp.ui.common.planner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.ApiSuccess
import unnamed.BaseViewModel
import unnamed.GetStationsAndPoiCenterRequest
import unnamed.GetStationsAndPoiCenterResponse
import unnamed.Itinerary
import unnamed.LocationTarget
import unnamed.LogContext
import unnamed.PhoneNumberUseCase
import unnamed.PlanStatus
import unnamed.PlannerCache
import unnamed.PlannerLocation
import unnamed.TripPlannerRepository
import unnamed.UpdatePrimaryPhoneNumberUseCase
import unnamed.emitEvent

class TripPlannerViewModel(
    val apiRepository: TripPlannerRepository,
    updatePrimaryPhoneNumberUseCase: UpdatePrimaryPhoneNumberUseCase,
    val logContextProvider: LogContext) : BaseViewModel() {

    val phoneNumberUseCase: PhoneNumberUseCase = updatePrimaryPhoneNumberUseCase

    var searchQuery: String? = null
    var searchJob: Job? = null

    /**
     * allPlans gains every non-empty result through addAll, while planList holds only the latest
     * one.
     */
    val allPlans = ArrayList<Any>()
    val errorEvents = MutableSharedFlow<PlanStatus>()
    val currentLocation = MutableStateFlow<PlannerLocation?>(null)
    val planList = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Define Flow fields
     * */
    val planResults = MutableSharedFlow<List<Any>>()
    val fromLocation = MutableStateFlow<PlannerLocation?>(null)
    val toLocation = MutableStateFlow<PlannerLocation?>(null)
    /**
     * The default is FROM, so updateRequest fills the start point until another target is set.
     */
    val selectedTarget = MutableStateFlow(LocationTarget.FROM)
    val uiEvents = MutableSharedFlow<Any>()
    val lock = Mutex()

    init {
        // The load runs on the io context only when PlannerCache.data is still null.
        if (PlannerCache.data == null) {
            viewModelScope.launch(logContextProvider.ioCoroutineContext) { }
        }
    }

    private suspend fun loadRoutes(request: GetStationsAndPoiCenterRequest) {
        // ApiError emits FAILED. A null or empty plan list emits an empty list on planResults and
        // leaves planList and allPlans unchanged. Other response types are ignored.
        when (val response = apiRepository.fetchStationsAndPoiCenter(request)) {
            is ApiError -> { errorEvents.emitEvent(PlanStatus.FAILED) }
            is ApiSuccess -> {
                val plans = (response.data as GetStationsAndPoiCenterResponse).result
                if (plans.isNullOrEmpty()) { planResults.emit(emptyList()) }
                else {
                    planResults.emit(plans)
                    allPlans.addAll(plans)
                    planList.value = plans
                }
            }
            else -> {}
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    fun search(query: String) {
        when (query.isEmpty()) {
            true -> viewModelScope.launch(logContextProvider.mainCoroutineContext) { }
            false -> viewModelScope.launch(logContextProvider.mainCoroutineContext) { }
        }
        // The query is stored before the old job is cancelled.
        searchQuery = query
        // An unfinished earlier search is cancelled, so only the latest query runs.
        searchJob?.run { if (!isCompleted) cancel() }

        // Passing a SupervisorJob makes it the parent, so clearing viewModelScope does not cancel
        // this job.
        val job = viewModelScope.launch(logContextProvider.ioCoroutineContext + SupervisorJob()) { }
        searchJob = job

        job.invokeOnCompletion(onCancelling = false, invokeImmediately = false) { cause ->
            if (cause != null) return@invokeOnCompletion
            searchQuery = null
        }
    }

    fun updateRequest(request: PlannerLocation) {
        // The request fills whichever endpoint selectedTarget names. Work is launched only when
        // the other endpoint is already set.
        when (selectedTarget.value) {
            LocationTarget.FROM -> {
                fromLocation.value = request
                searchQuery = null
                if (toLocation.value != null) { viewModelScope.launch { } }
            }
            LocationTarget.TO -> {
                toLocation.value = request
                searchQuery = null
                if (fromLocation.value != null) { viewModelScope.launch { } }
            }
            else -> {}
        }
    }

    fun setSelectedTarget(target: LocationTarget) {
        // StateFlow drops equal values, so selecting the current target again notifies no
        // collector.
        selectedTarget.value = target

        viewModelScope.launch { }

    }

    /** The itinerary the user picked from the plan list; the map and the plan detail follow it. */
    val searchEvents = MutableSharedFlow<Itinerary?>()

    /** The travel date and time chosen in TripOptionsDialog. */
    val tripOptions = unnamed.TripOptions()
}
