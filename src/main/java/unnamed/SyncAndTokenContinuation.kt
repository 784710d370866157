package unnamed

import android.content.Context
import androidx.core.content.edit
import androidx.work.ListenableWorker
import com.evsaro.baseapp.worker.SyncAndTokenWorker
import java.util.UUID

/**
 * Returns success even when no user is logged in, so the worker finishes without a retry.
 */
suspend fun SyncAndTokenWorker.runSyncAndToken(): ListenableWorker.Result {
        // 1. Check if user is logged in
        val user = userPreferencesActions.user
        if (user == null) {
            return ListenableWorker.Result.success()
        }

        // 2. If a virtual card is cached, sync it with this device's NFC guid
        if (virtualCardController.getCachedPass() != null) {
            val prefs = applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
            var guid = prefs.getString("PREF_NFC_GUID", "")!!
            // An empty stored value means no guid yet. A new random UUID is saved so later runs
            // reuse the same one.
            if (guid.isEmpty()) {
                guid = UUID.randomUUID().toString()
                prefs.edit { putString("PREF_NFC_GUID", guid) }
            }
            virtualCardController.syncPass(guid)

            // 3. Refresh the cached virtual card
            virtualCardController.refreshPass()
        }

        // 4. Sync NFC ticket data
        nfcTicketRepository.syncValInfo()

        return ListenableWorker.Result.success()
    }
