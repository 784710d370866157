/*
 * Sends one low-balance notifier request built from the view model's state and the current user,
 * and reports progress and outcome through the view model's events. The events receive true before
 * the call, then false once an ErrorResult3 or Success comes back, followed by FAILED, INSERTED or
 * REMOVED.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierViewModel

class BalanceNotifierJob(
    private val viewModel: BalanceNotifierViewModel,
    private val balanceId: Int,
    private val balanceName: String,
    private val sequence: Int,
    private val action: BalanceAction
) {
    suspend fun run() {
        runSuspendingWithFlag(viewModel.events, true)

        // pendingCount is sent as the first field. After an insertion it holds the returned refNo,
        // so that number goes out with later requests.
        val notifierRequest = BalanceNotifierRequest(
            viewModel.pendingCount,
            valueOrDefault(0, (viewModel.authRepository as AuthRepository).getCurrentUser()?.userUid),
            balanceId,
            sequence,
            viewModel.userCardId,
            viewModel.accountId,
            action.value,
            balanceName
        )

        val result = (viewModel.repository as ApiRepository2).initiateLowBalanceNotifier(notifierRequest)

        // Any other result type sends no false flag and no status.
        when (result) {
            is ErrorResult3 -> {
                runSuspendingWithFlag(viewModel.events, false)
                runSuspendingWithValue(viewModel.events, BalanceStatus.FAILED)
            }
            is Success -> {
                runSuspendingWithFlag(viewModel.events, false)
                // Only an insertion changes pendingCount; a removal leaves it as it was.
                if (action == BalanceAction.INSERT) {
                    // An insertion keeps the returned reference number
                    viewModel.pendingCount =
                        valueOrDefault(0, (result.data as BalanceNotifierResult).refNo)
                    runSuspendingWithValue(viewModel.events, BalanceStatus.INSERTED)
                } else {
                    runSuspendingWithValue(viewModel.events, BalanceStatus.REMOVED)
                }
            }
            else -> Unit
        }
    }
}
