package com.evsaro.userlogger.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evsaro.userlogger.data.api.ApiService
import com.evsaro.userlogger.data.database.LogDatabaseProvider
import java.io.IOException

/**
 * Sends the stored logs, oldest first, and deletes each one the service accepted. A failed upload
 * keeps that log and the ones after it for the next run.
 */
class LogSendWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val logDao = LogDatabaseProvider.getDatabase().logDao()
        for (log in logDao.getAll()) {
            val sent = try {
                ApiService.getService.sendLog(log.toApiRequestModel()).isSuccessful
            } catch (e: IOException) {
                false
            }
            if (!sent) return Result.retry()
            logDao.deleteLog(log)
        }
        return Result.success()
    }
}
