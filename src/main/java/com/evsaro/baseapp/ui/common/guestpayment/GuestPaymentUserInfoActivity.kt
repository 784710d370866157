/*
 * Collects a guest payer's name, surname, email and phone for a payment on a physical card, either
 * a balance load or a visa payment. onCreate reads the payment type, the card's mifare id and its
 * CardInfoResult from intent extras, plus VisaDetails on the visa path, and throws if any is
 * missing. It then sets the toolbar, attaches the type-specific click listener to the visa button,
 * and fills the card summary. validateInputs and createPaymentData read the field text on each
 * call, so they reflect whatever is typed at that moment.
 */
package com.evsaro.baseapp.ui.common.guestpayment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.appcompat.widget.AppCompatImageView
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.data.models.visa.VisaDetails
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView
import kotlinx.parcelize.Parcelize
import unnamed.BaseActivity
import unnamed.GuestPaymentBinding
import unnamed.MultiActionClickListener
import unnamed.ViewUtils
import unnamed.NameSurnameTextWatcher
import unnamed.formatCurrency
import unnamed.formatPlainTextPattern
import unnamed.getParcelableCompat
import unnamed.normalizePhone
import unnamed.cardImageProvider
import unnamed.organizationCode
import unnamed.orDefault
import unnamed.setupToolbar

class GuestPaymentUserInfoActivity : BaseActivity() {
    private val binding: GuestPaymentBinding by lazy { GuestPaymentBinding.inflate(layoutInflater) }

    /**
     * Parcelable so it can be put in an intent extra; it holds the raw typed text except the
     * phone, which is normalized.
     */
    @Parcelize
    data class GuestPaymentData(
        val mifareId: String,
        val name: String,
        val surname: String,
        val phone: String,
        val email: String
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        setContentView(binding.root)

        (applicationContext as Application).organizationCode()

        // Returns null when the extra is absent; the check comes at the requireNotNull below.
        val guestPaymentType = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.common.guestpayment_guest_payment_type",
            GuestPaymentType::class.java
        )
        val mifareId = intent.getStringExtra(
            "com.evsaro.baseapp.ui.common.guestpayment_card_mifare_id"
        )

        // Unlike the type and id, a missing card info throws right here.
        val cardInfoResult = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.common.guestpayment_card_info_model",
            CardInfoResult::class.java
        ) ?: throw IllegalArgumentException("Required value was null.")

        // Besides throwing IllegalArgumentException on a missing extra, these smart-cast the
        // values to non-null, so the when below needs no null or else branch.
        requireNotNull(guestPaymentType)
        requireNotNull(mifareId)

        setupToolbar(binding.toolbar) {
            onBackPressedDispatcher.onBackPressed()
        }

        when (guestPaymentType) {
            GuestPaymentType.LoadBalance ->  {
                binding.toolbar.title = getString(R.string.load_balance_to_card)
                val toVisaButton = binding.visaButton
                // Only the load-balance path validates the form and forwards the typed user data
                // (to the balance selection screen).
                toVisaButton.setOnClickListener(MultiActionClickListener(this, cardInfoResult, mifareId, 2))
            }
            GuestPaymentType.Visa ->  {
                // Required only for the visa type; a load-balance intent may leave it out.
                val visaDetail = intent.getParcelableCompat(
                    "com.evsaro.baseapp.ui.common.guestpayment_visa_detail",
                    VisaDetails::class.java
                ) ?: throw IllegalArgumentException("Required value was null.")
                binding.toolbar.title = getString(R.string.visa)
                binding.header.text = getString(R.string.guest_payment_card_to_visa)
                val toVisaButton = binding.visaButton
                // The visa path goes to the payment page with the visa's fee and commission and the
                // typed payer.
                toVisaButton.setOnClickListener(MultiActionClickListener(this, mifareId, visaDetail, 1))
            }
        }

        val nameInput = binding.nameInputText
        // The same watcher class is attached to name, surname and email, told apart by index 0, 1
        // and 2; the phone field gets none.
        nameInput.addTextChangedListener(NameSurnameTextWatcher(binding, 0))

        val surnameInput = binding.surnameInputText
        surnameInput.addTextChangedListener(NameSurnameTextWatcher(binding, 1))

        val emailInput = binding.emailOrPhoneInputText
        emailInput.addTextChangedListener(NameSurnameTextWatcher(binding, 2))

        binding.emailOrPhoneInput.formatPlainTextPattern()
        binding.phoneInput.formatPlainTextPattern()
        binding.surnameInput.formatPlainTextPattern()
        binding.nameInput.formatPlainTextPattern()


        with(binding.cardInfo) {

            (cardName as MaterialTextView).text = "${cardInfoResult.cardTypeName} ${getString(R.string.physical_card)}"
            (cardId as MaterialTextView).text = mifareId
            (cardEmail as MaterialTextView).text = "${cardInfoResult.ownerName} ${cardInfoResult.ownerSurname}"
            // A null balance shows as empty text rather than a formatted zero.
            val balance = cardInfoResult.balance
            (cardBalance as MaterialTextView).text = if (balance == null) String() else formatCurrency(balance)
            (cardImage as AppCompatImageView).setImageResource(
                (applicationContext as Application).cardImageProvider()
                    .getCardImageResId(orDefault(0, cardInfoResult.cardTypeId))
            )

        }
    }

    // Flags only the first invalid field, checked in the order shown on screen.
    fun validateInputs(): Boolean {
        // Name and surname need at least 2 characters, so "Al" passes and "A" fails. The email
        // must match Patterns.EMAIL_ADDRESS, and the phone must give a non-empty result after
        // normalizePhone. Errors set here are not cleared by a later call.
        with(binding) {
            val name = nameInputText.text.toString()
            val surname = surnameInputText.text.toString()
            val email = emailOrPhoneInputText.text.toString()
            val phone = phoneInputText.text.toString().normalizePhone()

            if (name.length < 2) {
                nameInput.error = getString(R.string.field_required_error)
            } else if (surname.length < 2) {
                surnameInput.error = getString(R.string.field_required_error)
            } else if (!(email.length > 0 && !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                emailOrPhoneInput.error = getString(R.string.invalid_mail)
            } else {
                // Reached only when name, surname and email all passed, so true means every field
                // is valid.
                if (!phone.isNullOrEmpty()) {
                    return true
                }
                phoneInput.error = getString(R.string.phone_number_not_valid)
            }
        }
        return false
    }

    /**
     * Does no validation; when normalizePhone returns null the phone becomes an empty string, and
     * the other fields are copied as typed.
     */
    fun createPaymentData(mifareId: String): GuestPaymentData {
        val name = binding.nameInputText.text.toString()
        val surname = binding.surnameInputText.text.toString()
        val email = binding.emailOrPhoneInputText.text.toString()
        val phone = binding.phoneInputText.text.toString().normalizePhone() ?: ""

        return GuestPaymentUserInfoActivity.GuestPaymentData(
            mifareId = mifareId,
            name = name,
            surname = surname,
            phone = phone,
            email = email
        )
    }

    /** Hides the soft keyboard of the focused field, if any. */
    fun hideKeyboard() {
        currentFocus?.let { ViewUtils.hideKeyboard(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
