/*
 * Collects the NFC ticket repository's sync channel into a VirtualCardCollector2 built with the
 * argument 1.
 */
package unnamed

class NfcTicketCollector(private val viewModel: BaseActivity) {
    suspend fun collect() {
        viewModel.nfcTicketRepository.syncChannel.collect(VirtualCardCollector2(viewModel, 1))
    }
}
