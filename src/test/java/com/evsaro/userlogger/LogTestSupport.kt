package com.evsaro.userlogger

import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.evsaro.userlogger.data.database.LogDatabaseProvider
import com.evsaro.userlogger.data.database.model.LogEntity
import com.evsaro.userlogger.worker.LogSendWorker
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The application's start has enqueued its periodic workers and logged on IO. The workers are
 * cancelled (the sender is tested on its own); once the start's writes have landed, the table is emptied.
 */
internal fun startFromEmptyLog(context: Context) {
    WorkManager.getInstance(context).cancelAllWork().result.get()
    var count = -1
    while (storedLogs().size != count) {
        count = storedLogs().size
        Thread.sleep(200)
    }
    onLogDao { getAll().forEach { deleteLog(it) } }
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

/** One run of the periodic sender (LogSendWorker), to the log service that logservice.url names. */
internal fun sendLogs(context: Context): ListenableWorker.Result {
    val direct = Executor { it.run() }
    val params = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") }
    )
    return runBlocking(Dispatchers.IO) { LogSendWorker(context, params).doWork() }
}
