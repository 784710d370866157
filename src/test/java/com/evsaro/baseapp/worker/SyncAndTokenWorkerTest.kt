package com.evsaro.baseapp.worker

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.TicketEndpoints
import com.evsaro.database.DatabaseImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.logIn
import unnamed.BusMarkerInfoWindowBinding
import unnamed.NfcTicketModel
import unnamed.NfcValInfo

@RunWith(RobolectricTestRunner::class)
class SyncAndTokenWorkerTest {

    @get:Rule
    val device = DeviceWithBackend()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The NFC tables of the app's database. */
    private fun <T> nfc(block: BusMarkerInfoWindowBinding.() -> T): T = DatabaseImpl.database!!.getRecordDao().block()

    /** Tickets 7001 and 7002 on the device; the HCE service stored a validation of 7001 on a bus. */
    private fun storeTickets() = nfc {
        insertTickets(listOf(7001, 7002).map {
            NfcTicketModel(it, "NFC-$it", 1735689600, 1, "2030-12-31T23:59:59", "Single ride", 15.0, "u1001", true, true)
        })
        save(NfcValInfo(7001, 55, 10, 3, 1, 1767261600000, 1767261600000))
    }

    /** Runs the worker once under the application's WorkManager (its Hilt worker factory). */
    private fun runWorker(): WorkInfo.State {
        // A device names the app's main process by its package; Robolectric leaves that null (API
        // 28+), and WorkManager's in-process scheduler would take the app for a secondary one and
        // run nothing. WorkManager's instance sits in statics that outlive each test's application:
        // dropped, it is built anew for this application (its Configuration.Provider).
        app.applicationInfo.processName = app.packageName
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val request = OneTimeWorkRequest.from(SyncAndTokenWorker::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // WorkManager starts a worker from the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            val state = workManager.getWorkInfoById(request.id).get().state
            if (state.isFinished || System.currentTimeMillis() > end) return state
            Thread.sleep(20)
        }
    }

    private fun backendTicket(id: Int) = TicketEndpoints.nfcTicket(device.server, id)!!

    @Test
    fun aValidatedTicketIsDisabledOnTheBackendAndLeavesTheDevice() {
        logIn(app, "5551234567", "Secret123")
        storeTickets()

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())

        val disabled = backendTicket(7001)
        assertEquals(true, disabled["disabled"].asBoolean)
        val validation = disabled["validation"].asJsonObject
        assertEquals(listOf(55, 10, 3, 1), listOf("ValidatorNo", "HatNo", "DurakId", "Yon").map { validation[it].asInt })
        assertEquals("MOBILE", validation["DisableSource"].asString)
        // A ticket with no validation stored is not reported and stays on the device.
        assertEquals(false, backendTicket(7002).has("disabled"))
        assertEquals(listOf(7002), nfc { loadActiveTickets().map { it.id } })
    }

    @Test
    fun withNoUserLoggedInNothingIsReported() {
        storeTickets()

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())

        assertEquals(false, backendTicket(7001).has("disabled"))
        assertEquals(listOf(7001, 7002), nfc { loadActiveTickets().map { it.id } })
    }
}
