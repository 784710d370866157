package unnamed

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTariffSelectActivity
import kotlinx.coroutines.CoroutineScope

// Collects the ticket view model's state for the tariff selection screen; the collection never completes.
class NfcTariffSelectCollector2(
    private val activity: NfcTariffSelectActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each uiState value goes to a collector built with argument 1. This call suspends until
        // the scope is cancelled, so code after it never runs.
        activity.viewModel.uiState.collect(NfcTariffSelectFlowCollector(activity, 1))
    }
}
