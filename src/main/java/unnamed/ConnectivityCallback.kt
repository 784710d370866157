package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import com.evsaro.baseapp.ui.common.connection.ConnectionErrorActivity
import com.evsaro.logger.Logger

/**
 * Told by the ConnectivityManager about networks that match the app's request (internet over
 * WiFi or cellular); logs when one becomes available or is lost, and on a loss opens the
 * connection-error screen.
 */
class ConnectivityCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Logger.logInfo(context, "BaseApp", "Network available : $network")
    }

    override fun onLost(network: Network) {
        Logger.logInfo(context, "BaseApp", "Network lost : $network")
        if (!isConnectionErrorLaunchPending) {
            isConnectionErrorLaunchPending = true
            context.startActivity(
                Intent(context, ConnectionErrorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
