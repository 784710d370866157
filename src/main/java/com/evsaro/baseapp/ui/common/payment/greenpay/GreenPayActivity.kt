/*
 * Shows a GreenPay mobile money payment. The PaymentInfoModel from the intent fills the payment
 * type and amount labels, the user types a phone number and picks an operator, and the pay button
 * hands over to GreenPayClickListener. GreenPayViewModel gets the payment model in onCreate,
 * before GreenPayStartCoroutine is launched, and reports outcomes on resultFlow, which
 * observePaymnentStart turns into dialogs. As a GreenPayListener the activity supplies
 * setOperatorLogo.
 */
package com.evsaro.baseapp.ui.common.payment.greenpay

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.ActivityGreenPayBinding
import unnamed.BaseActivity
import unnamed.CardLoadPayment
import unnamed.CardSubscription
import unnamed.GreenPayClickListener
import unnamed.GreenPayError
import unnamed.GreenPayStartCoroutine
import unnamed.GreenPayListener
import unnamed.GreenPaySuccess
import unnamed.GreenPayWarning
import unnamed.GuestCardLoadBalance
import unnamed.NearTopupPayment
import unnamed.PhoneTextWatcher
import unnamed.SellNfcTicket
import unnamed.SellQrTicket
import unnamed.VirtualCardPayment
import unnamed.VisaPayment
import unnamed.VisaPaymentAlt
import unnamed.formatMoney
import unnamed.getParcelableCompat

internal class GreenPayActivity : BaseActivity(), GreenPayListener {
    val binding: ActivityGreenPayBinding by lazy {
        ActivityGreenPayBinding.inflate(layoutInflater)
    }
    val viewModel: GreenPayViewModel by viewModels()
    var items: ArrayList<Any>? = null
       override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val phoneInput = binding.phoneInputText
        val phoneWatcher = PhoneTextWatcher(phoneInput)
        // Input is capped at 13 characters, and PhoneTextWatcher is attached after the filter is
        // set.
        phoneInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
        phoneInput.addTextChangedListener(phoneWatcher)
        binding.btnPay.setOnClickListener(onPaymentClicked())
        binding.operatorText.setOnClickListener(GreenPayClickListener(this, 1))
        // The pay button is enabled only while the field holds text; nothing here sets it at
        // start, so its first state comes from the layout.
        binding.phoneInputText.doAfterTextChanged {
            binding.btnPay.isEnabled = !it.isNullOrEmpty()
        }
        binding.cbShowPasswd.setOnClickListener(onPasswordVisibilityChanged())
        binding.termsAndConditions.setOnClickListener(openTermsAndConditionsWebView())
        // Back finishes directly, with no confirm dialog.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // checkNotNull throws IllegalStateException with this message when the extra is missing,
        // so the screen cannot open without a payment model.
        val paymentInfo =
            checkNotNull(intent.getParcelableCompat("intent_payment_info", PaymentInfoModel::class.java)) {
                "GreenPayActivity is require PaymentInfoModel intent value, you should use PaymentActivity.getIntent method or, create new intent and pass PaymentInfoModel as Serializable (java.io)"
            }

        Logger.logInfo(
            this@GreenPayActivity,
            "PaymentActivity",
            "setupIntents PaymentInfoModel: ${Gson().toJson(paymentInfo)}"
        )

        // Set before GreenPayStartCoroutine is launched below and before any tap on pay, because
        // the view model's lateinit paymentInfo is read when the top-up request is built.
        viewModel.paymentInfo = paymentInfo

