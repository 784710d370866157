package com.evsaro.userlogger

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.evsaro.userlogger.data.database.LogDatabaseProvider
import com.evsaro.userlogger.data.database.model.LogEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Robolectric runs no startup initialiser, so WorkManager is set up here, once per process. Its
 * task executor drops every task: the periodic sender the Logger enqueues is accepted, never run
 * (the sender is tested on its own).
 */
internal fun initWorkManagerForTest(context: Context) {
    if (!WorkManager.isInitialized()) {
        WorkManager.initialize(context, Configuration.Builder().setExecutor {}.setTaskExecutor {}.build())
    }
}

/** Room refuses the main (test) thread, so the DAO is used from IO. */
internal fun <T> onLogDao(block: com.evsaro.userlogger.data.database.LogDao.() -> T): T =
    runBlocking(Dispatchers.IO) { LogDatabaseProvider.getDatabase().logDao().block() }

internal fun storedLogs(): List<LogEntity> = onLogDao { getAll() }

/** Polls until probe gives a value; createlog writes on Dispatchers.IO. */
internal fun <T : Any> waitFor(timeoutMs: Long = 5_000, probe: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        probe()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}
