/*
 * Listens to the tariff screen's view model events and, once tariffs are issued, hides the
 * progress bar and shows the tariff list.
 */
package unnamed

import android.util.Log
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTariffSelectActivity
import com.evsaro.baseapp.ui.common.ticket.nfc.TariffSelectEvent

internal suspend inline fun NfcTariffSelectActivity.collectTariffEvents() {
    // collect suspends until the flow ends or the coroutine is cancelled, so the caller must
    // launch this inside a coroutine scope.
    viewModel.events.collect { event ->
        when (event) {
            is TariffSelectEvent.NFCCardTariff -> Log.d(javaClass.simpleName, "collectTariffEvents EVENT SUCCESFULLY for  nfc card tariff")

            is TariffSelectEvent.IssueNFCTariffs -> {
                ViewUtils.invisible(binding.progressBar)
                ViewUtils.visible(binding.tariffRecyclerView)
            }
        }
    }
}
