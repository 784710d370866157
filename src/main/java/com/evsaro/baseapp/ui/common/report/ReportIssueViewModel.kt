/*
 * Bundles the injected collaborators for a report screen and exposes an event flow. It has no
 * methods, so all behaviour lives in whatever reads these properties or emits into events.
 */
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
    val userPreferencesActions: UserPreferencesActions,
    val reportActions: CityCodeStore,
    reportStore: AppConfigRepository,
    val dispatchers: LogContext
) : BaseViewModel() {
    val reportStore: AppConfigRepository = reportStore
    // With no replay or buffer, a value emitted while nothing collects is lost.
    val events = MutableSharedFlow<Any>()
}
