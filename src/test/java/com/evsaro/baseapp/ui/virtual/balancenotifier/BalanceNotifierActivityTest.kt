/*
 * Drives a card's low-balance notifier from its detail screen and checks that the detail's bell
 * icon follows it. The detail is opened from home, and its bell opens the notifier screen. The
 * detail is paused while that screen is in front and resumed afterwards, which is when the bell is
 * checked again. The label of the add-and-remove button shows the notifier's state on the notifier
 * screen itself.
 */
package com.evsaro.baseapp.ui.virtual.balancenotifier

import android.app.Application
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.awaitDialog
import start.logIn
import start.openHome
import start.opened
import start.runUntil
import start.tapText

/** A low-balance notifier set for a card shows on its detail and is removed again; no amount is refused. */
@RunWith(RobolectricTestRunner::class)
class BalanceNotifierActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun notifierStateRoundTripsBetweenTheNotifierScreenAndTheCard() {
        logIn(app, "5551234567", "Secret123")
        val home = openHome()
        tapText(home.window.decorView, "My card")
        val detail = opened(home, PhysicalCardDetailActivity::class.java)
        val bell = detail.get().requireViewById<ImageView>(R.id.balance_notifier_button)
        // The icon is told apart by the drawable resource that the bell's image was created from,
        // read through Robolectric's shadow.
        fun bellShows(icon: Int) = runUntil { bell.takeIf { shadowOf(it.drawable).createdFromResId == icon } }

        bellShows(R.drawable.ic_notification)
        bell.performClick()
        val screen = opened(detail.get(), BalanceNotifierActivity::class.java).get()
        detail.pause()
        val button = screen.requireViewById<MaterialButton>(R.id.add_balance_notifier)

        // Pressed before any amount is picked, so the screen asks for one instead of setting a
        // notifier.
        button.performClick()
        awaitDialog(screen, "Choose the balance under which you want to be notified")

        // Picking 20 and then pressing again sets the notifier, and the label then offers removal.
        tapText(screen.window.decorView, "20")
        button.performClick()
        runUntil { button.takeIf { it.text == "Remove balance reminder" } }
        detail.resume()
        bellShows(R.drawable.ic_notification_filled)

        detail.pause()
        button.performClick()
        runUntil { button.takeIf { it.text == "Add balance reminder" } }
        detail.resume()
        bellShows(R.drawable.ic_notification)
    }
}
