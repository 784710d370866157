/*
 * Runs SplashActivity against the DeviceWithBackend rule's server. When the server answers, the
 * splash must start MainActivity after storing the server's menu codes and start popup in the app
 * database, which the test reads through the app component's database provider. When the server is
 * stopped, the splash must show a CustomDialogFragment with the not-fetched message and start
 * nothing.
 */
package com.evsaro.baseapp.ui.common.splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.appComponent
import start.DeviceWithBackend
import start.runUntil
import unnamed.CustomDialogFragment

/** The splash syncs the server's menus and start popup, then opens home. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun splashStoresTheServersMenusAndPopupThenOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Waiting for the started activity lets the sync run before the database is read.
        val home = runUntil { shadowOf(splash).nextStartedActivity }

        assertEquals(MainActivity::class.java.name, home.component!!.className)
        val database = appComponent(app)
            .applicationDatabaseProvider.get()
        // The DAO reads run on the IO dispatcher, off the main thread, and runBlocking holds the
        // test until they return.
        runBlocking(Dispatchers.IO) {
            // Null codes are dropped and the rest sorted, so the comparison ignores the order in
            // which they were stored.
            assertEquals(listOf("tBKY_SRG", "tBitmeyenKart", "tGuestLoadBalance", "tGuestVisa", "tLostAndFound", "tNFC_TCK", "tNearTopUp", "tQRBilet", "tReportIssue", "tSAT_NKT", "tSubscription", "tTripPlanner", "tVirtualCard", "tVisa"), database.firstDao().getAll().mapNotNull { it.tranCd }.sorted())
            assertEquals(listOf("welcome-1"), database.fifthDao().getAll().map { it.popupId })
        }
    }

    @Test
    fun withoutTheServersApplicationInfoTheSplashShowsItsErrorAndOpensNothing() {
        // Stopping the server before the splash starts makes its requests fail.
        device.server.stop()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val dialog = runUntil { splash.supportFragmentManager.fragments.firstOrNull { it is CustomDialogFragment && it.isAdded } }
        val params = dialog.requireArguments().getParcelable<CustomDialog.Builder.CustomDialogParams>("dialog_params")!!
        assertEquals(app.getString(R.string.please_contact_us_because_application_function_is_not_fetch), params.description)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
