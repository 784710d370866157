/*
 * Starts home the way the app does, through the splash screen, and checks what it shows and where
 * its entries lead for a logged-in user. It also checks that a logged-out user gets a login prompt
 * for QR payment. homeAfterSplash runs the splash, takes the intent it started and builds
 * MainActivity from it. Each click's target is read with nextStartedActivity, which returns and
 * removes the latest started intent, so every read reflects only the click just made.
 */
package com.evsaro.baseapp.ui.virtual.main

import android.app.Application
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.request.Request
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketActivity
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DeviceWithBackend
import start.logIn
import start.runUntil
import start.visibleTexts
import unnamed.AddCardViewHolder
import unnamed.CustomDialogFragment
import unnamed.QuickMenuViewHolder

/** Home after the splash, for a logged-in and a logged-out user. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    private fun homeAfterSplash(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = runUntil { shadowOf(splash).nextStartedActivity }
        // Passing the splash's intent keeps whatever extras the splash sets for home.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun loggedInUserSeesTheirCardsAndTheServersButtonsQuickMenuAndDrawerThatOpenTheirScreens() {
        logIn(app, "5551234567", "Secret123")

        val home = homeAfterSplash()

        // Texts are read once the Student card's number is among them, so that the cards and the
        // server's buttons have loaded.
        val texts = runUntil { visibleTexts(home.window.decorView).takeIf { "04F6E5D4C3B2A1" in it } }
        assertTrue(texts.containsAll(listOf("04A1B2C3D4E5F6", "My card", "Student card", "Balance query", "QR ticket")))
        // The create-virtual-card tile shows its caption under the card image that it loads.
        val tile = runUntil {
            ((home.binding.cardViewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as AddCardViewHolder?)
                ?.binding?.takeIf { (it.cardIcon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete == true }
        }
        // The tile is taken only once the Glide request stored in its card icon's tag is complete.
        // The caption must then finish layout, so its height is measured under the loaded image.
        runUntil { tile.addCardText.takeIf { !it.isLayoutRequested } }
        assertTrue(tile.addCardText.height > 0)
        // The dismiss button found in home's window is clicked before the menus are tried.
        home.findViewById<View>(R.id.dismiss_button)!!.performClick()

        // Each quick-menu entry (the cards entry, then the server's menu codes) is on a 360x740 dp screen, whole, and opens its screen.
        val quickMenu = home.binding.quickMenuList
        // Each position is scrolled to first, since a RecyclerView only has view holders for
        // laid-out rows.
        val opened = (0 until quickMenu.adapter!!.itemCount).map { position ->
            quickMenu.scrollToPosition(position)
            val holder = runUntil { quickMenu.findViewHolderForAdapterPosition(position) as QuickMenuViewHolder? }
            val onScreen = Rect()
            // The item must be visible and not cut off: its on-screen rectangle must be as tall as
            // the item itself.
            assertTrue(holder.itemView.getGlobalVisibleRect(onScreen) && onScreen.height() == holder.itemView.height)
            holder.binding.button.performClick()
            shadowOf(home).nextStartedActivity.component!!.className
        }
        // There are five entries, compared in the quick menu's own order.
        assertEquals(
            listOf(CardListActivity::class, BalanceTransactionActivity::class, QrTicketActivity::class, NfcTicketActivity::class, DealerCentersActivity::class)
                .map { it.java.name },
            opened
        )

        // Each of home's buttons opens its screen (the menus offer the trip planner: the shortcut opens it).
        val buttons = with(home.binding) { listOf(balanceButton, barcodeButton, serviceStationButton, profileButton, shortcutButton) }
        assertEquals(
            listOf("BalanceTransactionActivity", "QrReadActivity", "SmartStationsActivity", "ProfileActivity", "TripPlannerActivity"),
            buttons.map { button ->
                button.performClick()
                // Only the simple class name is compared, so the check holds whichever package
                // each screen is in.
                shadowOf(home).nextStartedActivity.component!!.className.substringAfterLast('.')
            }
        )

        // Each drawer entry opens its screen; log-out asks first.
        val drawer = home.binding.navigationMenuList
        val entries = (0 until drawer.adapter!!.itemCount).mapNotNull { position ->
            drawer.scrollToPosition(position)
            val row = runUntil { drawer.findViewHolderForAdapterPosition(position) }.itemView
            // Rows the drawer hides are skipped rather than clicked.
            if (row.visibility != View.VISIBLE) return@mapNotNull null
            // A plain row is the button itself; a row with a badge takes the click on its root.
            row.performClick()
            (row as? MaterialButton ?: row.findViewById<MaterialButton>(R.id.nav_menu_item))!!.text.toString() to shadowOf(home).nextStartedActivity?.component?.className?.substringAfterLast('.')
        }
        // Log out starts no activity, so its pair ends in null.
        assertEquals(
            listOf(
                "Lost and found" to "LostAndFoundActivity",
                "Card application" to "CardApplicationActivity", "Contact and feedback" to "FeedbackActivity", "Favourites" to "FavouritesActivity", "FAQ" to "FAQActivity",
                "About us" to "AboutActivity", "Profile" to "ProfileActivity", "Log out" to null
            ),
            entries
        )
        // Log-out's question shows as a CustomDialogFragment added to home.
        runUntil { home.supportFragmentManager.fragments.firstOrNull { it is CustomDialogFragment && it.isAdded } }
    }

    @Test
    fun loggedOutUserIsAskedToLogInForQrPayment() {
        val home = homeAfterSplash()
        // The home's login state collector sets the button's action.
        runUntil { home.binding.qrReadButton.takeIf { it.hasOnClickListeners() } }

        home.binding.qrReadButton.performClick()

        // The prompt is a fragment tagged LoginRequireDialog added to home, not a started screen.
        runUntil { home.supportFragmentManager.findFragmentByTag("LoginRequireDialog")?.takeIf { it.isAdded } }
    }
}
