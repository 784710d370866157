package com.evsaro.baseapp.ui.common.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppMenuDao
import unnamed.AppPreferences
import unnamed.LogContext
import unnamed.StartPopupDao
import unnamed.UserPreferencesActions

class MainViewModel(
    userPreferencesActions: UserPreferencesActions,
    private val applicationMenusDao: AppMenuDao,
    dispatchers: LogContext,
    private val appPreferences: AppPreferences,
    private val popupDao: StartPopupDao,
) : ViewModel() {

    /**
     * StatesFlows
     */
    val menus = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Stays null until something assigns it.
     */
    val popup = MutableStateFlow<Any?>(null)

    init {

        viewModelScope.launch(dispatchers.mainCoroutineContext) {
            // Loads once per ViewModel; menus is an empty list until getAll returns.
            menus.value = applicationMenusDao.getAll()
        }

    }
}
