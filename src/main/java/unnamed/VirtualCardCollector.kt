/*
 * Flow collector for the virtual card detail screen, where instance selects the handler. With
 * instance 0 it takes a VirtualCard, writes its balance and number into the QR button and the
 * detailed card view, and wires the copy, info, switch, transactions and report-issue clicks. With
 * any other instance it takes a ViewState and, when that state carries data, either updates the
 * active switch or shows an error dialog with a retry callback.
 */
package unnamed

import android.view.View
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.ui.asiscomponents.VirtualCardDetailed
import com.evsaro.baseapp.ui.asiscomponents.VirtualCardQrButton
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity
import com.evsaro.coreapp.R
import com.evsaro.virtualcard.models.VirtualCard
import kotlinx.coroutines.flow.FlowCollector

class VirtualCardCollector(
    val activity: VirtualCardDetailActivity,
    val instance: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (instance) {
            0 -> {
                // A null card leaves the screen untouched, and the nullable cast lets this check
                // run instead of throwing.
                val card = value as VirtualCard?
                if (card != null) {
                    val balance = card.balance
                    val balanceText = if (balance == null) String() else AppUtils.formatCurrency(balance)
                    val cardImageResId = R.drawable.virtual_card_image
                    val binding = activity.binding
                    val qrButton: VirtualCardQrButton = binding.virtualCardQrButton
                    val qrBalance = card.balance
                    qrButton.setBalance(if (qrBalance == null) String() else AppUtils.formatCurrency(qrBalance))
                    val cardNumber = card.mifareId
                    val cardDetailed: VirtualCardDetailed = binding.virtualCardDetailed
                    cardDetailed.bind(cardImageResId, balanceText, cardNumber)
                    cardDetailed.bind(-1, "", "")
                    cardDetailed.setOnCopyClickListener(CallbackDispatcher(15, activity, card))
                    binding.infoButton.setOnClickListener(ClickDispatcher(activity, 8))
                    binding.activeSwitch.setOnSwitchClick(CallbackDispatcher(16, activity, binding))
                    binding.transactionsButton.setOnClickListener(VirtualCardClickListener(activity, card, 0))
                    // The report-issue button is made visible and clickable only when the app menu
                    // allows reporting; otherwise it keeps its layout visibility.
                    if ((activity.applicationContext as Application).appMenu.canReportIssue()) {
                        val reportIssueButton: View = binding.reportIssueButton
                        ViewUtils.visible(reportIssueButton)
                        reportIssueButton.setOnClickListener(VirtualCardClickListener(activity, card, 1))
                    }
                }
            }
            else -> {
                val state = value as ViewState
                // Loading states and states without data are ignored, and data that is not a
                // VirtualCardStatus makes the cast below throw.
                if (state !is LoadingState && state is DataState<*>) {
                    val cardState = state.data as VirtualCardStatus
                    if (cardState is VirtualCardActiveState) {
                        activity.binding.activeSwitch.setSwitch(cardState.activeControl)
                    } else if (cardState == CardFailure.FETCH || cardState == CardFailure.UPDATE) {
                        val title = activity.getString(R.string.error)
                        val message = activity.getString(R.string.virtual_card_not_fetch_please_try_again)
                        BaseActivity.showErrorDialogWithCallback(activity, title, message, DialogRetryCallback(activity, 3))
                    }
                }
            }
        }
    }
}
