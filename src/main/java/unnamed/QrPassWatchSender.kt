/*
 * Tells a paired wearable that a QR pass succeeded. The owner bundles a context with lazily
 * created wearable clients, and sendQrPassSuccess looks up connected nodes, packs localized text
 * and the amount into a DataMap and messages it as bytes.
 */
package unnamed

import android.content.Context
import com.evsaro.coreapp.R
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.NodeClient
import kotlinx.coroutines.tasks.await

class WatchSenderOwner(
    val context: Context,
    val messageClient: Lazy<MessageClient>,
    val nodeClient: Lazy<NodeClient>
)

suspend fun WatchSenderOwner.sendQrPassSuccess(amount: Int) = runSuspending {
    val nodes = nodeClient.value.connectedNodes.await()

    /**
     * With no connected node, nothing is sent.
     */
    if (nodes.isNotEmpty()) {
        val dataMap = DataMap()
        dataMap.putString("qr_pass_success", context.getString(R.string.qr_pass_success))
        dataMap.putInt("data_qr_pass_success_amount", amount)
        // Only the first node is messaged, and the send task is not awaited here.
        messageClient.value.sendMessage(nodes.first().id, "/smart_card_watch_qr_pass", dataMap.toByteArray())
    }
}
