package com.evsaro.baseapp.ui.common.filterablelist

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.TransitDataRepository

class FilterableListViewModel(
    private val filterRepository: TransitDataRepository,
    val preferencesRepository: AuthRepository,
    val dispatcherProvider: CardImageResolver,
) : BaseViewModel() {

    var searchJob: Job? = null
    private var lastSearch: Job? = null

    var query: String = String()

    private val allItems = arrayListOf<RouteCodeResult>()
    private var filteredItems = arrayListOf<RouteCodeResult>()

    val resultChannel = MutableSharedFlow<List<RouteCodeResult>>()
    val mutableState = MutableStateFlow<List<RouteCodeResult>?>(null)

    init {
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
        }

        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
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
        }
        lastSearch = job
        // Cleared on completion, including cancellation, so the next search call can start a new
        // job.
        job.invokeOnCompletion {
            lastSearch = null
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
