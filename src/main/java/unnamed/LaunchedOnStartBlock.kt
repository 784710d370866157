/*
 * While the fragment is at least STARTED, two coroutines collect view model flows and render them:
 * phone validation events drive the phone validation UI, and the balance transaction UiState
 * drives the loading layer, the pull-to-refresh indicator, error display and the QR ticket list.
 * repeatOnLifecycle cancels both collections when the lifecycle drops below STARTED and relaunches
 * them on the next start, so every start subscribes again. Both collectors write to binding, so
 * they rely on the view existing while started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun ActiveQrTicketFragment.collectWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        with(viewModel) {
            launch {

                val phoneNotValidCollector = object : FlowCollector<Event<List<String?>?>?> {
                    override suspend fun emit(value: Event<List<String?>?>?) {
                        value?.let {
                            // A non-null list is read at indexes 0 to 3, so it must hold at least
                            // four entries or indexing throws; entries may themselves be null.
                            it.getValueIfNotHandled()?.run {
                                showPhoneValidation(
                                    false,
                                    this[0],
                                    this[1],
                                    this[2],
                                    this[3]
                                )
                            } ?: run {
                                // Reached when getValueIfNotHandled returns null; a null event
                                // value itself skips both branches.
                                showPhoneValidationMessage(false)
                            }
                        }
                    }
                }

                phoneValidationError.collect(phoneNotValidCollector)
            }

            launch {

                val balanceTransactionsResolutionCollector = FlowCollector<UiState<List<Any>?>?> { uiState ->
                    when (uiState) {
                        is UiState.Loading -> {
                            binding.loadingLayout.setVisible()
                        }

                        is UiState.Error -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.loadingLayout.setGone()

                            // Validation errors win only when the list is non-empty; otherwise the
                            // plain message goes to an info dialog, and if that message is null
                            // nothing is shown.
                            uiState.exception.validationResponse
                                ?.takeIf { it.errors.isNotEmpty() }
                                ?.let {
                                    showErrorMessages(errorResponse = it)
                                }
                                ?: run {
                                    uiState.message?.let(::showInfoDialog)
                                }
                        }

                        is UiState.Success -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.loadingLayout.setGone()

                            // A null output leaves the list and the ticket section untouched. An
                            // empty list keeps the adapter's previous rows but hides
                            // activeQrTicket. A non-empty list is pushed only when the adapter is
                            // a QrTicketListAdapter.
                            uiState.output?.let { list ->
                                if (list.isNotEmpty()) {
                                    val adapter: RecyclerView.Adapter<*>? =
                                        binding.activeQrTransactionsList.adapter
                                    if (adapter is QrTicketListAdapter) {
                                        // Unchecked cast; elements that are not QrTicketModel fail
                                        // later inside the adapter, not here.
                                        adapter.updateList(list as List<QrTicketModel?>?)
                                    }
                                }

                                BusinessUtils.setVisibleIfElseGone(
                                    binding.activeQrTicket,
                                    list.isNotEmpty(),
                                )
                            }
                        }

                        null -> {
                            // A null state changes nothing, so loading and refresh indicators keep
                            // their current state.
                            return@FlowCollector
                        }
                    }
                }

                balanceTransactions.collect(balanceTransactionsResolutionCollector)
            }
        }
    }
}
