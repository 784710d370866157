/*
 * Builds a coroutine block that collects Firebase session data and passes each emitted session id
 * back to the same datastore.
 */
package unnamed

import com.google.firebase.sessions.SessionDatastoreImpl
import kotlinx.coroutines.CoroutineScope

public fun collectFirebaseSessionData(
	sessionDatastore: SessionDatastoreImpl,
): suspend CoroutineScope.() -> Unit = {
	sessionDatastore.firebaseSessionDataFlow.collect { value ->
		sessionDatastore.updateSessionId(
			sessionId = value.sessionId,
		)
	}
}
