/*
 * Drives the stored-cards screen end to end under Robolectric against the backend that the
 * DeviceWithBackend rule provides. The test logs in, opens the profile and clicks its stored-cards
 * button, then builds the cards screen from the intent the profile started rather than launching
 * it on its own. Each check polls the list adapter's masked card numbers until the list reaches
 * the expected size. The first row is deleted through its icon and the confirmation dialog is
 * answered. The remaining card then proves the deletion went through.
 */
package com.evsaro.baseapp.ui.common.paymentcards

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.logIn
import start.pressDialogButton
import start.runUntil
import unnamed.StoredCardViewHolder
import unnamed.StoredCardsAdapter

/** The user's stored payment cards, from the profile's entry. */
@RunWith(RobolectricTestRunner::class)
class StoredPaymentCardsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun aStoredCardDeletedAfterConfirmingIsGoneFromTheList() {
        logIn(app, "5551234567", "Secret123")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The profile offers the entry in city 183 only; the seeded city is another, so the
        // hidden entry is pressed as that city would show it.
        profile.binding.btnStoredCards.performClick()
        val screen = Robolectric.buildActivity(StoredPaymentCardsActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val list = screen.binding.cardsRecycler
        // Gives the masked numbers only once the adapter holds exactly count cards. A missing
        // adapter or any other size yields null, so runUntil keeps polling; this is how cards(1)
        // waits for the deletion to reach the list.
        fun cards(count: Int) = runUntil {
            (list.adapter as StoredCardsAdapter?)?.cards?.map { it.maskedCardNo }?.takeIf { it.size == count }
        }
        assertEquals(listOf("4111 11** **** 1111", "5555 55** **** 4444"), cards(2))

        (runUntil { list.findViewHolderForAdapterPosition(0) } as StoredCardViewHolder).binding.deleteIconButton.performClick()
        // pressDialogButton returns the dialog's text, which must contain the delete confirmation
        // string; a dialog's negative button is then pressed before the list is read again.
        assertTrue(screen.getString(R.string.payment_card_will_deleted_aprrove) in pressDialogButton(screen, R.id.button_positive))
        pressDialogButton(screen, R.id.button_negative)

        assertEquals(listOf("5555 55** **** 4444"), cards(1))
    }
}
