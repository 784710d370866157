/*
 * Forwards lifecycle messages to the session service only when a registered subscriber has data
 * collection enabled.
 */
package unnamed

import android.os.Message
import com.google.firebase.sessions.SessionLifecycleClient
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber

suspend fun SessionLifecycleClient.sendLifecycleEvents(events: List<Message>) {
    val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
    if (subscribers.isEmpty()) return
    val anyEnabled = subscribers.values.any(SessionSubscriber::isDataCollectionEnabled)
    if (!anyEnabled) return
    // Takes the latest message for each of codes 2 and 1, drops the ones that are absent, and
    // sends the rest oldest first by their when time.
    listOf(
        getLatestByCode(events, 2),
        getLatestByCode(events, 1)
    ).filterNotNull().sortedBy { it.`when` }.forEach(::sendMessageToServer)
}
