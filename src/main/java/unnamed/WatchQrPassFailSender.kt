/*
 * Sends a QR pass-fail notice to a connected watch through the Wearable API. send suspends until
 * the connected node list arrives and does nothing if it is empty. Otherwise it puts the localized
 * pass_fail string and the given message into a DataMap and sends its bytes to the first node
 * only, on the smart_card_watch_qr_pass path, without awaiting the send task.
 */
package unnamed

import com.evsaro.coreapp.R
import com.google.android.gms.wearable.internal.zzhg
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import kotlinx.coroutines.tasks.await

class WatchQrPassFailSender(
    private val viewModel: WatchSenderOwner,
    private val message: String
) {
    suspend fun send() {
        val connectedNodes = (viewModel.nodeClient.value as NodeClient).getConnectedNodes()
        val list = connectedNodes.await() as List<Node>
        if (list.isNotEmpty()) {
            val putDataRequest = DataMap()
            putDataRequest.putString(
                "qr_pass_fail",
                viewModel.context.getString(R.string.pass_fail)
            )
            putDataRequest.putString("data_qr_pass_fail_message", message)
            (viewModel.messageClient.value as MessageClient).sendMessage(
                list.first().id,
                "/smart_card_watch_qr_pass",
                putDataRequest.toByteArray()
            )
        }
    }
}
