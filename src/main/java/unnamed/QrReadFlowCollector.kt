/*
 * Collects the QR-read view model's events until cancelled through QrReadActivityCollector variant
 * 0.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity

suspend fun QrReadFlowCollector(activity: QrReadActivity): Nothing =
    activity.viewModel.events.collect(QrReadActivityCollector(0, activity))
