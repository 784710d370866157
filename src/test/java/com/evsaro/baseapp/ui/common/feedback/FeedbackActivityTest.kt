/*
 * Exercises the feedback screen's two tabs and the past forms list against the test backend. A
 * logged-in user's form comes prefilled, is refused while the comment is empty, then sent; the
 * sent text must appear with a Received status on the past forms screen the form opens. The
 * contact tab shows details loaded during the splash, and a guest opening past forms gets the
 * not-found dialog.
 */
package com.evsaro.baseapp.ui.common.feedback

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackFormsActivity
import com.evsaro.coreapp.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.awaitDialogText
import start.awaitText
import start.logIn
import start.openHome
import start.runUntil
import start.visibleTexts
import unnamed.FeedbackContactFragment
import unnamed.FeedbackFragment

/** The contact form, checked and sent, then listed back among the user's past forms. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun formSentByTheUserShowsUpInTheirPastForms() {
        logIn(app, "5551234567", "Secret123")
        // The form's tab, as the FAQ's mail link opens it.
        val intent = Intent(app, FeedbackActivity::class.java).putExtra("com.evsaro.baseapp.ui.common.faq_intent_tab_type", 1)
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        // The form fragment is taken only once it is resumed, since its binding is used right
        // after.
        val form = runUntil { screen.supportFragmentManager.fragments.firstOrNull { it is FeedbackFragment && it.isResumed } as FeedbackFragment? }

        with(form.binding!!) {
            // The form is filled with the logged-in user.
            runUntil { nameSurnameEditText.text?.toString()?.takeIf { it == "Ayse Yilmaz" } }
            // With the comment still empty the send is caught locally: the comment's layout shows
            // the can-not-be-empty error.
            sendButton.performClick()
            assertEquals(form.getString(R.string.can_not_be_empty), (commentInput as TextInputLayout).error)

            commentEditText.setText("The 10 bus left early")
            sendButton.performClick()
            awaitDialogText(screen, form.getString(R.string.message_sent_successfully))

            // Opens the past forms screen; the intent it starts builds the list below.
            submitButton.performClick()
        }
        val past = Robolectric.buildActivity(PastFeedbackFormsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The list is polled until the sent comment appears, then those same texts must include
        // its Received status.
        val texts = runUntil { visibleTexts(past.binding.list).takeIf { "The 10 bus left early" in it } }
        assertTrue(texts.toString(), "Received" in texts)
    }

    @Test
    fun contactTabShowsTheDetailsThatTheSplashLoaded() {
        // The app is run up to home first; the contact details checked below are the ones the
        // splash loaded.
        openHome()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val contact = runUntil { screen.supportFragmentManager.fragments.firstOrNull { it is FeedbackContactFragment && it.isResumed } }
        val texts = awaitText({ contact.requireView() }, "Central Station Square 1, Sample City")
        // getGlobalVisibleRect is false when no part of the view is visible, so the tab must
        // really be on screen, not just created.
        assertTrue("the contact tab is off screen", contact.requireView().getGlobalVisibleRect(Rect()))
        assertTrue(texts.toString(), texts.containsAll(listOf("+90 312 555 10 00", "+90 312 555 10 01", "info@transitcard.example")))
    }

    @Test
    fun pastFormsOfAGuestAreRefused() {
        // No logIn here, so the past forms screen runs as a guest.
        val past = Robolectric.buildActivity(PastFeedbackFormsActivity::class.java).setup().get()
        awaitDialogText(past, past.getString(R.string.past_feedback_form_not_found))
    }
}
