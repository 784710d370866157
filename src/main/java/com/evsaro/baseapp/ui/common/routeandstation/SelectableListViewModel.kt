/*
 * Loads routes, or routes and stations, into uiItems on the IO context, and runs searches against
 * the repository with the route/station filter. init collects that filter from
 * routeActions.routeStationFilter. At most one search runs at a time. Queries that arrive while it
 * runs only overwrite query, and the newest one is searched when the job ends. The activity reads
 * uiItems for rows and uiState for the route to open.
 */
package com.evsaro.baseapp.ui.common.routeandstation

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.LogContext
import unnamed.RouteActions
import unnamed.SelectableDataSource
import unnamed.SelectableResult
import unnamed.SelectableSource
import unnamed.StationAndRouteFilter
import unnamed.TransitDataRepository
import unnamed.getRoutes
import unnamed.getRoutesAndStations
import unnamed.routeStationFilter
import unnamed.search

@HiltViewModel
class SelectableListViewModel
@Inject
constructor(
    repository: SelectableDataSource,
    routeActions: TransitDataRepository,
    private val dispatchers: LogContext
) : BaseViewModel() {
    private val repository: SelectableSource = repository
    private val routeActions: RouteActions = routeActions
    val uiItems = MutableStateFlow<List<SelectableResult>>(emptyList())
    /** The list's sections ([uiItems]). */
    val items get() = uiItems
    // The activity ignores null and opens a screen for each non-null value.
    val uiState = MutableStateFlow<RouteCodeResult?>(null)

    private var selectableListItems: SelectableResult? = null

    private var searchJob: Job? = null
    var query: String = String()
    // Stays ALL until the init collector delivers a value, so a search started before then filters
    // with ALL.
    private var filter = StationAndRouteFilter.ALL

    init {
        viewModelScope.launch(dispatchers.ioCoroutineContext) {
            routeActions.routeStationFilter.collect {
                filter = it
            }
        }
    }

    fun loadItems(selectableListType: SelectableListType) {
        when (selectableListType) {
            is SelectableListType.ForDepartureTimeSearch, is SelectableListType.RouteSearchWithNoFilter -> {
                viewModelScope.launch(dispatchers.ioCoroutineContext) {
                    // getRoutes receives the flow itself and writes the loaded list into it,
                    // rather than returning a list.
                    routeActions.getRoutes(uiItems)
                }
            }
            is SelectableListType.StationSearchWithNoFilter -> {
                viewModelScope.launch(dispatchers.ioCoroutineContext) {
                    repository.getRoutesAndStations(uiItems)
                }
            }
        }
    }

    // Worked trace: search("a") starts a job; "ab" and then "abc" arrive while it runs and only
    // overwrite query. When the job ends, query "abc" differs from "a", so search("abc") runs, and
    // "ab" is never searched.
    fun search(query: String) {
        this.query = query
        // A search that is still running is not restarted; the latest query is stored and searched
        // when it ends.
        if (searchJob != null && searchJob?.isCompleted == false) return
        val job = viewModelScope.launch(dispatchers.defaultCoroutineContext) {
            // The result replaces the whole list; the activity then shows its first section.
            uiItems.value = repository.search(query, filter)
        }
        searchJob = job
        // Clearing the job once it completes lets the next call start a new search; a query stored
        // while this one ran is searched then.
        job.invokeOnCompletion {
            // invokeOnCompletion can call back on any thread, so the bookkeeping is moved into
            // viewModelScope, whose default dispatcher is the main one.
            viewModelScope.launch {
                // The identity check keeps a newer job that was stored meanwhile from being
                // cleared.
                if (searchJob === job) searchJob = null
                if (this@SelectableListViewModel.query != query) search(this@SelectableListViewModel.query)
            }
        }
    }

    override fun onCleared() {
        searchJob?.cancel()
    }
}
