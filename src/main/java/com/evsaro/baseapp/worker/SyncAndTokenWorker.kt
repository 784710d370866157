/*
 * A periodic WorkManager job whose doWork runs runSyncAndToken on the IO dispatcher. A WorkerScope
 * built from this worker is added to that coroutine context. doWork returns whatever result
 * runSyncAndToken produces. HiltApplication enqueues the job every 15 minutes under a unique name.
 */
package com.evsaro.baseapp.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.NfcTicketSyncRepository
import unnamed.ProfileRepository
import unnamed.UserPreferencesActions
import unnamed.WatchDataProvider
import unnamed.WorkerScope
import unnamed.runSyncAndToken

class SyncAndTokenWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var userPreferencesActions: UserPreferencesActions

    @Inject
    lateinit var watchDataProvider: WatchDataProvider

    @Inject
    lateinit var nfcTicketRepository: NfcTicketSyncRepository

    @Inject
    lateinit var virtualCardController: ProfileRepository

    /**
     * Combined with Dispatchers.IO through +, so WorkerScope must be a coroutine context element.
     */
    private val workerScope = WorkerScope(this)

    override suspend fun doWork(): Result {
        // Switches from CoroutineWorker's default Dispatchers.Default to IO for blocking work.
        return withContext(Dispatchers.IO + workerScope) {
            runSyncAndToken()
        }
    }
}
