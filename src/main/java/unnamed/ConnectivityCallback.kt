package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.evsaro.logger.Logger

/**
 * Told by the ConnectivityManager about networks that match the app's request (internet over
 * WiFi or cellular); logs when one becomes available or is lost.
 */
class ConnectivityCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Logger.logInfo(context, "BaseApp", "Network available : $network")
    }

    override fun onLost(network: Network) {
        Logger.logInfo(context, "BaseApp", "Network lost : $network")
    }
}
