/*
 * Sends the app version and the logged-in user, as JSON, to a connected watch node.
 */
package unnamed

import com.evsaro.coreapp.R
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await

/**
 *
 * Oturumdaki kullaniciyi bagli saat cihazlarina gonderir
 *
 */
internal suspend fun WearDataSync.syncLoggedUser() {
    val loggedUser = userSession.user
    val syncDataMap = DataMapBuilder().apply {
        putString(
            "data_app_version",
            context.getString(R.string.version_name)
        )
    }

    nodeClient.value.connectedNodes.await().let { nodes ->
        loggedUser?.let {
            syncDataMap.putString(
                "data_logged_user",
                Gson().toJson(loggedUser)
            )
        } ?: run {
            syncDataMap.putString(
                "data_logged_user",
                ""
            )
        }

        // Only the first connected node receives the message, and nothing is sent when no node is
        // connected.
        if (nodes.isNotEmpty()) {
            dataClient.value.sendMessage(
                nodes.first().id,
                "/smart_card_watch_logged_user",
                syncDataMap.build()
            )
        }
    }
}
