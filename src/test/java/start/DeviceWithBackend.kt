package start

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.evsaro.database.DatabaseImpl
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * A test's device and backend: the ANDROID_ID that a device always has (Robolectric starts
 * without), and the backend stand-in on R.string.base_url's port, 18080, for the test's length.
 */
class DeviceWithBackend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = BackendServer.start(18080)
        // Crashlytics' handler ends the JVM when no handler stands under it: a background thread's
        // crash fails its test instead; one that comes after it (the device reset) is printed.
        crash = null
        running = true
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (running && crash == null) crash = e
            println("CRASH in ${thread.name}: $e")
        }
    }

    override fun after() {
        // Requests the app still has under way end first: one run after the test would find the
        // device reset (no ANDROID_ID) and end the JVM through the crash handler.
        // The server stops even when a screen fails meanwhile, so that the next test can start one.
        try {
            val end = System.currentTimeMillis() + 10_000
            var quiet = 0
            while (quiet < 3 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // A call that the idling just enqueued gets its OkHttp thread (and name) meanwhile.
                Thread.sleep(50)
                quiet = if (Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }) 0 else quiet + 1
            }
        } finally {
            server.stop()
            // The virtual-card database is one per process (a static that BaseApplication fills
            // once): the next test's application builds its own.
            DatabaseImpl.database = null
            // The device stand-ins that every test has start afresh: no maps, no place, no listeners, no scanner.
            MapStandIn.maps.clear()
            LocationStandIn.reset()
            QrScanner.scanning = null
            running = false
        }
        crash?.let { throw AssertionError("a background thread crashed", it) }
    }

    private companion object {
        @Volatile var crash: Throwable? = null
        @Volatile var running = false
    }
}
