package unnamed

import android.content.Context
import com.evsaro.logger.Logger
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import android.content.SharedPreferences
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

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

    /** Set once the data observers below are registered (CallbackAdapter 19); cleared when that fails. */
    var observersInitialized = false

    /** The app database whose tables the watch data follows; set before the observers are registered. */
    lateinit var database: RoomDatabase

    /** Logs each change of the app preferences that the watch data follows. */
    val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        Logger.logInfo(this, "WatchDataProvider", "preference changed : $key")
    }

    /** Logs each change of the user's physical cards in the app database. */
    val appObserver = object : InvalidationTracker.Observer(arrayOf("PhysicalCards")) {
        override fun onInvalidated(tables: Set<String>) {
            Logger.logInfo(this@WatchDataProvider, "WatchDataProvider", "app data changed : $tables")
        }
    }

    /** Logs each change of the virtual cards in the virtual card database. */
    val virtualCardObserver = object : InvalidationTracker.Observer(arrayOf("VirtualCards")) {
        override fun onInvalidated(tables: Set<String>) {
            Logger.logInfo(this@WatchDataProvider, "WatchDataProvider", "virtual card data changed : $tables")
        }
    }
}
