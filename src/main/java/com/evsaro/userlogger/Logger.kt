/*
 * Writes log entries to a local database and schedules their upload. Construction initializes
 * LogDatabaseProvider and enqueues the periodic LogSendWorker. debug, info and error pass through
 * createlog. createlog stamps each entry with device, app and time data and stores it
 * asynchronously on IO. Stored entries are capped at 100 by evicting the oldest. cancelSender
 * stops the upload schedule by its unique name.
 */
package com.evsaro.userlogger

import android.app.Application
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.evsaro.userlogger.data.database.LogDatabaseProvider
import com.evsaro.userlogger.data.database.model.LogEntity
import com.evsaro.userlogger.utils.DateTimeHelper
import com.evsaro.userlogger.utils.LogType
import com.evsaro.userlogger.utils.getAndroidId
import com.evsaro.userlogger.utils.getProjectName
import com.evsaro.userlogger.utils.versionName
import com.evsaro.userlogger.worker.LogSendWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Logger(
    private val application: Application,
    private val cityNo: Int,
    private val userAgent: String
) {

    /**
     * Runs before any method can call createlog, so getDatabase is only reached after init.
     */
    init {
        LogDatabaseProvider.init(application)
        initWorker()
    }

    private fun createlog(tag: String, messages: String, priority: LogType, line: Int = 0) {
        // Each call launches in a fresh, unowned scope, so writes outlive callers and concurrent
        // calls have no set order.
        CoroutineScope(Dispatchers.IO).launch {
            // localId starts at 0 for every new entry.
            val log = LogEntity(
                cityNo = cityNo,
                clientType = CLIENT_TYPE,
                deviceId = application.getAndroidId(),
                line = line,
                localDate = DateTimeHelper.getCurrentDateTime(),
                localId = 0,
                messages = messages,
                priority = priority.type,
                projectName = application.getProjectName(),
                tag = tag,
                userAgent = userAgent,
                versionNo = application.versionName()
            )
            // Keeps at most 100 stored logs by dropping the oldest one first
            LogDatabaseProvider.getDatabase().logDao().run {
                // With 100 entries stored, the size check deletes the first entry before
                // inserting, which leaves 100. With 99 stored, nothing is deleted and the count
                // reaches 100.
                if (getAll().size >= 100) deleteLog(getFirstLog())
                insertLog(log)
            }
        }
    }

    private fun initWorker() {
        // 1,000,000 ms is about 16.7 minutes, above WorkManager's 15-minute minimum.
        val worker = PeriodicWorkRequestBuilder<LogSendWorker>(TimeUnit.MILLISECONDS.toMillis(1000000), TimeUnit.MILLISECONDS).build()
        // KEEP means a second Logger instance does not reset an existing schedule.
        WorkManager.getInstance(application).enqueueUniquePeriodicWork("LogSendWorker", ExistingPeriodicWorkPolicy.KEEP, worker)
    }

    fun cancelSender() {
        // Cancels by the same unique name; constructing another Logger enqueues the work again.
        WorkManager.getInstance(application).cancelUniqueWork("LogSendWorker")
    }

    /**
     * type is stored as the entry's line value.
     */
    fun debug(tag: String, messages: String, type: Int = 0) {
        createlog(tag, messages, LogType.Debug, type)
    }

    /**
     * info has no type argument, so its entries always store 0 in line.
     */
    fun info(tag: String, messages: String) {
        createlog(tag, messages, LogType.Info)
    }

    fun error(tag: String, messages: String, type: Int = 0) {
        createlog(tag, messages, LogType.Error, type)
    }

    companion object {
        private const val CLIENT_TYPE = 2
    }
}
