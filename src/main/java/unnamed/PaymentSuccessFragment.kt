/*
 * Shows the result screen after a payment. It reads a PaymentInfoModel and an optional
 * PaymentStatus name from the fragment arguments, picks a branch by the runtime type of the
 * payment method, and fills the body, subtitle, title and icon views with formatted strings.
 * Amounts, card numbers, ticket ids and dates inside those strings are found with indexOf and
 * bolded or enlarged with spans. The companion builders write the arguments that onViewCreated
 * later reads, so the bundle keys on both sides must match. The done button, and for some methods
 * the top-up button, leave the screen through the activity's back handling.
 */
package unnamed

import android.graphics.Typeface
import androidx.core.os.BundleCompat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.coreapp.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PaymentSuccessFragment : BaseFragment() {

    /**
     * Inflated on first access, which onCreateView triggers; every later access returns the same
     * binding and views.
     */
    private val binding by lazy {
        PaymentSuccessBinding.inflate(layoutInflater)
    }
    /**
     * Stays PGW when the fragment is built with newInstance alone, because then no status argument
     * exists to overwrite it.
     */
    private var paymentStatus: PaymentStatus = PaymentStatus.PGW
    /**
     * Used only as the second format argument of the endless card body text.
     */
    private var cardLabel: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        logScreenView(PaymentAnalyticsScreen.PAYMENT_SUCCESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create stores the status by enum name; valueOf maps it back and throws for a name that
        // matches no PaymentStatus constant.
        arguments?.getString(BUNDLE_KEY_PAYMENT_STATUS)?.let { paymentStatus = PaymentStatus.valueOf(it) }

        // Read under the same literal key that newInstance writes. With no arguments or no entry,
        // the model is null and only the final null branch below matches, hiding body and
        // subtitle.
        val model = arguments?.let {
            BundleCompat.getParcelable(it, "com.evsaro.baseapp.ui.common.payment.bundle_key_payment_info_model", PaymentInfoModel::class.java)
        }

        // The first branch whose type check passes wins. A passing is check on
        // model?.paymentMethod also proves model is non-null, which lets the branch use model
        // directly.
        if (model?.paymentMethod is DefaultInstance) {
            // A null parse result leaves amountString empty, so the message is built with an empty
            // amount.
            val amount = DisplayNamesAndAmounts.parseDouble(model.amount)
            val amountString = amount?.formatCurrency() ?: ""
            val message = getString(R.string.virtualcard_payment_add_balance_info, amountString)

            val spannableStringBuilder = SpannableStringBuilder(message)
            // With an empty amount no span is set and the message stays plain.
            if (amountString.isNotEmpty()) {
            // Bold and 1.5x size cover the first occurrence of the amount text in the message.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), message.indexOf(amountString), message.indexOf(amountString)
                    + amountString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), message.indexOf(amountString), message.indexOf(amountString)
                    + amountString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.body.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

            val waitingTransaction = getString(R.string.payment_transaction_waiting_time_info)
            binding.subTitle.text = waitingTransaction
        } else if (model?.paymentMethod is GuestCardLoadBalance) {
            // context is null once the fragment is detached, and that counts as no NFC. The cast
            // expects the application object to be this app's Application class.
            val enabledNfc = context?.let {
                (it.applicationContext as Application).appMenu.isNfcAvailable(requireContext())
            } ?: false
            // Without NFC, these two views keep whatever visibility the layout gives them.
            if (enabledNfc) {
                binding.buttonToNearTopup.visible()
                binding.textOr.visible()
            }
            val defaultCardName = model.cardNumber
            val amount = DisplayNamesAndAmounts.parseDouble(model.amount)
            val amountString = amount?.formatCurrency() ?: ""
            val message = getString(R.string.payment_success_for_load_balance_guest, defaultCardName, amountString)

            val spannableStringBuilder = SpannableStringBuilder(message)
            // Amount and card number each get bold and 1.5x size at their first occurrence. If
            // either text also appears earlier in the message, that earlier copy is styled
            // instead.
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), message.indexOf(amountString), message.indexOf(amountString)
                    + amountString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), message.indexOf(amountString), message.indexOf(amountString)
                    + amountString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), message.indexOf(defaultCardName), message.indexOf(defaultCardName)
                    + defaultCardName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), message.indexOf(defaultCardName), message.indexOf(defaultCardName)
                    + defaultCardName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.body.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            // The top-up button leaves through the same back navigation as the done button.
            binding.buttonToNearTopup.setOnClickListener {
                activity?.let {
                    activity?.onBackPressed()
                }
            }
        } else if (model?.paymentMethod is CardSubscription) {
            // Here the card number is the only format argument, and the body stays plain text
            // without spans.
            val amountString = model.cardNumber
            val message = getString(R.string.payment_success_subs_load_info, amountString)
            binding.body.text = message
            val timeInfoText = getString(R.string.payment_subscribe_waiting_text)
            binding.subTitle.text = timeInfoText
        } else if (model?.paymentMethod is SellNfcTicket) {
            val ticketId = model.referenceNumber
            val message = getString(R.string.nfc_ticket_payment_success_info, ticketId)

            val spannableStringBuilder = SpannableStringBuilder(message)

            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                message.indexOf(ticketId), message.indexOf(ticketId) + ticketId.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), message.indexOf(ticketId), message.indexOf(ticketId)
                    + ticketId.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.body.setText(spannableStringBuilder)
            binding.subTitle.gone()
        } else if (model?.paymentMethod is SellQrTicket) {
            val qrTicket = model.paymentMethod as SellQrTicket
            val ticketId = model.referenceNumber
            // The day count decides which of the two QR success messages is used; only a value
            // above zero is named in the text.
            val validDays = DisplayNamesAndAmounts.toConvertDay(0, qrTicket.ticketType?.validityTime)
            val ticketValidDays = validDays.toString()
            if (validDays > 0) {
                val message = getString(R.string.qr_ticket_payment_success_info_with_valid, ticketId, ticketValidDays)

                val spannableStringBuilder = SpannableStringBuilder(message)

                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                    message.indexOf(ticketId), message.indexOf(ticketId) + ticketId.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), message.indexOf(ticketId), message.indexOf(ticketId)
                        + ticketId.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The day count is looked up after the end of the ticket id, or by its first
                // occurrence in the message when it does not appear there.
                val daysStart = message.indexOf(ticketValidDays, message.indexOf(ticketId) + ticketId.length)
                    .takeIf { it >= 0 } ?: message.indexOf(ticketValidDays)
                // Example: if the ticket id comes first and is A17 with 7 valid days, a plain
                // search for 7 would hit the digit inside A17, while the search from the end of
                // the id reaches the separate day count.
                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                    daysStart, daysStart + ticketValidDays.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), daysStart, daysStart
                        + ticketValidDays.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.body.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            } else {
                val message = getString(R.string.qr_ticket_payment_success_info, ticketId)

                val spannableStringBuilder = SpannableStringBuilder(message)

                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                    message.indexOf(ticketId), message.indexOf(ticketId) + ticketId.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), message.indexOf(ticketId), message.indexOf(ticketId)
                        + ticketId.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.body.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            }

            // Both QR message variants hide the subtitle.
            binding.subTitle.gone()
        } else if (model?.paymentMethod is VirtualCardPayment) {
            // A fixed message without arguments, so no spans are needed.
            val message = getString(R.string.virtual_card_payment_success_info)
            binding.body.text = message
            binding.subTitle.gone()
        } else if (model?.paymentMethod is VisaPaymentAlt || model?.paymentMethod is VisaPayment) {
            val defaultCardName = model.cardNumber
            val message = getString(R.string.visa_payment_success_info, defaultCardName)

            val spannableStringBuilder = SpannableStringBuilder(message)

            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                message.indexOf(defaultCardName), message.indexOf(defaultCardName) + defaultCardName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), message.indexOf(defaultCardName), message.indexOf(defaultCardName)
                    + defaultCardName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.body.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            val timeInfoText = getString(R.string.payment_visa_waiting_transaction_info)
            binding.subTitle.text = timeInfoText
        } else if (model?.paymentMethod is EndlessCardPayment) {
            // The explicit cast gives access to the date and amount fields of the
            // EndlessCardPayment.
            val itemInfo = model.paymentMethod as EndlessCardPayment
            // Only the card number is styled; cardLabel is inserted without spans.
            val message = getString(R.string.payment_endless_card_success_body_text, model.cardNumber, cardLabel)
            val messageSpan = SpannableStringBuilder(message)
            val itemName = model.cardNumber
            messageSpan.setSpan(StyleSpan(Typeface.BOLD),
                message.indexOf(itemName), message.indexOf(itemName) + itemName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            messageSpan.setSpan(RelativeSizeSpan(1.5f), message.indexOf(itemName), message.indexOf(itemName)
                    + itemName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.body.setText(messageSpan, TextView.BufferType.SPANNABLE)
            // The quoted 'Z' is matched as a literal character, not read as a time zone, so the
            // zone of the parser is set to UTC.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("tr"))
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            // The output format uses the device's default zone. For example, 23:30 UTC shows the
            // next day on a device three hours ahead.
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale("tr"))
            // Stays the current time when parsing fails or returns null, so the subtitle always
            // receives a date string.
            var inputDate = Date()
            try {
                val date = inputFormat.parse(itemInfo.date)
                if (date != null) {
                    inputDate = date
                }
            } catch (e: ParseException) {
                // A parse failure is only printed, and the screen still shows the fallback date.
                e.printStackTrace()
            }
            val dateStr = outputFormat.format(inputDate)

            // A null amount on the endless card item gives an empty string through orEmpty.
            val endlessCardAmount = itemInfo.amount?.formatCurrency().orEmpty()
            val loadAmount = DisplayNamesAndAmounts.parseDouble(model.amount)?.formatCurrency().orEmpty()
            val statusMessage = getString(R.string.payment_endless_card_success_sub_text, endlessCardAmount, loadAmount, dateStr)
            val statusMessageSpan = SpannableStringBuilder(statusMessage)
            // Only the endless card amount is guarded against being empty; the load amount and
            // date spans below are set without this check.
            if (endlessCardAmount.isNotEmpty()) {
            statusMessageSpan.setSpan(RelativeSizeSpan(1.2f), statusMessage.indexOf(endlessCardAmount), statusMessage.indexOf(
                endlessCardAmount
            ) + endlessCardAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // This search starts at the end of the endless card amount text in the message,
            // so a match starting before that index is skipped.
            val loadSearchStart = statusMessage.indexOf(endlessCardAmount) + endlessCardAmount.length
            // When both amounts format to the same text, for example 50,00 twice, this search
            // styles the second copy instead of the first again. With an empty endless card amount
            // the start is 0, so the whole message is searched.
            statusMessageSpan.setSpan(RelativeSizeSpan(1.2f), statusMessage.indexOf(loadAmount, loadSearchStart), statusMessage.indexOf(
                loadAmount, loadSearchStart
            ) + loadAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The date gets only the 1.2x size, without bold, at its first occurrence.
            statusMessageSpan.setSpan(RelativeSizeSpan(1.2f), statusMessage.indexOf(dateStr), statusMessage.indexOf(
                dateStr
            ) + dateStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For this method the subtitle carries the amounts and date instead of a fixed waiting
            // text.
            binding.subTitle.setText(statusMessageSpan, TextView.BufferType.SPANNABLE)
        } else if (model?.paymentMethod is NearTopupPayment) {
            // Same NFC rule as the guest card branch: a detached fragment counts as no NFC.
            val enabledNfc = context?.let {
                (it.applicationContext as Application).appMenu.isNfcAvailable(requireContext())
            } ?: false
            if (enabledNfc) {
                binding.buttonToNearTopup.visible()
                binding.textOr.visible()
            }
            val cardName = model.cardNumber
            val rawAmount = DisplayNamesAndAmounts.parseDouble(model.amount)
            val amount = rawAmount?.formatCurrency().orEmpty()

            // paymentStatus comes from the arguments or stays at its PGW default. Statuses other
            // than PGW and PGW_SUCCESS set no text here, so the body keeps its layout content.
            when (paymentStatus) {
                PaymentStatus.PGW -> {
                    val getMessage = getString(R.string.payment_waiting_amount_info_with_near_topup, cardName, amount)
                    val spannableStringBuilder = SpannableStringBuilder(getMessage)

                    spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                        getMessage.indexOf(amount), getMessage.indexOf(amount) + amount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), getMessage.indexOf(amount), getMessage.indexOf(amount)
                            + amount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                        getMessage.indexOf(cardName), getMessage.indexOf(cardName) + cardName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.setSpan(RelativeSizeSpan(1.5f), getMessage.indexOf(cardName), getMessage.indexOf(cardName)
                            + cardName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding.body.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

                }
                // The success status also replaces the icon, the title and the subtitle, not only
                // the body.
                PaymentStatus.PGW_SUCCESS -> {
                    val message = getString(R.string.green_pay_transaction_succes_body_text, cardName, amount, model.referenceNumber)
                    val icon = ContextCompat.getDrawable(requireContext(), R.drawable.icon_sand_watch)
                    val title = getString(R.string.green_pay_succes_transaction_title_text)
                    val subTitle = getString(R.string.green_pay_succes_transaction_subtitle_text)
                    val ss = SpannableStringBuilder(message)
                    ss.setSpan(
                        StyleSpan(Typeface.BOLD), message.indexOf(amount), message.indexOf(
                            amount
                        ) + amount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(
                        RelativeSizeSpan(1.5f), message.indexOf(amount), message.indexOf(
                            amount
                        ) + amount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(
                        StyleSpan(Typeface.BOLD), message.indexOf(cardName), message.indexOf(
                            cardName
                        ) + cardName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(
                        RelativeSizeSpan(1.5f), message.indexOf(cardName), message.indexOf(
                            cardName
                        ) + cardName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The reference number is styled only when present; the other spans do not
                    // depend on it.
                    if (model.referenceNumber != null) {
                        ss.setSpan(
                            StyleSpan(Typeface.BOLD), message.indexOf(
                                model.referenceNumber!!
                            ), message.indexOf(
                                model.referenceNumber!!
                            ) + model.referenceNumber!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ss.setSpan(
                            RelativeSizeSpan(1.5f), message.indexOf(
                                model.referenceNumber!!
                            ), message.indexOf(
                                model.referenceNumber!!
                            ) + model.referenceNumber!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }


                    binding.imageIcon.setImageDrawable(icon)
                    binding.title.text = title
                    binding.body.setText(ss, TextView.BufferType.SPANNABLE)
                    binding.subTitle.text = subTitle
                }
                else -> {}
            }
            // Set for every status in this branch, whether or not NFC made the button visible.
            binding.buttonToNearTopup.setOnClickListener {
                activity?.let {
                    activity?.onBackPressed()
                }
            }
        } else if (model?.paymentMethod == null) {
            binding.body.gone()
            binding.subTitle.gone()
        }

        // The let only checks that an activity is attached; the cast then expects it to be an
        // AppCompatActivity.
        binding.buttonDone.setOnClickListener {
            activity?.let {
                (activity as AppCompatActivity).onBackPressed()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Written by create and read in onViewCreated; newInstance never sets it.
         */
        private const val BUNDLE_KEY_PAYMENT_STATUS = "bundle_key_payment_status"

        /** The success screen of the payment [paymentInfo], its arguments under the key read above. */
        fun newInstance(paymentInfo: PaymentInfoModel): PaymentSuccessFragment = PaymentSuccessFragment().apply {
            arguments = Bundle().apply {
                // This key must match the literal read in onViewCreated, or the model arrives as
                // null.
                putParcelable("com.evsaro.baseapp.ui.common.payment.bundle_key_payment_info_model", paymentInfo)
            }
        }

        /** As [newInstance], for a payment whose outcome is [status]. */
        fun create(paymentInfo: PaymentInfoModel, status: PaymentStatus): PaymentSuccessFragment =
            newInstance(paymentInfo).apply {
                // Sets the field for immediate use and also stores the name in the arguments.
                // onViewCreated reads the name back, so the status is restored when the fragment
                // is recreated from its arguments.
                paymentStatus = status
                arguments?.putString(BUNDLE_KEY_PAYMENT_STATUS, status.name)
            }
    }
}
