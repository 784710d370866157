/*
 * Shows the details of one past issue report, passed in through the launching intent as a
 * serialized GetScreenIssueByUserIdResult. onCreate inflates the layout, reads the model and fills
 * the fixed fields: title, status colour, operator note and its date, report code, count, creation
 * date, description, reporter name and free-text detail. It then fills up to four optional label
 * and value slots from the model's key-value list. The first marker key found, checked in the
 * order cardType, userEmail, mifareId, qrTicketId, routeCode, picks which group is filled, and
 * each group returns, so at most one group appears. Timestamps are reformatted for display, and
 * the raw text is kept when parsing fails.
 */
package com.evsaro.baseapp.ui.common.pastreport.detail

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evsaro.baseapp.data.models.report.get.GetScreenIssueByUserIdResult
import com.evsaro.coreapp.R
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.BaseComponentActivity
import unnamed.PastReportDetailBinding
import unnamed.ReportStatus
import unnamed.format2
import unnamed.getSerializable
import unnamed.setupToolbar
import unnamed.show

class PastReportDetailActivity : BaseComponentActivity() {

    /**
     * Created on first access, which is the setContentView call in onCreate; every later view
     * lookup goes through this same inflated instance.
     */
    val binding: PastReportDetailBinding by lazy { PastReportDetailBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The toolbar's navigation icon closes this screen, and this screen has no other exit
        // control of its own.
        setupToolbar(binding.toolbar, navigationIconClick = { finish() })

        // A missing extra, or one of another type, throws here and stops the screen before any
        // view is filled. Callers must put the model under the key held in
        // PAST_REPORT_ISSUE_MODEL.
        val issueModel = intent.getSerializable(PAST_REPORT_ISSUE_MODEL, GetScreenIssueByUserIdResult::class.java) ?: run {
            throw IllegalStateException("PastReportDetailActivity is require PastReportModel intent value, you should pass PastReportModel as Serializable (java.io) ")
        }

        binding.titleText.text = issueModel.userInputTitle

        // Status strings are compared exactly and case-sensitively: DONE maps to COMPLETE,
        // INPROGRESS to IN_PROGRESS and REDIRECTED to TRANSFERRED. Anything else, including "done"
        // in lower case or null, gets the neutral colour.
        binding.statusView.backgroundTintList = when {
            issueModel.issueStatus == "DONE" -> {
                ColorStateList.valueOf(ContextCompat.getColor(this, ReportStatus.COMPLETE.colorRes))
            }

            issueModel.issueStatus == "INPROGRESS" -> {
                ColorStateList.valueOf(ContextCompat.getColor(this, ReportStatus.IN_PROGRESS.colorRes))
            }

            issueModel.issueStatus == "REDIRECTED" -> {
                ColorStateList.valueOf(ContextCompat.getColor(this, ReportStatus.TRANSFERRED.colorRes))
            }

            else -> {
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.high_little_black))
            }
        }

        // The variable is reused, first for the operator note text and then for its date. A null
        // note counts as empty, and the note views stay hidden in that case. The date is only
        // examined inside this block, so a note date without a note text is never shown.
        var note = issueModel.operatorNote ?: ""

        if (note.isNotEmpty()) {
            binding.noteText.text = note
            binding.noteText.show()
            binding.noteTitle.show()

            note = issueModel.operatorNoteDate ?: ""

            if (note.isNotEmpty()) {
                try {
                    // Input such as year-month-day, then T and hour:minute:second, becomes
                    // day/month/year hour:minute, and the seconds are dropped.
                    // DateFormat.parse(String) ignores trailing text like a fraction or zone
                    // suffix. It throws ParseException on a mismatch, which the catch below
                    // absorbs, leaving the raw string in note.
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"))
                    val outputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.forLanguageTag("tr"))
                    val date = inputFormat.parse(note)
                    if (date != null) {
                        note = outputFormat.format(date)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.noteDateText.text = note
                binding.noteDateText.show()
            }
        }

        binding.codeText.text = issueModel.reportCode
        // A null count is shown as "0" instead of leaving the field blank.
        binding.countText.text = (issueModel.reportCount ?: 0).toString()

        // A null creation date becomes empty. The empty string fails to parse, the exception is
        // caught, and the field is left blank.
        var date = issueModel.createDate ?: ""

        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"))
            val outputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.forLanguageTag("tr"))
            val dateValue = inputFormat.parse(date)
            if (dateValue != null) {
                date = outputFormat.format(dateValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.createdAtText.text = date

        binding.descriptionText.text = issueModel.screenDescription
        // Missing name parts become empty strings, so a report with neither name shows a single
        // space.
        binding.nameText.text = (issueModel.userFirstName ?: "") + " " + (issueModel.userLastName ?: "")

        // Both null and empty input are replaced with the localised "unspecified" text.
        if (issueModel.userInput.isNullOrEmpty()) {
            binding.detailText.text = getString(R.string.report_detail_unspecified)
        } else {
            binding.detailText.text = issueModel.userInput
        }

        // The key list is used only for presence checks. Values are fetched with find, which
        // returns the first matching entry, so later entries with a repeated key are ignored.
        val issueKeyValues = issueModel.screenDetailKeyValues ?: emptyList()
        val keys = issueKeyValues.map { it.key }

        // Branch order matters. A list holding both cardType and mifareId lands here and shows the
        // card type and number. The mifareId-only branch, with its balance fields, is then skipped
        // by the return.
        if (keys.contains("cardType")) {
            val cardType = issueKeyValues.find { it.key == "cardType" }?.value

            if (!cardType.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp1Title.text = getString(R.string.report_detail_card_type)
                binding.reportScreenDetailComp1Text.text = cardType
                binding.reportScreenDetailComp1Title.show()
                binding.reportScreenDetailComp1Text.show()
            }

            val mifareId = issueKeyValues.find { it.key == "mifareId" }?.value

            if (!mifareId.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp2Title.text = getString(R.string.report_detail_card_number)
                binding.reportScreenDetailComp2Text.text = mifareId
                binding.reportScreenDetailComp2Title.show()
                binding.reportScreenDetailComp2Text.show()
            }

            // Ends onCreate so that no later group can overwrite the slots filled above.
            return
        }

        // The user-info group uses all four slots: email, first name, last name and phone. Each
        // slot is filled independently, so an empty value leaves only its own slot hidden. The
        // section title shows if at least one value is present.
        if (keys.contains("userEmail")) {
            val userEmail = issueKeyValues.find { it.key == "userEmail" }?.value

            if (userEmail?.isNotEmpty() == true) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp1Title.text = getString(R.string.report_detail_user_mail)
                binding.reportScreenDetailComp1Text.text = userEmail
                binding.reportScreenDetailComp1Title.show()
                binding.reportScreenDetailComp1Text.show()
            }

            val userFirstName = issueKeyValues.find { it.key == "userFirstName" }?.value

            if (userFirstName?.isNotEmpty() == true) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp2Title.text = getString(R.string.report_detail_user_name)
                binding.reportScreenDetailComp2Text.text = userFirstName
                binding.reportScreenDetailComp2Title.show()
                binding.reportScreenDetailComp2Text.show()
            }

            val userLastName = issueKeyValues.find { it.key == "userLastName" }?.value

            if (userLastName?.isNotEmpty() == true)  {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp3Title.text = getString(R.string.report_detail_user_surname)
                binding.reportScreenDetailComp3Text.text = userLastName
                binding.reportScreenDetailComp3Title.show()
                binding.reportScreenDetailComp3Text.show()
            }

            val userMobile = issueKeyValues.find { it.key == "userMobile" }?.value

            if (userMobile?.isNotEmpty() == true)  {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp4Title.text = getString(R.string.report_detail_user_phone)
                binding.reportScreenDetailComp4Text.text = userMobile
                binding.reportScreenDetailComp4Title.show()
                binding.reportScreenDetailComp4Text.show()
            }

            return
        }

        // Card-balance group: card number in slot 1, current balance in slot 2 and waiting amount
        // in slot 3. Slot 4 stays hidden.
        if (keys.contains("mifareId")) {
            val mifareId = issueKeyValues.find { it.key == "mifareId" }?.value

            if (!mifareId.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp1Title.text = getString(R.string.report_detail_card_number)
                binding.reportScreenDetailComp1Text.text = mifareId
                binding.reportScreenDetailComp1Title.show()
                binding.reportScreenDetailComp1Text.show()
            }

            val currentBalance = issueKeyValues.find { it.key == "currentBalance" }?.value

            if (!currentBalance.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp2Title.text = getString(R.string.report_detail_card_amount)
                val currentBalanceText = "$currentBalance"
                // Unparsable amounts are shown as zero
                val currentBalanceValue: Double? = if (currentBalanceText != "null") {
                    try {
                        currentBalanceText.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                } else {
                    0.0
                }
                binding.reportScreenDetailComp2Text.text = currentBalanceValue.format2()
                binding.reportScreenDetailComp2Title.show()
                binding.reportScreenDetailComp2Text.show()
            }

            val waitingAmount = issueKeyValues.find { it.key == "waitingAmount" }?.value

            if (!waitingAmount.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp3Title.text = getString(R.string.report_detail_waiting_amount)
                val waitingAmountText = "$waitingAmount"
                // Same conversion as the current balance, written to slot 3. Non-numeric text
                // falls back to 0.0 instead of appearing raw.
                val waitingAmountValue: Double? = if (waitingAmountText != "null") {
                    try {
                        waitingAmountText.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                } else {
                    0.0
                }
                binding.reportScreenDetailComp3Text.text = waitingAmountValue.format2()
                binding.reportScreenDetailComp3Title.show()
                binding.reportScreenDetailComp3Text.show()
            }

            return
        }

        // QR ticket group: ticket id, ticket type name, and the validity window's start and end
        // dates in slots 1 to 4.
        if (keys.contains("qrTicketId")) {
            val qrTicketId = issueKeyValues.find { it.key == "qrTicketId" }?.value

            if (!qrTicketId.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp1Title.text = getString(R.string.report_detail_qr_ticket_id)
                binding.reportScreenDetailComp1Text.text = qrTicketId
                binding.reportScreenDetailComp1Title.show()
                binding.reportScreenDetailComp1Text.show()
            }

            val ticketTypeName = issueKeyValues.find { it.key == "ticketTypeName" }?.value

            if (!ticketTypeName.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp2Title.text = getString(R.string.report_detail_qr_ticket_type)
                binding.reportScreenDetailComp2Text.text = ticketTypeName
                binding.reportScreenDetailComp2Title.show()
                binding.reportScreenDetailComp2Text.show()
            }

            val activateFrom22 = issueKeyValues.find { it.key == "activateFrom" }?.value

            // The start of the validity window uses the same pattern conversion as the note and
            // creation dates. On failure, the original value stays in activateFrom and is
            // displayed as received.
            if (!activateFrom22.isNullOrEmpty()) {
                var activateFrom = activateFrom22
                try {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"))
                    val outputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.forLanguageTag("tr"))
                    val dateValue = inputFormat.parse(activateFrom)
                    if (dateValue != null) {
                        activateFrom = outputFormat.format(dateValue)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp3Title.text = getString(R.string.report_detail_qr_valid_date_from)
                binding.reportScreenDetailComp3Text.text = activateFrom
                binding.reportScreenDetailComp3Title.show()
                binding.reportScreenDetailComp3Text.show()
            }

            val activateTo22 = issueKeyValues.find { it.key == "activateTo" }?.value

            // The end of the validity window is handled the same way as the start and placed in
            // the fourth slot.
            if (!activateTo22.isNullOrEmpty()) {
                var activateTo = activateTo22
                try {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"))
                    val outputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.forLanguageTag("tr"))
                    val dateValue = inputFormat.parse(activateTo)
                    if (dateValue != null) {
                        activateTo = outputFormat.format(dateValue)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp4Title.text = getString(R.string.report_detail_qr_valid_date_to)
                binding.reportScreenDetailComp4Text.text = activateTo
                binding.reportScreenDetailComp4Title.show()
                binding.reportScreenDetailComp4Text.show()
            }

            return
        }

        // Route group: route code, direction and selected day type in slots 1 to 3.
        if (keys.contains("routeCode")) {
            val routeCode = issueKeyValues.find { it.key == "routeCode" }?.value

            if (!routeCode.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp1Title.text = getString(R.string.report_detail_route_code)
                binding.reportScreenDetailComp1Text.text = routeCode
                binding.reportScreenDetailComp1Title.show()
                binding.reportScreenDetailComp1Text.show()
            }

            val direction = issueKeyValues.find { it.key == "direction" }?.value

            if (!direction.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp2Title.text = getString(R.string.report_detail_route_direction)

                // "R" and "G" both map to the forward label. Any other non-empty value, for
                // example "D", maps to the backward label.
                when (direction) {
                    "R", "G" -> {
                        binding.reportScreenDetailComp2Text.text = getString(R.string.report_detail_direction_forward)
                    }

                    else -> {
                        binding.reportScreenDetailComp2Text.text = getString(R.string.report_detail_direction_backward)
                    }
                }

                binding.reportScreenDetailComp2Title.show()
                binding.reportScreenDetailComp2Text.show()
            }

            val dayType = issueKeyValues.find { it.key == "dayType" }?.value

            // The day type is shown exactly as received, with no translation or lookup.
            if (!dayType.isNullOrEmpty()) {
                binding.reportScreenDetailTitle.show()
                binding.reportScreenDetailComp3Title.text = getString(R.string.report_detail_selected_day)
                binding.reportScreenDetailComp3Text.text = dayType
                binding.reportScreenDetailComp3Title.show()
                binding.reportScreenDetailComp3Text.show()
            }

            // This is also the last group. If none of the marker keys is present, none of the
            // optional slots or the section title are shown.
            return
        }
    }

    /**
     * Holds the intent extra key that onCreate reads the report model from.
     */
    companion object {

        /**
         *
         * You should pass PastReportModel as intent Serializable
         *
         */
        private const val PAST_REPORT_ISSUE_MODEL = "past_report_issue_model"
    }
}
