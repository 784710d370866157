package com.evsaro.baseapp.ui.common.filterablelist

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.CallbackAdapter
import unnamed.CardImageResolver
import unnamed.TransitDataRepository
import unnamed.Success
import unnamed.TransportTypeResult
import unnamed.filterRoutes

class FilterableListViewModel(
    private val filterRepository: TransitDataRepository,
    val preferencesRepository: AuthRepository,
    val dispatcherProvider: CardImageResolver,
) : BaseViewModel() {

    var searchJob: Job? = null
    private var lastSearch: Job? = null

    var query: String? = String()

    private val allItems = arrayListOf<RouteCodeResult>()
    var filteredItems = arrayListOf<RouteCodeResult>()

    val resultChannel = MutableSharedFlow<List<RouteCodeResult>>()
    val mutableState = MutableStateFlow<List<RouteCodeResult>?>(null)

    /** The backend's transport types, the list's filters; null until they are loaded. */
    val transportTypes = MutableStateFlow<List<TransportTypeResult>?>(null)

    init {
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            // The routes; a failed load shows the empty list.
            val routes = filterRepository.fetchRoutes()
            if (routes is Success) {
                allItems.addAll(routes.data)
                filteredItems.addAll(routes.data)
                mutableState.value = ArrayList(routes.data)
            } else {
                mutableState.value = emptyList()
            }
        }

        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            transportTypes.value = (filterRepository.fetchTransportTypes() as? Success)?.data.orEmpty()
        }
    }

    fun search(text: String) {
        // The query is stored before the running-job check, so the latest text is kept even when
        // no new search starts.
        query = text
        // A search that is still running is not restarted.
        val previous = lastSearch
        if (previous != null && !previous.isCompleted) return
        val job = viewModelScope.launch(dispatcherProvider.defaultCoroutineContext) {
            filterRoutes(text, this@FilterableListViewModel)
        }
        lastSearch = job
        // Cleared on completion, including cancellation, so the next search call can start a new
        // job.
        job.invokeOnCompletion {
            if (lastSearch === job) lastSearch = null
            // A query typed while this search ran is searched now.
            CallbackAdapter(this, 5).invoke(it)
        }
    }

    override fun onCleared() {
        // Jobs launched in viewModelScope, lastSearch included, end when the scope is cancelled at
        // clear time.
        searchJob?.cancel(null)
    }

    /** The routes loaded for this list, before any search or transport filter. */
    val loadedRoutes: List<RouteCodeResult> get() = allItems
}
