package unnamed

import com.evsaro.coreapp.R
import com.google.android.gms.wearable.internal.zzhg

class WatchQrPassFailSender(
    private val viewModel: WatchQrPassFailViewModel,
    private val message: String
) {
    suspend fun send() {
        val connectedNodes = (viewModel.nodeClient.value as WatchNodeClient).getConnectedNodes()
        val list = connectedNodes.awaitTask() as List<WatchNode>
        // Nothing is sent when no node is connected. Otherwise only the first node in the list
        // gets the message, on path "/smart_card_watch_qr_pass".
        if (list.isNotEmpty()) {
            val putDataRequest = WatchDataMap()
            putDataRequest.putString(
                "qr_pass_fail",
                viewModel.context.getString(R.string.pass_fail)
            )
            putDataRequest.putString("data_qr_pass_fail_message", message)
            (viewModel.messageClient.value as WatchMessageClient).sendMessage(
                (list.first() as zzhg).a,
                "/smart_card_watch_qr_pass",
                putDataRequest.toByteArray()
            )
        }
    }
}
