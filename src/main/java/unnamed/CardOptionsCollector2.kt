/*
 * Binds a card options screen to its view model in three parallel collectors while the screen is
 * at least STARTED. Option state renders the model once ready and ignores loading. Navigation
 * events open payment or physical card screens, and error messages show a snackbar. Each
 * navigation and error event is acknowledged to the view model after it is handled.
 */
package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity
import kotlinx.coroutines.launch

private suspend fun CardOptionsActivity.collectCardOptions() {
    lifecycleScope.launch {
        // repeatOnLifecycle cancels the three collectors when the screen drops below STARTED and
        // starts them again on the next start.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.optionsState.collect { optionsState ->
                    when (optionsState) {
                        CardOptionsUiState.Loading -> Unit
                        is CardOptionsUiState.Ready -> renderCardOptions(optionsState.model)
                    }
                }
            }
            launch {
                viewModel.navigationEvents.collect { event ->
                    when (event) {
                        CardOptionsNavigationEvent.OpenMerchantSaveWaitingPayment -> {
                            openPaymentScreen(WAITING_PAYMENT_SOURCE)
                        }

                        is CardOptionsNavigationEvent.OpenMerchantWaitingPayment -> {
                            openPaymentScreen(event.source)
                        }

                        CardOptionsNavigationEvent.OpenPhysicalCardSave -> {
                            Intent(this@collectCardOptions, PhysicalCardActivity::class.java).also { intent ->
                                intent.putExtras(
                                    bundleOf(
                                        PhysicalCardActivity.EXTRA_PHYSICAL_CARD to viewModel.selectedCardIdentifier,
                                    ),
                                )
                                startActivity(intent)
                            }
                        }

                        // This event opens nothing but still reaches consumeNavigationEvent below.
                        CardOptionsNavigationEvent.OpenTicketWaitingPayment -> Unit
                    }
                    // Runs after every event kind, so each one is acknowledged once it is handled.
                    viewModel.consumeNavigationEvent()
                }
            }
            launch {
                viewModel.errorEvents.collect { message ->
                    showSnackBar(message)
                    viewModel.consumeErrorEvent()
                }
            }
        }
    }
}
