/*
 * Runs a DataStore edit on the companion's context dataStore, using RemoveSessionKeyBlock for the
 * key as transform.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.google.firebase.sessions.SessionDatastoreImpl

internal suspend fun SessionDatastoreImpl.`editSession`(key: String) {
	with(SessionDatastoreImpl.Companion) {
		context.dataStore.edit(transform = RemoveSessionKeyBlock(key))
	}
}
