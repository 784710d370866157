/*
 * Loads the current user's past reports and reports progress on the view model's events flow. It
 * emits Loading first, and then either Loaded with the reports or Empty.
 */
package unnamed

import com.evsaro.baseapp.data.models.report.get.GetScreenIssueByUserIdResult
import com.evsaro.baseapp.ui.common.pastreport.PastReportsViewModel
import kotlinx.coroutines.CoroutineScope

class PastReportsCollector(
    private val model: PastReportsViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.events.emit(PastReportsLoading)

        val result = model.repositoryApi.getScreenIssueByUserId()

        // Both a failed request and an empty list end in PastReportsEmpty.
        when (result) {
            is Success -> {
                // Items that are not GetScreenIssueByUserIdResult are dropped, so a list holding
                // only other types also ends in PastReportsEmpty.
                val reports = (result.data as List<*>).filterIsInstance<GetScreenIssueByUserIdResult>()
                if (reports.isEmpty()) {
                    model.events.emit(PastReportsEmpty)
                } else {
                    model.events.emit(PastReportsLoaded(reports))
                }
            }
            else -> model.events.emit(PastReportsEmpty)
        }
    }
}
