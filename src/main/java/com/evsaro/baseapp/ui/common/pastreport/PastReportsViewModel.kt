package com.evsaro.baseapp.ui.common.pastreport

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ChangePhoneRepository
import unnamed.AppConfigRepository
import unnamed.LogContext
import unnamed.PastReportsCollector

/**
 * repository is not declared as a property, so it can be used only in the init block and in
 * property initializers.
 */
class PastReportsViewModel(
    repository: AppConfigRepository,
    val repositoryApi: ChangePhoneRepository,
    dispatchers: LogContext
) : BaseViewModel() {

    /**
     * No replay, so the list is loaded once the activity collects. It carries the screen's
     * PastReportsEvents and the list's PastReportsStates.
     */
    val events = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch(dispatchers.ioCoroutineContext) {
            events.subscriptionCount.first { it > 0 }
            PastReportsCollector(this@PastReportsViewModel)(this)
        }
    }
}
