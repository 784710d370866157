/*
 * Emits a loading event, then sends the issue through the repository and emits a failed or success
 * status depending on whether ApiError or ApiSuccess comes back.
 */
package unnamed

import com.evsaro.baseapp.ui.common.report.ReportIssueViewModel

suspend fun ReportIssueSubmitContinuation(
    viewModel: ReportIssueViewModel,
    request: InsertScreenIssueRequest
) {
    viewModel.events.emit(ReportIssueLoading)
    when (viewModel.repository.insertScreenIssue(request)) {
        is ApiError -> {
            viewModel.events.emit(SendFailedStatus.INSTANCE)
        }
        is ApiSuccess -> {
            viewModel.events.emit(SendSuccessStatus)
        }
    }
}
