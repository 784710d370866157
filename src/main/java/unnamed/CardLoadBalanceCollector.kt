/*
 * Applies the flows of the balance-selection screen to its views and view model, and kind chooses
 * the branch. Kind 0 takes view states, kind 1 takes the list of load amounts and any other kind
 * takes commission responses. Each value is cast to the type its branch expects, so a collector
 * has to be attached to the flow that matches its kind. The commission branch reads isInfoPending
 * to decide whether a response fills in the amounts or only the min/max info text.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

class CardLoadBalanceCollector(private val activity: CardLoadBalanceSelectActivity, private val kind: Int) :
    FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is to a non-null type, so a null or a value of another type fails here.
                val value = value as ViewState

                if (value is LoadingState) {
                    activity.toggleProgress(value.loading)
                } else if (value is DataState<*>) {
                    // A value that matches none of the cases below leaves the screen unchanged.
                    val error = value.data as LoadError
                    when {
                        error == ErrorKind.FAILED || error == ErrorKind.NOT_FETCHED -> {
                            val title = activity.getString(R.string.error)
                            val message = activity.getString(R.string.load_parameters_not_fetch_please_try_again)
                            activity.showDialogWithCancel(title, message, DialogStyle.DEFAULT)
                        }
                        // ZERO resets both shown amounts and the view model's amount and fee to
                        // 0.0, which keeps the screen and the model in step.
                        error == ErrorKind.ZERO -> {
                            with(activity.binding) {
                                totalAmount.text = formatCurrency(0.0)
                                commissionAmount.text = formatCurrency(0.0)
                            }

                            activity.viewModel.selectedAmount = 0.0
                            activity.viewModel.fee = 0.0
                        }
                        error is ErrorWithMessage -> {
                            val title = activity.getString(R.string.error)
                            activity.showDialogWithCancel(title, error.message, DialogStyle.DEFAULT)
                        }
                    }
                }
                Unit
            }
            1 -> {
                // The cast is nullable, so a null list is accepted and, like an empty one, changes
                // nothing.
                val list = value as List<LoadingAmountParameterResult>?
                if (!list.isNullOrEmpty()) {
                    with(activity) {
                        // Amounts are truncated to whole numbers for display, so 49.9 becomes
                        // "49".
                        val items = list.map { it.amount.toInt().toString() }

                        binding.balanceInput.apply {
                            layoutManager = GridLayoutManager(context, 4)
                            adapter = SelectableMoneyAdapter(items)
                        }

                        with(binding) {
                            // This is true right after the assignment above, so the listener is
                            // attached and the loading button stops.
                            if (balanceInput.adapter is SelectableMoneyAdapter) {
                                (balanceInput.adapter as SelectableMoneyAdapter).apply {
                                    onMoneySelectedListener = CardLoadBalanceToolbarListener(activity)::onMoneyChanged
                                    isSelectable = true
                                }

                                loadingBalanceButton.setLoading(false)
                            }
                        }

                        // items is non-empty because list was checked above, so the first amount
                        // is submitted as the starting choice.
                        submitLoadRequest(items[0])
                    }
                }
                Unit
            }
            else -> {
                // A null response ends emit without any change.
                val value = value as TransactionCommissionResponse? ?: return

                with(activity) {
                    // When not pending, the response sets limits, fee and amount, and the total
                    // shows amount plus commission, so 100.0 and 2.5 show 102.5.
                    if (!viewModel.isInfoPending) {
                        viewModel.maxAmount = value.result.maxAmount
                        viewModel.minAmount = value.result.minAmount
                        viewModel.fee = value.result.commission
                        viewModel.selectedAmount = value.result.amount

                        with(binding) {
                            totalAmount.text =
                                formatCurrency(value.result.amount + value.result.commission)
                            commissionAmount.text = formatCurrency(value.result.commission)
                        }
                    } else {
                        // When pending, only the limits text is filled, with a missing min or max
                        // shown as empty. Clearing the flag lets the next response update the
                        // amounts.
                        binding.amountInfo.text = getString(
                            R.string.load_balance_info_with_value,
                            value.result.minAmount?.let(::formatCurrency) ?: "",
                            value.result.maxAmount?.let(::formatCurrency) ?: "",
                        )

                        viewModel.isInfoPending = false
                    }
                }
                Unit
            }
        }
    }
}
