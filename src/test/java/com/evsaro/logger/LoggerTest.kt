/*
 * Tests the process-wide Logger facade starting from its uninitialised state. Calls before
 * initUserLogger are not stored. Calls after it reach the log table with the city number and user
 * agent given to init, and an error keeps its stack trace in the message. One run of LogSendWorker
 * then posts the rows to the log service on port 18080. That service receives the same messages in
 * order, and the table ends empty.
 */
package com.evsaro.logger

import android.app.Application
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import backend.BackendServer
import backend.LogServiceEndpoints
import com.evsaro.userlogger.sendLogs
import com.evsaro.userlogger.startFromEmptyLog
import com.evsaro.userlogger.storedLogs
import com.evsaro.userlogger.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoggerTest {

    @Test
    fun callsAreDroppedBeforeInitAndStoredAfterThenUploaded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startFromEmptyLog(app)
        // The facade is process-wide: start from its state before initUserLogger.
        Logger::class.java.getDeclaredField("userLogger").apply { isAccessible = true }.set(null, null)

        Logger.logInfo(this, "Before", "dropped")
        Logger.initUserLogger(app, 34, "ua/1")
        Logger.logInfo(this, "Splash", "started")
        Logger.logError(this, "Splash", IllegalStateException("boom"))

        // Writes land asynchronously, so this polls for two rows; a stored "Before" row would add
        // a third tag, which the tag assertion rejects.
        val logs = waitFor { storedLogs().takeIf { it.size >= 2 } }
        assertEquals(listOf("Splash", "Splash"), logs.map { it.tag })
        val info = logs.single { it.priority == Log.INFO }
        assertEquals(listOf("started", 34, "ua/1"), listOf(info.messages, info.cityNo, info.userAgent))
        val error = logs.single { it.priority == Log.ERROR }
        // The error row holds the exception's message, a newline, then a stack trace that names
        // this test method.
        assertTrue(error.messages.startsWith("boom\n"))
        assertTrue(error.messages.contains("callsAreDroppedBeforeInitAndStoredAfterThenUploaded"))

        // The user logger's sender uploads them to the log service (the stand-in on this machine).
        val server = BackendServer.start(18080)
        try {
            assertEquals(ListenableWorker.Result.success(), sendLogs(app))
            assertEquals(logs.map { it.messages }, LogServiceEndpoints.received(server).map { it["messages"].asString })
            assertEquals(emptyList<Any>(), storedLogs())
        } finally {
            // Stopping in finally frees port 18080 for other tests even when an assertion fails.
            server.stop()
        }
    }
}
