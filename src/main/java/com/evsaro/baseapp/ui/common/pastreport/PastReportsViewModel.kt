package com.evsaro.baseapp.ui.common.pastreport

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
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
     * No replay: events emitted before the activity collects are dropped. It carries the
     * screen's PastReportsEvents and the list's PastReportsStates.
     */
    val events = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch(dispatchers.ioCoroutineContext) {
            PastReportsCollector(this@PastReportsViewModel)(this)
        }
    }
}
