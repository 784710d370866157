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
import unnamed.emitLoading
import unnamed.DestinationLocation
import unnamed.GeoLocation
import unnamed.Plan
import unnamed.TripPlannerRequest
import unnamed.TripPlannerResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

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
            viewModelScope.launch(logContextProvider.ioCoroutineContext) { PlannerCache.data = (apiRepository.fetchPoiZoneTypes() as? ApiSuccess<*>)?.data }
        }
    }

    internal suspend fun loadRoutes(request: GetStationsAndPoiCenterRequest) {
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
            true -> viewModelScope.launch(logContextProvider.mainCoroutineContext) { errorEvents.emitEvent(PlanStatus.IDLE) }
            false -> viewModelScope.launch(logContextProvider.mainCoroutineContext) { errorEvents.emitEvent(PlanStatus.LOADING) }
        }
        // The query is stored before the old job is cancelled.
        searchQuery = query
        // An unfinished earlier search is cancelled, so only the latest query runs.
        searchJob?.run { if (!isCompleted) cancel() }

        // The job is a child of viewModelScope, so clearing the ViewModel cancels it.
        val job = viewModelScope.launch(logContextProvider.ioCoroutineContext) { if (query.isNotEmpty()) loadRoutes(GetStationsAndPoiCenterRequest(query)) }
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
                if (toLocation.value != null) { viewModelScope.launch { errorEvents.emitEvent(PlanStatus.SHOW_PLAN_BUTTON) } }
            }
            LocationTarget.TO -> {
                toLocation.value = request
                searchQuery = null
                if (fromLocation.value != null) { viewModelScope.launch { errorEvents.emitEvent(PlanStatus.SHOW_PLAN_BUTTON) } }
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

    /** The plan found between the two end points, as the plan list shows it; null until one is. */
    val plan = MutableStateFlow<Plan?>(null)

    /**
     * The plan button: plans the trip between the two end points, by transit and walking, leaving
     * at the options' date and time (today and now where unset). A found plan goes to [plan] and
     * the screen moves on to the plan list; none found shows NOT_FOUND.
     */
    fun loadRoute() {
        val from = fromLocation.value ?: return
        val to = toLocation.value ?: return
        viewModelScope.launch(logContextProvider.ioCoroutineContext) {
            errorEvents.emitLoading(true)
            val request = TripPlannerRequest(
                from = GeoLocation(from.latitude!!.toDouble(), from.longitude!!.toDouble()),
                isArriveBy = "false",
                maxWalkDistance = MAX_WALK_DISTANCE,
                time = tripTime(),
                to = DestinationLocation(to.latitude!!.toDouble(), to.longitude!!.toDouble()),
                isOrderBy = 0,
            )
            val result = apiRepository.fetchOtpResult(request)
            errorEvents.emitLoading(false)
            if (result is ApiSuccess<*> && (result.data as TripPlannerResponse).result?.plan != null) {
                plan.value = (result.data as TripPlannerResponse).result?.plan
                errorEvents.emitEvent(PlanStatus.PLAN_SELECT)
            } else {
                errorEvents.emitEvent(PlanStatus.NOT_FOUND)
            }
        }
    }

    /** The options' date (dd/MM/yyyy) and time (HH:mm) as the planner reads them, today and now where unset. */
    private fun tripTime(): String {
        val now = LocalDateTime.now()
        val date = tripOptions.date?.let { LocalDate.parse(it, DateTimeFormatter.ofPattern("dd/MM/yyyy")) } ?: now.toLocalDate()
        val time = tripOptions.time?.let { LocalTime.parse(it, DateTimeFormatter.ofPattern("HH:mm")) } ?: now.toLocalTime()
        return LocalDateTime.of(date, time).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

    companion object {
        /** How far (metres) a trip may walk to and from its stops. */
        const val MAX_WALK_DISTANCE = 1000.0
    }
}
