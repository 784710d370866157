/*
 * Fills the lost-property form, checking each validation error as it appears, until the sent
 * message shows. The route comes from a SelectListFragment filled from the server's route list and
 * filtered by search. The date and time are set by calling the picker fragments' callbacks
 * directly, then the formatted texts are checked.
 */
package com.evsaro.baseapp.ui.common.lostandfound

import android.widget.DatePicker
import com.evsaro.baseapp.ui.common.selectlist.SelectListFragment
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.DeviceWithBackend
import start.awaitDialogText
import start.runUntil
import start.visibleTexts
import unnamed.DatePickerFragment
import unnamed.TimePickerDialogFragment

/** The lost-property notice, its line, date and time from their pickers, checked field by field and sent. */
@RunWith(RobolectricTestRunner::class)
class LostAndFoundActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun noticeIsCheckedFieldByFieldAndSent() {
        val screen = Robolectric.buildActivity(LostAndFoundActivity::class.java).setup().get()
        with(screen.binding) {
            nameSurnameEditText.setText("Deniz Acar")
            emailEditText.setText("deniz@example.com")
            phoneEditText.setText("532111223")
            sendBtn.performClick()
            // A nine-digit phone number is rejected; the ten-digit one on the next line passes.
            assertEquals(screen.getString(R.string.phone_number_not_valid), phoneInput.error)
            phoneEditText.setText("5321112233")

            // The line from the route list of the server's routes; a tap picks one and closes the list.
            routeAutocompleteTextView.performClick()
            val list = runUntil { screen.supportFragmentManager.fragments.firstOrNull { it is SelectListFragment } as SelectListFragment? }
            // Waits until the list adapter holds the server's four routes.
            val rows = runUntil { list.binding.list.takeIf { it.adapter?.itemCount == 4 } }
            // The search filters the routes by their description.
            list.binding.searchView.setQuery("university", false)
            // The query "university" leaves two of the four routes.
            runUntil { rows.takeIf { it.adapter?.itemCount == 2 } }
            val row = runUntil { rows.findViewHolderForAdapterPosition(0) }.itemView
            assertEquals(listOf("10 - Central Station - University"), visibleTexts(row))
            row.performClick()
            // Picking a row closes the list, which also removes its fragment.
            runUntil { screen.supportFragmentManager.fragments.none { it is SelectListFragment }.takeIf { it } }
            // The date and time as their pickers set them.
            dateEditText.performClick()
            // Month 0 is January, so the date field reads 15/01/2024.
            runUntil { screen.supportFragmentManager.findFragmentByTag("AsisDatePicker") as DatePickerFragment? }.onDateSet(DatePicker(screen), 2024, 0, 15)
            timeEditText.performClick()
            // Hour 8 and minute 5 appear zero-padded as 08:05.
            runUntil { screen.supportFragmentManager.findFragmentByTag("AsisTimePicker") as TimePickerDialogFragment? }.onTimeSet(null, 8, 5)
            // The picked route reaches the text field asynchronously, so the test waits for it
            // before reading all three fields.
            runUntil { routeAutocompleteTextView.text.toString().takeIf { it.isNotEmpty() } }
            assertEquals("10 - Central Station - University 15/01/2024 08:05", "${routeAutocompleteTextView.text} ${dateEditText.text} ${timeEditText.text}")

            sendBtn.performClick()
            // With everything else filled, the empty station field alone holds up sending.
            assertEquals(screen.getString(R.string.can_not_be_empty), stationInput.error)

            stationEditText.setText("Central Station")
            definitionEditText.setText("A black backpack")
            sendBtn.performClick()
            // Waits for a dialog showing the sent message, which confirms the notice was accepted.
            awaitDialogText(screen, screen.getString(R.string.your_message_sent))
        }
    }
}
