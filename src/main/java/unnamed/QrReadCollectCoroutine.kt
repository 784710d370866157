/*
 * Passes each card state from the view model to a QrReadActivityCollector built for this activity.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity

suspend fun QrReadActivity.QrReadCollectCoroutine() {
    val cardStateCollector = QrReadActivityCollector(1, this@QrReadCollectCoroutine)
    viewModel.cardState.collect(cardStateCollector)
}
