/*
 * Tests the user logger's Logger class directly, with the table and sender helpers from
 * LogTestSupport. One test fills the table to 100 rows and shows that a new entry evicts the
 * oldest. The other shows two things about LogSendWorker. While nothing answers on port 18080, it
 * keeps every row and asks for a retry. Once BackendServer listens there, it uploads the rows in
 * insertion order and empties the table.
 */
package com.evsaro.userlogger

import android.app.Application
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import backend.BackendServer
import backend.LogServiceEndpoints
import com.evsaro.userlogger.data.database.model.LogEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserLoggerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every row is the same except for its message, so order and eviction can be read from the
     * messages alone.
     */
    private fun entity(messages: String) = LogEntity(
        cityNo = 1, clientType = 2, deviceId = "d", line = 0, localDate = "2024-01-01T00:00:00",
        localId = 0, messages = messages, priority = Log.INFO, projectName = "p", tag = "t",
        userAgent = "ua", versionNo = "1.0"
    )

    @Test
    fun the101stLogDropsTheOldest() {
        startFromEmptyLog(app)
        val logger = Logger(app, 7, "ua/1")
        onLogDao { (0 until 100).forEach { insertLog(entity("old $it")) } }

        logger.debug("Tag", "newest", 12)

        // Polls until the newest row is last. With old 0 to old 99 already stored, adding one
        // pushes out old 0, leaving 100 rows with old 1 first.
        val logs = waitFor { storedLogs().takeIf { it.last().messages == "newest" } }
        assertEquals(100, logs.size)
        assertEquals("old 1", logs.first().messages)
        val newest = logs.last()
        assertEquals(listOf(7, 2, 12, Log.DEBUG, "Tag", "ua/1"),
            listOf(newest.cityNo, newest.clientType, newest.line, newest.priority, newest.tag, newest.userAgent))
    }

    @Test
    fun theSenderKeepsTheLogsWhileTheServiceIsDownAndUploadsThemOnceItAnswers() {
        startFromEmptyLog(app)
        val logger = Logger(app, 7, "ua/1")
        logger.info("Tag", "first")
        // Each write is awaited before the next call, so the two rows are stored in call order.
        waitFor { storedLogs().takeIf { it.size == 1 } }
        logger.error("Tag", "second", 3)
        waitFor { storedLogs().takeIf { it.size == 2 } }

        // No log service answers on this machine yet: every log stays for the next run.
        assertEquals(ListenableWorker.Result.retry(), sendLogs(app))
        assertEquals(listOf("first", "second"), storedLogs().map { it.messages })

        val server = BackendServer.start(18080)
        try {
            assertEquals(ListenableWorker.Result.success(), sendLogs(app))
            assertEquals(emptyList<LogEntity>(), storedLogs())
            val received = LogServiceEndpoints.received(server)
            assertEquals(listOf("first", "second"), received.map { it["messages"].asString })
            val second = received[1]
            assertEquals(listOf(7, 2, 3, Log.ERROR, "Tag", "ua/1"),
                listOf(second["cityNo"].asInt, second["clientType"].asInt, second["line"].asInt,
                    second["priority"].asInt, second["tag"].asString, second["userAgent"].asString))
        } finally {
            server.stop()
        }
    }
}
