/*
 * Reports an issue from the top-up screen's report button and reads it back among past reports and
 * their details. openTopUpScreen logs in, stores a report menu item as the splash would, and
 * builds the screen for a card passed as JSON through the intent extra. The other two tests check
 * that the report dialog closes while the screen is stopped, and that it is gone after the screen
 * is recreated.
 */
package com.evsaro.baseapp.ui.common.pastreport

import android.app.Application
import android.widget.TextView
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.common.pastreport.detail.PastReportDetailActivity
import com.evsaro.coreapp.R
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.DeviceWithBackend
import start.logIn
import start.runUntil
import start.visibleTexts
import unnamed.BaseApplication
import unnamed.MenuItem2
import unnamed.ReportIssueDialog

/** An issue reported from a screen's report button, listed among the user's past reports with its detail. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    /** The logged-in user's top-up screen for a card, where the server's menus offer issue reports, as the splash stores them. */
    private fun openTopUpScreen(): ActivityController<CardLoadBalanceSelectActivity> {
        // Adds a menu entry with code tReportIssue to the app's menu store, which the report
        // button's issue list is read against.
        logIn(app, "5551234567", "Secret123")
        (app as BaseApplication).appMenuDao.add(listOf(MenuItem2(90, 1, "MOBILE", "tReportIssue", "Report", "Report", "9", "1")))
        // Gson builds the card model with the mifare id and balance the screen shows.
        val card = Gson().fromJson("""{"alias":"My card","mifareId":"04A1B2C3D4E5F6","cardKind":1,"cardType":"FULL","currentAmount":42.5,"cardTypeId":1}""", UserCardListModel::class.java)
        val intent = Intent(app, CardLoadBalanceSelectActivity::class.java).putExtra("com.evsaro.baseapp.ui.cards.intent_user_card_list_model", card)
        // Returns the controller rather than the activity so tests can stop, start and recreate
        // the screen.
        return Robolectric.buildActivity(CardLoadBalanceSelectActivity::class.java, intent).setup()
    }

    @Test
    fun issueReportedFromAScreensReportButtonShowsUpInPastReports() {
        val screen = openTopUpScreen().get()
        screen.binding.footerLayout.reportButton.performClick()

        // The dialog is a fragment tagged "ReportIssueDialog" that appears once the button's click
        // is handled.
        val dialog = runUntil { screen.supportFragmentManager.findFragmentByTag("ReportIssueDialog") as ReportIssueDialog? }
        with(dialog.getBinding()) {
            // The top-up screen's issues; the third, the card's balance, asks for a description.
            val issues = runUntil { issuesRecyclerView.takeIf { it.adapter?.itemCount == 3 } }
            runUntil { issues.findViewHolderForAdapterPosition(2) }.itemView.performClick()
            assertEquals("Which balance did you expect?", issueDetailTitle.text.toString())
            sendReportButton.performClick()
            // The balance issue's description is required, so sending it empty sets an error.
            assertEquals(dialog.getString(R.string.can_not_be_empty), issueDetailInputLayout.error)

            issueDetailEditText.setText("My last top-up is missing")
            sendReportButton.performClick()
            // A successful send switches the dialog to its success title.
            runUntil { reportStatusTitle.text.toString().takeIf { it == dialog.getString(R.string.report_issue_success_title) } }
        }

        val past = Robolectric.buildActivity(PastReportsActivity::class.java).setup().get()
        // Two reports are listed: one that existed earlier, at position 0, and this one, at
        // position 1.
        val reports = runUntil { past.binding.pastReportsRecycler.takeIf { it.adapter?.itemCount == 2 } }
        val row = runUntil { reports.findViewHolderForAdapterPosition(1) }.itemView
        // The row joins the issue's category and title with a colon.
        assertTrue(visibleTexts(row).toString(), "Load balance: Which balance did you expect?" in visibleTexts(row))
        row.performClick()

        val detail = Robolectric.buildActivity(PastReportDetailActivity::class.java, shadowOf(past).nextStartedActivity).setup().get()
        with(detail.binding) {
            // Title, report code, count, category, the user's name and the typed description, in
            // the order of the view list below.
            assertEquals(
                listOf("Which balance did you expect?", "R700001", "1", "Load balance", "Ayse Yilmaz", "My last top-up is missing"),
                listOf(titleText, codeText, countText, descriptionText, nameText, detailText).map { (it as TextView).text.toString() }
            )
        }

        // The earlier report of a card labels the card's fields in plain words.
        runUntil { reports.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val earlier = Robolectric.buildActivity(PastReportDetailActivity::class.java, shadowOf(past).nextStartedActivity).setup().get()
        // The earlier report's first detail field is labeled in plain words.
        assertEquals("Card number", (earlier.binding.reportScreenDetailComp1Title as TextView).text.toString())
    }

    @Test
    fun reportResultClosesWhileTheUserIsAwayFromTheApp() {
        val screen = openTopUpScreen()
        screen.get().binding.footerLayout.reportButton.performClick()
        val dialog = runUntil { screen.get().supportFragmentManager.findFragmentByTag("ReportIssueDialog") as ReportIssueDialog? }
        with(dialog.getBinding()) {
            runUntil { issuesRecyclerView.takeIf { it.adapter?.itemCount == 3 }?.findViewHolderForAdapterPosition(2) }.itemView.performClick()
            issueDetailEditText.setText("My last top-up is missing")
            sendReportButton.performClick()
            runUntil { reportStatusTitle.text.toString().takeIf { it == dialog.getString(R.string.report_issue_success_title) } }
        }

        // Stops the screen and lets the main looper run four seconds while it stays stopped.
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        screen.start().resume()
        // After the screen comes back, the dialog must already be gone.
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("ReportIssueDialog"))
    }

    @Test
    fun reportDialogOpenWhileTheScreenIsRecreatedClosesAndTheScreenStays() {
        val screen = openTopUpScreen()
        screen.get().binding.footerLayout.reportButton.performClick()
        // Waits until the dialog has a view, so it is fully shown before recreating.
        runUntil { (screen.get().supportFragmentManager.findFragmentByTag("ReportIssueDialog") as ReportIssueDialog?)?.view }

        screen.recreate()
        // The recreated activity must come back without the dialog.
        runUntil { screen.get().takeIf { it.supportFragmentManager.findFragmentByTag("ReportIssueDialog") == null } }
    }
}
