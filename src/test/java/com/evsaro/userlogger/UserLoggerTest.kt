package com.evsaro.userlogger

import android.app.Application
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.evsaro.userlogger.data.api.ApiService
import com.evsaro.userlogger.data.database.LogDatabaseProvider
import com.evsaro.userlogger.data.database.model.LogEntity
import com.evsaro.userlogger.worker.LogSendWorker
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserLoggerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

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

        val logs = waitFor { storedLogs().takeIf { it.last().messages == "newest" } }
        assertEquals(100, logs.size)
        assertEquals("old 1", logs.first().messages)
        val newest = logs.last()
        assertEquals(listOf(7, 2, 12, Log.DEBUG, "Tag", "ua/1"),
            listOf(newest.cityNo, newest.clientType, newest.line, newest.priority, newest.tag, newest.userAgent))
    }

    @Test
    fun senderDeletesWhatWasUploadedAndKeepsTheRestOnAFailure() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("OK"))
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        // The only test that builds the upload service: it is built once, on first use.
        ApiService.baseUrl = server.url("/CtLogApi/").toString()
        startFromEmptyLog(app)
        onLogDao { listOf("first", "second", "third").forEach { insertLog(entity(it)) } }

        val result = runBlocking(Dispatchers.IO) { sendWorker().doWork() }

        assertEquals(ListenableWorker.Result.retry(), result)
        assertEquals(listOf("second", "third"), storedLogs().map { it.messages })
        assertEquals(2, server.requestCount)
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/CtLogApi/UserActivityLog", sent.path)
        assertEquals("text/plain", sent.getHeader("accept"))
        assertTrue(sent.body.readUtf8().contains("\"messages\":\"first\""))
        server.shutdown()
    }

    private fun sendWorker(): LogSendWorker {
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") }
        )
        return LogSendWorker(app, params)
    }
}
