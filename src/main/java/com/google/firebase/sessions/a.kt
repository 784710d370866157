/*
 * Tells every registered session subscriber about a new session id by wrapping it in
 * SessionDetails and calling onSessionChanged on each one, one after another.
 */
package com.google.firebase.sessions

import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber

internal suspend fun a(sessionId: String) {
    // Subscribers are visited in the iteration order of the registry map's values.
    for (subscriber in FirebaseSessionsDependencies.getRegisteredSubscribers().values) {
        subscriber.onSessionChanged(
            SessionSubscriber.SessionDetails(
                sessionId,
            )
        )
        subscriber.sessionSubscriberName.toString()
    }
}
