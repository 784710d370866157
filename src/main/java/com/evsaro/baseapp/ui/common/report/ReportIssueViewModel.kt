package com.evsaro.baseapp.ui.common.report

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.ChangePhoneRepository
import unnamed.LogContext
import unnamed.MainViewModelState
import unnamed.ReportStore
import unnamed.UserPreferencesActions

class ReportIssueViewModel
@Inject
constructor(
    private val repository: ChangePhoneRepository,
    private val userPreferencesActions: UserPreferencesActions,
    private val reportActions: AppPreferences,
    reportStore: MainViewModelState,
    private val dispatchers: LogContext
) : BaseViewModel() {
    // The injected MainViewModelState is held only through its ReportStore type, so just
    // ReportStore members are reachable here.
    private val reportStore: ReportStore = reportStore
    private val events = MutableSharedFlow<Any>()
}
