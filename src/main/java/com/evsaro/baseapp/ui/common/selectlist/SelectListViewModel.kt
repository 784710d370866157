package com.evsaro.baseapp.ui.common.selectlist

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.ListContentState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.evsaro.baseapp.ui.common.selectlist.search as filterList
import unnamed.DispatcherProvider
import unnamed.SelectListLoadJob
import unnamed.TransitDataRepository
import unnamed.default

@HiltViewModel
class SelectListViewModel @Inject constructor(
    val repository: TransitDataRepository,
    val dispatchers: DispatcherProvider,
) : ViewModel() {

    val _results = mutableListOf<Parcelable>()
    val _uiState = MutableStateFlow<List<Parcelable>>(emptyList())

    /** The loaded rows and the list shown, as the route load job and the list's collector read them. */
    @Suppress("UNCHECKED_CAST")
    val results get() = _results as MutableList<Any?>
    val uiState get() = _uiState
    var query = ""
    var searchJob: Job? = null

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<SelectListEvent>()
    val events = _events.asSharedFlow()

    /** Whether the last search found anything. */
    val channel = MutableSharedFlow<ListContentState>()


    fun search(query: String, listType: SelectListType<Parcelable>) {
        // The query is stored before the early return, so a running search can pick up the newest
        // text.
        this.query = query
        // Only the latest query is kept while a search is still running
        if (searchJob?.isCompleted == false) return
        val job = viewModelScope.launch(dispatchers.default()) {
            when (listType) {
                SelectListType.Route -> {
                    // The routes load once; each search then filters them by the latest query.
                    if (_results.isEmpty()) SelectListLoadJob(this@SelectListViewModel).run()
                    filterList(this@SelectListViewModel.query, listType)
                }

                SelectListType.Station -> {

                }
            }
        }
        searchJob = job
        // Clearing the handle on completion lets the next call start a new search; a query stored
        // while this one ran is searched then.
        job.invokeOnCompletion { searchJob = null; if (this.query != query) search(this.query, listType) }
    }
}

sealed interface SelectListEvent {
    data object Failed : SelectListEvent
}
