/*
 * Reacts to values emitted into a flow, with the label picking how each value is read. Label 0
 * takes the value as the card-number history and refills the existing history adapter, or creates
 * the adapter and layout manager on the first emission. Any other label takes the value as a
 * ViewState. It toggles progress, opens error, info, warning or action dialogs, or switches the
 * screen to its loaded-card layout. All of this writes directly to the activity's binding views,
 * which makes the activity's binding the state shared across emissions.
 */
package unnamed

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

// label 0 collects the card query history, any other label collects the card query state
class BalanceTransactionFlowCollector(private val activity: BalanceTransactionActivity, @field:kotlin.jvm.JvmField
                                   val label: Int) : FlowCollector<Any?> {
    /**
     * Each branch casts the value for its label, so a value of the other kind throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                val newHistory = value as List<CardNumberHistoryItem>
                var historyList = activity.binding.historyList
                // Later emissions reuse the adapter and replace its history contents in place.
                // notifyDataSetChanged then redraws every row, because no finer change is
                // reported.
                if (historyList.adapter is CardQueryHistoryAdapter) {
                    var adapter = historyList.adapter
                    var historyAdapter = adapter as CardQueryHistoryAdapter
                    var history = historyAdapter.history
                    history.clear()
                    history.addAll(newHistory)
                    historyAdapter.notifyDataSetChanged()
                } else {
                    // The first emission copies the emitted items into a new ArrayList for the new
                    // adapter, and also sets the layout manager once.
                    var items = ArrayList<CardNumberHistoryItem>()
                    items.addAll(newHistory)
                    var menuActionHandler = MenuActionHandler(activity,0)
                    var historyAdapter = CardQueryHistoryAdapter(items, menuActionHandler)
                    historyList.layoutManager = LinearLayoutManager(activity)
                    historyList.adapter = historyAdapter
                }
            }
            else -> {
                val state = value as ViewState
                // A LoadingState only toggles progress. A DefaultState carries the BalanceUiState
                // in data. Any other ViewState is ignored.
                if (state is LoadingState) {
                    activity.toggleProgress(state.isLoading)
                } else if (state is DefaultState) {
                    val uiState = state.data as BalanceUiState
                    if (uiState is BalanceErrorState) {
                        val title = activity.getString(R.string.error)
                        activity.showErrorDialog(title, uiState.message)
                    } else if (uiState is CardInfoLoadedState) {
                        val cardInfo = uiState.cardInfo
                        val binding = activity.binding
                        val cardNumberInput = binding.cardNumberInput
                        // hide the keyboard and drop the focus from the card number input
                        val windowToken = cardNumberInput.windowToken
                        // "input_method" is the system input method service name; the hide flag 0
                        // asks for no special hide behavior.
                        val systemService = activity.getSystemService("input_method")
                        (systemService as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
                        // findFocus returns null when nothing in the input's subtree holds focus,
                        // and then nothing is cleared.
                        cardNumberInput.findFocus()?.clearFocus()
                        binding.nfcReadInfoContainer.hide()
                        // Search and the input stay disabled after a card loads, so no second
                        // query can start from this layout.
                        binding.querySearchButton.isEnabled = false
                        cardNumberInput.isEnabled = false
                        binding.historyList.hideWithAnimation(HistoryHiddenCallback(activity, cardInfo, binding))
                        val cardInfoDetailButton = binding.cardInfoDetailButton
                        cardInfoDetailButton.setFields(cardInfo)
                        cardInfoDetailButton.setEnable(true)
                        binding.buttonAddBalance.isEnabled = true
                        binding.buttonVisa.isEnabled = true
                        val buttonToNearTopup = binding.buttonToNearTopup
                        buttonToNearTopup.isEnabled = true
                        binding.buttonSubsLoad.isEnabled = true
                        binding.buttonAddToMyCard.isEnabled = true
                        // A missing waiting amount is shown as zero, e.g. null gives
                        // formatAmount(0.0) in the button text.
                        val waitingAmount = cardInfo.waitingAmount ?: 0.0
                        buttonToNearTopup.text = activity.getString(
                            R.string.balance_transaction_button_load_waiting_amount,
                            formatAmount(waitingAmount)
                        )
                        // Listeners are replaced on every loaded card, so the add-balance listener
                        // always holds the most recent cardInfo. The other three buttons are told
                        // apart by the labels 0, 1 and 2.
                        activity.binding.buttonAddBalance.setOnClickListener(CardInfoClickListener(3, activity, cardInfo))
                        activity.binding.buttonToNearTopup.setOnClickListener(BalanceButtonClickListener(activity, 0))
                        activity.binding.buttonAddToMyCard.setOnClickListener(BalanceButtonClickListener(activity, 1))
                        activity.binding.buttonVisa.setOnClickListener(BalanceButtonClickListener(activity, 2))
                    } else if (uiState != BalanceSimpleState.IDLE) {
                        if (uiState == BalanceSimpleState.CARD_NOT_FOUND) {
                            val title = activity.getString(R.string.card_info_not_found)
                            val message = activity.getString(R.string.card_number_not_valid)
                            activity.showInfoDialog(title, message, DialogType.NOT_FOUND)
                        } else if (uiState is BalanceDialogState) {
                            // A new dialog instance is created and shown for every
                            // BalanceDialogState emission.
                            val dialog = BalanceActionDialog()
                            val supportFragmentManager = activity.supportFragmentManager
                            dialog.showDialog(supportFragmentManager, uiState.content, activity)
                        } else if (uiState is BalanceWarningState) {
                            val title = activity.getString(R.string.attention)
                            activity.showWarningDialog(title, uiState.message)
                        }
                    }
                }
            }
        }
    }
}
