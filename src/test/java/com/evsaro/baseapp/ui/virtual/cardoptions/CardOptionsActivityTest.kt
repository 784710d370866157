/*
 * Renames and then removes a card through its options screen, then checks the detail screen and
 * home afterwards. Robolectric only records started activities, so openOptions catches the
 * detail's request and builds the options screen from it by hand. After the options screen
 * finishes, its result code and intent are handed back to the detail with receiveResult. The
 * detail's reaction to that result is what the test checks.
 */
package com.evsaro.baseapp.ui.virtual.cardoptions

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.awaitText
import start.awaitDialog
import start.logIn
import start.openHome
import start.opened
import start.runUntil
import start.tapDialogButton
import start.tapText
import start.visibleTexts
import unnamed.ScreenViewDialogFragment

/** A card's options rename it (its detail and home show the new name) and remove it (it goes). */
@RunWith(RobolectricTestRunner::class)
class CardOptionsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun renamedCardShowsItsNewNameAndRemovedCardGoes() {
        logIn(app, "5551234567", "Secret123")
        val home = openHome()
        tapText(home.window.decorView, "Student card")
        val detail = opened(home, PhysicalCardDetailActivity::class.java).get()
        fun openOptions(): Pair<android.content.Intent, CardOptionsActivity> {
            detail.binding.detailButton.performClick()
            val request = runUntil { shadowOf(detail).nextStartedActivity }
            return request to Robolectric.buildActivity(CardOptionsActivity::class.java, request).setup().get()
        }

        // The details button asks for the card's name; an empty one is refused.
        val (renameRequest, options) = openOptions()
        options.requireViewById<View>(R.id.details_button).performClick()
        // The name dialog is looked up by its tag, UpdateCardDialog, and confirm is pressed with
        // the name left empty.
        val nameDialog = runUntil { options.supportFragmentManager.findFragmentByTag("UpdateCardDialog") as ScreenViewDialogFragment? }
        runUntil { nameDialog.dialog?.takeIf { it.isShowing } }
        nameDialog.binding.confirmButton.performClick()
        awaitDialog(options, "Card name too small.")
        options.requireViewById<View>(R.id.details_button).performClick()
        // After the refusal the button is pressed again. The wait accepts only a new dialog
        // instance that is showing, not the first one still under the same tag.
        val secondDialog = runUntil { (options.supportFragmentManager.findFragmentByTag("UpdateCardDialog") as ScreenViewDialogFragment?)?.takeIf { it !== nameDialog && it.dialog?.isShowing == true } }
        secondDialog.binding.cardNameLayout.editText!!.setText("Commute")
        secondDialog.binding.confirmButton.performClick()
        awaitDialog(options, "The card is now named Commute")
        // Back on the card's screen, which shows the new name, as home does.
        options.onBackPressedDispatcher.onBackPressed()
        runUntil { options.takeIf { it.isFinishing } }
        // Delivering the result under the original request lets the detail update its name without
        // being reopened.
        shadowOf(detail).receiveResult(renameRequest, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        assertTrue(visibleTexts(detail.window.decorView).contains("Commute"))
        val renamedHome = openHome()
        awaitText({ renamedHome.window.decorView }, "Commute")

        // Remove: asked first, then the options and the card's screen close.
        val (removeRequest, removing) = openOptions()
        removing.requireViewById<View>(R.id.delete_button).performClick()
        // The first dialog asks whether to remove the card, and this tap confirms it.
        tapDialogButton(removing)
        awaitDialog(removing, "The card was removed from your cards")
        // The negative button closes the success dialog, after which the options screen finishes.
        tapDialogButton(removing, positive = false)
        runUntil { removing.takeIf { it.isFinishing } }
        shadowOf(detail).receiveResult(removeRequest, shadowOf(removing).resultCode, shadowOf(removing).resultIntent)
        // A removal result makes the detail finish as well.
        assertTrue(detail.isFinishing)
        val lastHome = openHome()
        val texts = awaitText({ lastHome.window.decorView }, "My card")
        // Home is checked only once My card has shown, so a missing Commute means the removed card
        // is gone.
        assertFalse(texts.toString(), "Commute" in texts)
    }
}
