/*
 * Fills the definition form field by field through its TextInputLayouts, leaving the name empty so
 * that the first confirm is refused. It then completes the form and follows the OTP sheet to the
 * success dialog and the screen's result. The stored definition is read from the view model's
 * savedStateHandle between those steps. The SMS code is taken from the backend's record of
 * messages to the phone.
 */
package com.evsaro.baseapp.ui.common.definition

import android.app.Activity
import android.app.Application
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import backend.AccountEndpoints
import com.evsaro.coreapp.R
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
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
import start.close
import start.shownDialog
import start.logIn
import start.runUntil
import unnamed.OtpValidationBottomSheet
import unnamed.Success

/**
 * The user definition form, as the virtual card sale opens it for a logged-in user (the
 * screen that opens it is that job's).
 */
@RunWith(RobolectricTestRunner::class)
class UserDefinitionActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun anEmptyNameIsRefusedAndTheSavedDefinitionComesBackFromTheServerBeforeItsSmsCode() {
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(UserDefinitionActivity::class.java).setup().get()
        fun input(id: Int) = screen.requireViewById<TextInputLayout>(id)
        input(R.id.surname_input).editText!!.setText("Kaya")
        input(R.id.phone_number_input).editText!!.setText("5551234567")
        input(R.id.identity_input).editText!!.setText("10000000146")
        input(R.id.date_input).editText!!.setText("05/03/1990")
        // With every other field filled and the box checked, the name is the only field left to
        // fail.
        screen.requireViewById<CheckBox>(R.id.kvkk_check_box).isChecked = true

        screen.requireViewById<android.view.View>(R.id.confirm_button).performClick()
        // The refusal is an error on the name field, compared as a string with can_not_be_empty.
        assertEquals(screen.getString(R.string.can_not_be_empty), input(R.id.name_input).error?.toString())

        input(R.id.name_input).editText!!.setText("Ayse")
        screen.requireViewById<android.view.View>(R.id.confirm_button).performClick()
        // The sheet is looked up by its TAG until the second confirm has put it up.
        val sheet = runUntil { screen.supportFragmentManager.findFragmentByTag(OtpValidationBottomSheet.TAG) as OtpValidationBottomSheet? }
        // endsWith allows for a prefix before the ten digits.
        assertTrue(sheet.phone.endsWith("5551234567"))

        // runBlocking calls the suspending getUserDefinition, and the cast to Success fails the
        // test on any other result.
        val definition = runBlocking { screen.viewModel.savedStateHandle.getUserDefinition() } as Success
        with(definition.data.getUserDefinition()!!) { assertEquals(listOf("Ayse", "Kaya"), listOf(name, surName)) }

        // The phone's SMS code (the sheet's own request resends it) approves the definition.
        runUntil { sheet.takeIf { it.isResumed } }
        // The wait lasts until at least two messages are on record, and last takes the newest.
        val sms = runUntil { AccountEndpoints.smsTo(device.server, "5551234567").takeIf { it.size >= 2 }?.last() }
        // The first run of six digits in the message is taken as the code.
        sheet.binding!!.otpInput.setText(Regex("\\d{6}").find(sms)!!.value)
        awaitDialogText(screen, screen.getString(R.string.definition_success))
        // Its button closes the screen with RESULT_OK, the result its launcher reads.
        shownDialog(screen).close()
        runUntil { screen.takeIf { it.isFinishing } }
        // The result code is read from the shadow once the screen is finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
