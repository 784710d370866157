package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTariffSelectActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the NFC tariffs on sale in the tariff screen's list; a row click picks the tariff (see
 * TariffAdapter). [kind] is the screen's case number as its callers pass it.
 */
class NfcTariffSelectFlowCollector(
    private val activity: NfcTariffSelectActivity,
    private val kind: Int
) : FlowCollector<List<NfcTariffModel>> {
    override suspend fun emit(value: List<NfcTariffModel>) {
        val recycler = activity.binding.tariffRecyclerView
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = TariffAdapter(ArrayList(value), TariffSelectionListener(activity))
    }
}
