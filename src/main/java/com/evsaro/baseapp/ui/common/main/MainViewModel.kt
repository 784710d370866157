/*
 * Loads all application menus once, when it is created, and exposes them along with a popup value
 * as state flows for the main screen to observe. menus starts empty and popup starts null.
 */
package com.evsaro.baseapp.ui.common.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ApplicationPreferences
import unnamed.CardUtils
import unnamed.LogContext
import unnamed.MainDataSource
import unnamed.UserPreferencesActions

class MainViewModel(
    userPreferencesActions: UserPreferencesActions,
    private val applicationMenusDao: CardUtils,
    dispatchers: LogContext,
    private val appPreferences: ApplicationPreferences,
    private val popupDao: MainDataSource,
) : ViewModel() {

    /**
     * StatesFlows
     */
    val menus = MutableStateFlow<List<Any>>(emptyList())
    val popup = MutableStateFlow<Any?>(null)

    init {

        viewModelScope.launch(dispatchers.mainCoroutineContext) {
            // Until getAll returns, collectors see the empty list. If the loaded list equals the
            // current value, the state flow emits nothing new.
            menus.value = applicationMenusDao.getAll()
        }

    }
}
