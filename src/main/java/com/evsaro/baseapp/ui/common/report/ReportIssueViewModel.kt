package com.evsaro.baseapp.ui.common.report

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.AppConfigRepository
import unnamed.BaseViewModel
import unnamed.ChangePhoneRepository
import unnamed.CityCodeStore
import unnamed.LogContext
import unnamed.UserPreferencesActions

class ReportIssueViewModel
@Inject
constructor(
    val repository: ChangePhoneRepository,
    private val userPreferencesActions: UserPreferencesActions,
    private val reportActions: CityCodeStore,
    reportStore: AppConfigRepository,
    private val dispatchers: LogContext
) : BaseViewModel() {
    val reportStore: AppConfigRepository = reportStore
    val events = MutableSharedFlow<Any>()
}
