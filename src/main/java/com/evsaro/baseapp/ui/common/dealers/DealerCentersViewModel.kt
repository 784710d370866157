/*
 * Keeps the loaded dealer centres and passes lists to the screen through shared flows. items feeds
 * the map markers, results the dealer type filters, navigation a chosen centre, and errors and
 * messages the toasts. loadFilters fetches the dealer types and counts the centres of each, search
 * narrows the centres to one city, and selectCenter reports a choice. The flows keep no replay, so
 * each value reaches only the collectors active when it is emitted.
 */
package com.evsaro.baseapp.ui.common.dealers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiRepository2
import unnamed.AuthRepository
import unnamed.AuthRepositoryContract
import unnamed.ApiError
import unnamed.ApiSuccess
import unnamed.DealerTypeModel
import unnamed.DealerLabelType
import unnamed.DispatcherProvider
import unnamed.io
import unnamed.ViewState

class DealerCentersViewModel(
    val repository: ApiRepository2,
    config: AuthRepository,
    val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * The injected AuthRepository, seen through its contract type.
     */
    val config: AuthRepositoryContract = config

    /**
     * loadFilters, search and loadedCenters only read this list, so counts and search results
     * reflect whatever it holds when they run.
     */
    val allCenters = ArrayList<DealerCenterModel>()
    val visibleCenters = ArrayList<DealerCenterModel>()

    private val itemsFlow = MutableSharedFlow<List<DealerCenterModel>>()
    val items = itemsFlow.asSharedFlow()

    private val errorFlow = MutableSharedFlow<Int>()
    val errors = errorFlow.asSharedFlow()
    private val messageFlow = MutableSharedFlow<String>()
    val messages = messageFlow.asSharedFlow()
    private val resultFlow = MutableSharedFlow<List<DealerTypeModel>>()
    val results = resultFlow.asSharedFlow()
    private val navigationFlow = MutableSharedFlow<DealerCenterModel>()
    val navigation = navigationFlow.asSharedFlow()


    /**
     * Starts as the three built-in filters, so a list is held before loadFilters first finishes.
     */
    private var currentCenters: List<DealerTypeModel> = createDefaultFilters()

    // Loads the filter list and counts the centers that belong to each label
    suspend fun loadFilters() {
        // The counts come from allCenters, so it must already be filled; while it is empty, every
        // countAll is 0.
        when (val result = repository.getDealerTypes()) {
            is ApiError -> {
                // On an API error, a fresh set of defaults is built and counted by the same
                // dealerType match. Two centres whose dealerType equals the kiosk label's value
                // give that row a countAll of 2.
                currentCenters = createDefaultFilters()
                currentCenters.forEach { item ->
                    val filtered = allCenters.filter {
                        it.dealerType == item.type?.value
                    }
                    item.countAll = filtered.size
                }
                resultFlow.emit(currentCenters)
            }
            is ApiSuccess<*> -> {
                // With data, each returned type is counted the same way and replaces
                // currentCenters. With null data, the defaults go out uncounted.
                result.data?.let { data ->
                    val centers = data as List<DealerTypeModel>
                    centers.forEach { center ->
                        center.countAll = allCenters.filter {
                            it.dealerType == center.type?.value
                        }.size
                    }
                    currentCenters = centers
                    resultFlow.emit(currentCenters)
                } ?: run {
                    createDefaultFilters().let {
                        currentCenters = it
                        resultFlow.emit(currentCenters)
                    }
                }
            }
        }
    }

    fun search(keyword: String) {
        // An empty keyword restores the full list instead of filtering.
        if (keyword.isNotEmpty()) {
            viewModelScope.launch(dispatcher.io()) {
                // The city must match the whole keyword, ignoring case, so part of a name finds
                // nothing. Matches are ordered by longitude and then latitude, ascending, with a
                // missing coordinate sorting first.
                val filtered = allCenters
                    .filter { it.city.equals(keyword,
                        ignoreCase = true) }
                    .sortedWith(
                        compareBy(
                            { it.longitude?.toDouble() },
                            { it.latitude?.toDouble() }
                        )
                    )
                itemsFlow.emit(filtered)
            }
        } else {
            viewModelScope.launch(dispatcher.io()) {
                // The allCenters list itself is emitted, not a copy.
                itemsFlow.emit(allCenters)
            }
        }
    }

    fun selectCenter(item: DealerCenterModel) {
        // No dispatcher is given, so the emit runs on viewModelScope's default dispatcher.
        viewModelScope.launch {
            navigationFlow.emit(item)
        }
    }

    companion object {
        /**
         * Each call builds a new list of new objects, so counts set on one set never carry into
         * the next.
         */
        private fun createDefaultFilters() = listOf(
            DealerTypeModel(
                id = 0,
                type = DealerLabelType.CardCenterLabel,
                name = "M",
                lineOrder = 0,
                isActive = true,
                color = "Mor",
                colorCode = "#7321AB",
                stringId = R.string.card_centers
            ),
            DealerTypeModel(
                id = 0,
                type = DealerLabelType.DealerLabel,
                name = "B",
                lineOrder = 0,
                isActive = true,
                color = "Kırmızı",
                colorCode = "#C8364A",
                stringId = R.string.dealers
            ),
            DealerTypeModel(
                id = 0,
                type = DealerLabelType.KioskLabel,
                name = "K",
                lineOrder = 0,
                isActive = true,
                color = "Yeşil",
                colorCode = "#2E826F",
                stringId = R.string.kiosks
            ),
        )
    }

    /** The loaded centers, as the dealer type filter (dealerCentersFilterer) reads them. */
    internal val loadedCenters: List<DealerCenterModel> get() = allCenters

    /** Sends a centers list to the [items] collectors, as the dealer type filter does. */
    internal suspend fun emitCenters(list: List<DealerCenterModel>) = itemsFlow.emit(list)

    /** Whether the centers are loading (LoadingState), as DealerCentersFragment shows it. */
    val loadingState = MutableSharedFlow<ViewState>()

    /** How loading the centers ended when it found none (DataState of CentersErrorKind). */
    val centersState = MutableSharedFlow<ViewState>()
}
