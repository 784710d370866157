/*
 * Checks that the Hilt application's onCreate completes its start-up. The base URL constant
 * matches the string resource, both the virtual-card database and the user logger's database are
 * open, and exactly one unique work entry exists in WorkManager under SyncAndTokenWorker's name.
 */
package com.evsaro.estramulasim

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.evsaro.baseapp.worker.SyncAndTokenWorker
import com.evsaro.database.DatabaseImpl
import com.evsaro.userlogger.data.database.LogDatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BaseUrlConst

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @Test
    fun applicationStartsAndRunsOnCreateToTheEnd() {
        val app = ApplicationProvider.getApplicationContext<HiltApplication>()

        assertEquals(app.getString(com.evsaro.coreapp.R.string.base_url), BaseUrlConst.BASE_URL)
        assertNotNull(DatabaseImpl.database)
        // The user logger opened its database (LogDatabaseProvider throws until it has).
        assertNotNull(LogDatabaseProvider.getDatabase())
        // The unique work name is the worker's fully qualified class name.
        val work = WorkManager.getInstance(app)
            .getWorkInfosForUniqueWork(SyncAndTokenWorker::class.java.name).get()
        assertEquals(1, work.size)
    }
}
