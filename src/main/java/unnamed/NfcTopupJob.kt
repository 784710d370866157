/*
 * Reads the scanned NFC tag through the top-up view model's repository, which must be an
 * NfcTopupRepository, and reports to a callback built on that view model.
 */
package unnamed

import android.nfc.Tag

import com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel

class NfcTopupJob(
    private val viewModel: NearTopupViewModel,
    private val tag: Tag
) {
    suspend fun start() {
        val topupViewModel = viewModel
        val repository = topupViewModel.repository as NfcTopupRepository

        val callback = NfcTopupCallback(topupViewModel)
        repository.readCard(tag, callback)
    }
}
