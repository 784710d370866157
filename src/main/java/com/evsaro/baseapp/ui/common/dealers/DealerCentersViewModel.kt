package com.evsaro.baseapp.ui.common.dealers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.AppConfigImpl
import unnamed.DataResultError
import unnamed.DataResultSuccess
import unnamed.DealerFilter
import unnamed.DealerLabelType
import unnamed.DealersRepository
import unnamed.DispatcherProvider

class DealerCentersViewModel(
    private val repository: DealersRepository,
    config: AppConfigImpl,
    val dispatcher: DispatcherProvider
) : ViewModel() {

    val config: AppConfig = config

    private val allCenters = ArrayList<DealerCenterModel>()
    val visibleCenters = ArrayList<DealerCenterModel>()

    /**
     * None of these flows replay, so an emit with no active collector is dropped rather than
     * buffered.
     */
    private val itemsFlow = MutableSharedFlow<List<DealerCenterModel>>()
    val items = itemsFlow.asSharedFlow()

    private val errorFlow = MutableSharedFlow<Int>()
    val errors = errorFlow.asSharedFlow()
    private val messageFlow = MutableSharedFlow<String>()
    val messages = messageFlow.asSharedFlow()
    private val resultFlow = MutableSharedFlow<List<DealerFilter>>()
    val results = resultFlow.asSharedFlow()
    private val navigationFlow = MutableSharedFlow<DealerCenterModel>()
    val navigation = navigationFlow.asSharedFlow()


    /**
     * Starts with the built-in defaults until loadFilters replaces them.
     */
    private var currentCenters: List<DealerFilter> = createDefaultFilters()

    // Loads the filter list and counts the centers that belong to each label
    suspend fun loadFilters() {
        // On error, the defaults are used with fresh counts. On success with null data, the
        // defaults are emitted without counting.
        when (val result = repository.getFilters()) {
            is DataResultError -> {
                currentCenters = createDefaultFilters()
                currentCenters.forEach { item ->
                    val filtered = allCenters.filter {
                        // A filter with a null label gets key null and so counts centers whose
                        // type is null.
                        it.type == item.label?.key
                    }
                    item.count = filtered.size
                }
                resultFlow.emit(currentCenters)
            }
            is DataResultSuccess<*> -> {
                result.data?.let { data ->
                    val centers = data as List<DealerFilter>
                    // Counts are written into the repository's filter objects in place. Each count
                    // is the number of centers in allCenters whose type equals the label key at
                    // call time, so it is 0 if allCenters is empty.
                    centers.forEach { center ->
                        center.count = allCenters.filter {
                            it.type == center.label?.key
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

    /**
     * Matching is a whole-string, case-insensitive city comparison, not a substring search.
     * Results are ordered by longitude, then latitude, and centers with null coordinates sort
     * first. An empty keyword emits allCenters itself, unsorted.
     */
    fun search(keyword: String) {
        if (keyword.isNotEmpty()) {
            viewModelScope.launch(dispatcher.io()) {
                val filtered = allCenters
                    .filter { it.address?.city.equals(keyword,
                        ignoreCase = true) }
                    .sortedWith(
                        compareBy(
                            { it.address?.lng?.toDouble() },
                            { it.address?.lat?.toDouble() }
                        )
                    )
                itemsFlow.emit(filtered)
            }
        } else {
            viewModelScope.launch(dispatcher.io()) {
                itemsFlow.emit(allCenters)
            }
        }
    }

    fun selectCenter(item: DealerCenterModel) {
        viewModelScope.launch {
            navigationFlow.emit(item)
        }
    }

    companion object {
        /**
         * All defaults share id 0 and order 0, so neither field tells them apart.
         */
        private fun createDefaultFilters() = listOf(
            DealerFilter(
                id = 0,
                label = DealerLabelType.CardCenterLabel,
                displayName = "M",
                order = 0,
                isVisible = true,
                title = "Mor",
                titleColorHex = "#7321AB",
                menuTitleIdInt = R.string.card_centers
            ),
            DealerFilter(
                id = 0,
                label = DealerLabelType.DealerLabel,
                displayName = "B",
                order = 0,
                isVisible = true,
                title = "Kırmızı",
                titleColorHex = "#C8364A",
                menuTitleIdInt = R.string.dealers
            ),
            DealerFilter(
                id = 0,
                label = DealerLabelType.KioskLabel,
                displayName = "K",
                order = 0,
                isVisible = true,
                title = "Yeşil",
                titleColorHex = "#2E826F",
                menuTitleIdInt = R.string.kiosks
            ),
        )
    }

}
