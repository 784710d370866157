/*
 * Checks how the app's push messaging service handles incoming pushes, under Robolectric with the
 * DeviceWithBackend rule. A plain push must post exactly one notification with the app's icon and
 * title, and tapping it must start SplashActivity. A push whose data holds a green_pay_success
 * entry must make the activity in front show that entry's message in a dialog.
 */
package com.evsaro.baseapp.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.FcmHost
import start.awaitDialog

/** A push is shown as a notification that opens the app; a GreenPay push's message shows on the screen that is up. */
@RunWith(RobolectricTestRunner::class)
class AppMessagingServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun pushIsShownWithTheAppsIconAndATapOpensTheApp() {
        FcmHost.push("Balance low", "Your card has 5.00 left.")

        // single() also fails if the push posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(R.drawable.company_icon, notification.smallIcon.resId)
        assertEquals("Balance low", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The content intent's saved intent names the activity a tap opens.
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun greenPayPushShowsItsMessageOnTheScreenThatIsUp() {
        // setup() takes MainActivity through create, start and resume, so it is the screen that is
        // up when the push arrives.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No title or body is given; the message comes only from the JSON in the green_pay_success
        // data entry.
        FcmHost.push(null, null, mapOf("green_pay_success" to """{"title":"GreenPay","message":"Your top-up of 20.00 is paid."}"""))
        awaitDialog(home, "Your top-up of 20.00 is paid.")
    }
}
