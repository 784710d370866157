package unnamed

import com.evsaro.baseapp.ui.common.pastreport.PastReportsViewModel
import kotlinx.coroutines.CoroutineScope

class PastReportsCollector(
    private val model: PastReportsViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Loading is emitted first so observers can show progress while the request runs.
        model.events.emit(PastReportsLoading)

        val result = model.repository.getCardTransactionsResult()

        // Both a failed request and an empty list end in PastReportsNoData.
        when (result) {
            is RequestFailure -> model.events.emit(PastReportsNoData)
            is RequestSuccess -> {
                if (result.data.isEmpty()) {
                    model.events.emit(PastReportsNoData)
                } else {
                    model.events.emit(PastReportsLoaded(result.data))
                }
            }
        }
    }
}
