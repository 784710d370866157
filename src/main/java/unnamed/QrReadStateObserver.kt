/*
 * Feeds the owner view model's paymentState into StateCollector with index 29.
 */
package unnamed

class QrReadStateObserver(private val owner: QrShowFragment) {
    suspend fun observe() {
        owner.viewModel.value.paymentState.collect(StateCollector(owner, 29))
    }
}
