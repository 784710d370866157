package unnamed

import com.evsaro.baseapp.data.models.report.get.GetScreenIssueByUserIdResult

/** The past reports screen's list state, as StateCollector (branch 13) shows it. */
sealed class PastReportsState

/** The reports are being loaded. */
object PastReportsLoading : PastReportsState()

/** The user's reports, newest as the server orders them. */
class PastReportsLoaded(val reports: List<GetScreenIssueByUserIdResult>) : PastReportsState()

/** The request failed or the user has no reports. */
object PastReportsEmpty : PastReportsState()