        // A non-empty orderEndDate replaces the payment type label; otherwise the label follows
        // the payment method, with NearTopupPayment and GuestCardLoadBalance sharing one text and
        // both Visa types sharing another.
        if (paymentInfo.orderEndDate.isNullOrEmpty().not())
            binding.paymetType.text = paymentInfo.orderEndDate ?: ""
        else {
            when (paymentInfo.paymentMethod) {
                is NearTopupPayment -> binding.paymetType.setText(getString(R.string.card_balance_payment))
                is CardLoadPayment -> binding.paymetType.setText(getString(R.string.add_balance_to_virtual_card))
                is VirtualCardPayment -> binding.paymetType.setText(getString(R.string.sell_virtual_card_payment))
                is SellNfcTicket -> binding.paymetType.setText(getString(R.string.nfc_ticket_payment))
                is SellQrTicket -> binding.paymetType.setText(getString(R.string.qr_ticket_payment))
                is VisaPayment,
                is VisaPaymentAlt -> binding.paymetType.setText(getString(R.string.pay_visa))

                is GuestCardLoadBalance -> binding.paymetType.setText(getString(R.string.card_balance_payment))
                is CardSubscription -> binding.paymetType.setText(getString(R.string.payment_type_title_subs_load))
            }
        }

        binding.balanceValue.text = formatMoney(paymentInfo.amount, 100)
        binding.commissionValue.text = formatMoney(paymentInfo.lowBalance, 100)
        binding.totalAmount.text = formatMoney(paymentInfo.totalAmount, 100)

        // Logs the formatted texts read back from the labels, so the log shows exactly what the
        // user sees.
        Logger.logInfo(
            this@GreenPayActivity,
            "GreenPayActivity",
            "Balance value: ${binding.balanceValue.text} / Commission value : ${binding.commissionValue.text} / Total amount : ${binding.totalAmount.text}"
        )

        lifecycleScope.launch { GreenPayStartCoroutine(this@GreenPayActivity) }
    }

    override fun setOperatorLogo(operator: String) {
        // Matching is exact and case-sensitive, so "Mtn" or an empty string gets the generic
        // signal icon.
        when (operator) {
            "MOOV" -> Glide.with(binding.operatorImage).load(R.drawable.ic_moov_africa_company).into(binding.operatorImage)
            "MTN" -> Glide.with(binding.operatorImage).load(R.drawable.ic_mtn_company).into(binding.operatorImage)
            "ORANGE" -> Glide.with(binding.operatorImage).load(R.drawable.ic_orange_company).into(binding.operatorImage)
            else -> Glide.with(binding.operatorImage).load(R.drawable.baseline_signal_cellular_alt_24).into(binding.operatorImage)
        }
    }

    private fun onPaymentClicked() = View.OnClickListener {
        // A new GreenPayClickListener with code 2 is built on each tap, while the operator text
        // keeps the single one made in onCreate with code 1.
        GreenPayClickListener(this, 2).onClick(it)
    }

    private fun onPasswordVisibilityChanged() = View.OnClickListener {
    }

    private fun openTermsAndConditionsWebView(): View.OnClickListener {
        return View.OnClickListener {
        }
    }

    private fun observePaymnentStart() {
        lifecycleScope.launch {
            // Warning shows a generic message with no detail. Success shows the total amount in a
            // dialog that can only be left through its continue button, which finishes the
            // activity. Error shows the message it carries, and any other result is ignored.
            viewModel.resultFlow.collect {
                when (it) {
                    is GreenPayWarning -> showErrorMessage(
                        getString(R.string.something_wrong), ""
                    )

                    is GreenPaySuccess -> {
                        val customDialog = CustomDialogParams(
                            title = getString(R.string.success_state),
                            description = formatMoney(viewModel.paymentInfo.totalAmount, 100),
                            iconId = R.drawable.coin_gif,
                            positiveButtonText = getString(R.string.continue_it),
                            isCancelable = false
                        )
                        showCustomDialog(
                            params = customDialog,
                            positiveCallback = {
                                finish()
                            }
                        )
                    }

                    is GreenPayError -> showErrorMessage(
                        getString(R.string.something_wrong),
                        it.message
                    )

                    else -> {}
                }
            }
        }
    }

}
