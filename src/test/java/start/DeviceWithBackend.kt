package start

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.rules.ExternalResource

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
    }

    override fun after() = server.stop()
}
