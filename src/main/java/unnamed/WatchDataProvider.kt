package unnamed

import android.content.Context
import com.evsaro.logger.Logger
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable

/**
 * The app's side of the paired watch: finds the connected wearable nodes through the Wearable
 * node client and keeps the last list found.
 */
class WatchDataProvider(val context: Context) {

    /** The nodes found by the last successful lookup; empty until then. */
    var connectedNodes: List<Node> = emptyList()
        private set

    fun getConnectedNodes() {
        Wearable.getNodeClient(context).connectedNodes
            .addOnSuccessListener { nodes ->
                connectedNodes = nodes
                Logger.logInfo(this, "WatchDataProvider", "connected nodes : ${nodes.size}")
            }
            .addOnFailureListener { e ->
                Logger.logInfo(this, "WatchDataProvider", "getConnectedNodes error : ${e.message}")
            }
    }
}
