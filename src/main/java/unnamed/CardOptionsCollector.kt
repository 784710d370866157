package unnamed

import android.content.Intent
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsEvent
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

public suspend fun collectCardOptions(viewModel: CardOptionsViewModel) {
    // Suspends for as long as emitValue handles navigationEvents with true.
    emitValue(viewModel.navigationEvents, true)
}

/**
 * The virtual card options screen's handler of its view model's uiEvents (kind 1, the one kind the
 * code names), as cardOptionsCollectorJob collects them while the screen is started.
 */
class CardOptionsCollector(
    private val activity: CardOptionsActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : FlowCollector<CardOptionsEvent> {
    override suspend fun emit(value: CardOptionsEvent) {
        val it = value
        with(activity) {
            when (it) {
                is CardOptionsEvent.ErrorOccurred -> {
                    hideProgress()
                    showPaymentError(it.description)
                }
                is CardOptionsEvent.SelectVisaDetails -> {
                    onVisaDetailsSelected(it.details)
                }
                CardOptionsEvent.VisaRequested -> viewModel.checkVisa()
                CardOptionsEvent.ReturnToAccountSection -> {
                    finish()
                }
                // The new name goes back to the card's screen (result 19979).
                is CardOptionsEvent.CardRenamed -> {
                    hideProgress()
                    binding.card.cardTitle.text = it.name
                    setResult(19979, Intent().putExtra("com.evsaro.baseapp.intent_result_value_new_card_name", it.name))
                    showSuccessDialog(getString(R.string.success), it.message.ifEmpty { getString(R.string.your_card_updated_successfuly) })
                }
                // A removed card's screen closes too (result 19997).
                is CardOptionsEvent.CardRemoved -> {
                    hideProgress()
                    showSuccessDialogWithCallback(getString(R.string.success), it.message.ifEmpty { getString(R.string.card_removed_successfuly) }, true) {
                        setResult(19997)
                        finish()
                    }
                }
                else -> {}
            }
        }
    }
}
