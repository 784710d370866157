/*
 * Reaches the connection-error screen the way the app does, by firing its registered network
 * callbacks, and then builds that screen from the captured intent. The retry is first seen to fail
 * with no backend. It then finishes the screen once a BackendServer is listening. The server is
 * stopped in finally, so a wait that fails does not leave it running.
 */
package com.evsaro.baseapp.ui.common.connection

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import start.runUntil
import unnamed.CustomDialogFragment

/** A lost network opens the connection-error screen; its retry closes it once the backend answers. */
@RunWith(RobolectricTestRunner::class)
class ConnectionErrorActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun lostNetworkOpensTheScreenAndRetryClosesItOnceTheBackendAnswers() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The application's network callback, as the system calls it.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // The intent is read from the application's shadow, because the callback has no activity
        // to start it from.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ConnectionErrorActivity::class.java.name, started.component!!.className)

        // No backend: the check fails and the screen warns instead of closing.
        val screen = Robolectric.buildActivity(ConnectionErrorActivity::class.java, started).setup().get()
        // An added CustomDialogFragment is the warning, and the screen stays open alongside it.
        runUntil { screen.supportFragmentManager.fragments.firstOrNull { it is CustomDialogFragment && it.isAdded } }
        assertFalse(screen.isFinishing)

        // The server starts only after the failure has been seen, so the first check ran with
        // nothing listening on 18080.
        val server = BackendServer.start(18080)
        try {
            // The retry is the button bound as userInfoLogoutButton.
            screen.binding.userInfoLogoutButton.performClick()
            runUntil { screen.takeIf { it.isFinishing } }
        } finally {
            server.stop()
        }
    }
}
