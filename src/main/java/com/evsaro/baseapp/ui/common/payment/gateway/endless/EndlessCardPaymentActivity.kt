/*
 * Runs the recurring payment screen for an endless card. It reads the PaymentInfoModel from the
 * intent and checks that the user's phone is approved. It then fetches saved cards and, after a
 * confirm dialog, starts the payment work in the view model's scope. Four flows of
 * EndlessCardPaymentViewModel are collected in lifecycleScope, and each feeds a callback here that
 * drives the continue button's progress, opens the payment web page or shows the outcome.
 * handlePaymentResult takes the address the payment returns with, stores its reference number on
 * the view model and sends the update of the recurring order.
 */
package com.evsaro.baseapp.ui.common.payment.gateway.endless

import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.AnalyticsScreens
import unnamed.CityCodeStore
import unnamed.BaseActivity
import unnamed.EndlessCardPaymentActivityBinding
import unnamed.EndlessCardPaymentCollector
import unnamed.EndlessCardPaymentCoroutine
import unnamed.FileUploadStateEvent
import unnamed.hideText
import unnamed.showText
import unnamed.startProgress
import unnamed.stopProgress
import unnamed.OtpFragment
import unnamed.getParcelableCompat
import unnamed.io
import unnamed.startPhoneValidation
import unnamed.UpdateRecurringPaymentOrderRequest

class EndlessCardPaymentActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * shares one view tree.
     */
    private val binding: EndlessCardPaymentActivityBinding by lazy {
        EndlessCardPaymentActivityBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes, and work
     * launched in its viewModelScope outlives a recreated activity.
     */
    val vm: EndlessCardPaymentViewModel by viewModels()

    /** The view model, under the name the flow collectors (EndlessPaymentCollector...) read. */
    val viewModel: EndlessCardPaymentViewModel get() = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Logger.logInfo(
            this,
            EndlessCardPaymentActivity::class.java.simpleName,
            "Oncreate() called"
        )
        // Null when the intent has no intent_payment_info extra; then neither the phone check nor
        // the saved card fetch runs, but the back handler, button listener and collectors below
        // are still set up.
        val paymentInfoModel = setupIntents()
        (binding.cpInstructionContainer.tvInstruction as MaterialTextView).text =
            getString(R.string.endless_card_instruction)

        if (paymentInfoModel != null) {
            vm.paymentInfoModel = paymentInfoModel
            // CHECK PHONE NUMBER VALIDATION
            val session = vm.session
            // phone is null when there is no user, no mobile number, or isPhoneApproved is false;
            // a null isPhoneApproved keeps the number, so a user with a mobile and unknown
            // approval goes straight to checkSavedCardInformation.
            val phone = (session.getUser()?.userMobile)
                .takeUnless { session.getUser()?.isPhoneApproved == false }
            if (phone == null) {
                // Without a usable phone the dialog offers phone validation, and its other
                // callback finishes the activity, so no payment is offered.
                showConfirmDialogWithOptions(
                    getString(R.string.warning),
                    getString(R.string.phone_approve_message),
                    getString(R.string.validation),
                    { startPhoneValidation() },
                    { finish() },
                    false,
                    getString(R.string.continue_it),
                )
            } else {
                checkSavedCardInformation()
            }
        }

        // Back never leaves directly: it asks first, and only the dialog's positive button
        // finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            showCancelTransactionDialog()
        }
        binding.cpInstructionContainer.btnContinueToPayment.setOnClickListener {
            showConfirmDialogWithOptions(
                getString(R.string.confirm_dialog_title),
                getString(R.string.you_are_about_to_pay_for_endless_card),
                getString(R.string.yes),
                {
                    // Launched in the view model's scope on its io dispatcher rather than
                    // lifecycleScope, so the work is not cancelled if the activity is recreated
                    // mid-request; the second callback does nothing and leaves the screen as it
                    // was.
                    vm.viewModelScope.launch(vm.dispatchers.io()) {
                        EndlessCardPaymentCoroutine(vm)
                    }
                },
                {},
                false,
                getString(R.string.no),
            )
        }
        // The flows have no replay, so only values emitted after these collectors start reach the
        // screen; values emitted while no collector is active are not seen.
        observeUiEvents()
        observeResult()
        observeColletor()
        observeErrors()
    }

    private fun observeUiEvents() {
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            vm.uiEventChannel.collect(EndlessCardPaymentCollector(this@EndlessCardPaymentActivity, 0))
        }
    }

    /** What the continue button and the payment page do (uiEventChannel; EndlessCardPaymentCollector 0). */
    fun onUiEvent(ui: EndlessCardUiEvent) {
        when (ui) {
            EndlessCardUiEvent.ShowLoading -> binding.cpInstructionContainer.btnContinueToPayment.startProgress()
            EndlessCardUiEvent.HideLoading -> binding.cpInstructionContainer.btnContinueToPayment.stopProgress()
            is EndlessCardUiEvent.ShowPaymentWebView -> showPaymentWebView(ui.requestId)
        }
    }

    private fun observeResult() {
        lifecycleScope.launch {
            vm.resultFlow.collect(EndlessCardPaymentCollector(this@EndlessCardPaymentActivity, 2))
        }
    }

    /** Shows how the recurring payment ended (resultFlow; EndlessCardPaymentCollector 2). */
    fun onPaymentResult(it: EndlessCardPaymentResultEvent) {
        when (it) {
            // Error carries no detail, so the message body is a single space.
            EndlessCardPaymentResultEvent.Error -> showErrorMessage(getString(R.string.something_wrong), " ")
            is EndlessCardPaymentResultEvent.Success -> {
                val title = getString(R.string.successfully_paid)
                val text = "Reference Code: ${it.referenceNo}"
                // The dialog cannot be dismissed, so its continue button, which finishes the
                // activity, is the only way out.
                showCustomDialog(
                    CustomDialogParams(
                        title = title,
                        description = text,
                        iconId = R.drawable.coin_48,
                        iconColor = R.color.primaryColor,
                        positiveButtonText = getString(R.string.continue_it),
                        isCancelable = false
                    ),
                    positiveCallback = { finish() }
                )
            }

            is EndlessCardPaymentResultEvent.Failure ->
                showErrorMessage(getString(R.string.something_wrong), it.errorMessage)
        }
    }

    fun showCancelTransactionDialog() {
        val title = getString(R.string.attention)
        val message = getString(R.string.cancel_transaction)
        val icon = R.drawable.information_24
        val primaryButtonText = getString(R.string.yes)
        val secondaryButtonText = getString(R.string.cancel)
        val controller = CustomDialogParams(
            title = title,
            description = message,
            iconId = icon,
            positiveButtonText = primaryButtonText,
            negativeButtonText = secondaryButtonText
        )

        // No callback is passed for the negative button, and cancelability is left to the default
        // of CustomDialogParams.
        showCustomDialog(
            params = controller,
            positiveCallback = { finish() }
        )
    }

    private fun setupIntents(): PaymentInfoModel? {
        val request =
            intent.getParcelableCompat("intent_payment_info", PaymentInfoModel::class.java)

        // Gson turns a missing model into the text "null", so an absent extra still leaves a log
        // line.
        Logger.logInfo(
            this@EndlessCardPaymentActivity,
            "EndlessCardPaymentActivity",
            "setupIntents PaymentInfoModel: ${Gson().toJson(request)}"
        )

        return request
    }


    private fun showPaymentWebView(requestId: String) {
        Logger.logInfo(this, "PaymentWebActivity", "PaymentWebActivityContract: ")
        Logger.logInfo(this, "requestId", "requestId $requestId")
        EndlessCardPaymentWebActivity.start(
            this,
            requestId
        )
    }

    fun checkSavedCardInformation() {
        // The saved card notice is shown until the dialog's callback stores the flag as true and
        // is skipped on later visits; the fetch below runs either way and does not wait for the
        // dialog.
        if (!(appPref as CityCodeStore).preferences.getBoolean("showed_saved_card_information", false)) showDialogWithCancel(
            getString(R.string.warning_information),
            getString(R.string.saved_cards_information),
            { (appPref as CityCodeStore).preferences.putBoolean("showed_saved_card_information", true) })
        vm.viewModelScope.launch(vm.dispatchers.io()) {
            vm.fetchSavedCards()
        }
    }


    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.endlessCardPayment
        // Logged on every resume, so coming back from another screen counts as another screen
        // view.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }


    private fun observeErrors() {
        lifecycleScope.launch {
            vm.errorChannel.collect(EndlessCardPaymentCollector(this@EndlessCardPaymentActivity, 3))
        }
    }

    /** Shows one error of errorChannel (EndlessCardPaymentCollector 3). */
    fun onPaymentError(err: Throwable) {
        showErrorMessage(null, err.message.orEmpty())
    }

    override fun onPhoneValidationResult(
        tranQuid: String,
        phone: String,
        userHasOtp: Boolean
    ) {
        super.onPhoneValidationResult(tranQuid, phone, userHasOtp)
        // Only users who already have an OTP get the sheet here; its callback just sets the
        // sheet's warning message.
        if (userHasOtp) {
            val otpSheet = OtpFragment()
            otpSheet.showOtpSheet(
                supportFragmentManager,
                tranQuid,
                phone
            ) { _: Any?, _: Any? ->
                otpSheet.setupWarningMsg(null, true, false)
            }
        }
    }

    private fun observeColletor() {
        lifecycleScope.launch {
            // Loading hides the button's text behind a progress indicator and Success restores it;
            // Error leaves the button as it is.
            vm.dataChannel.collect {
                when (it) {
                    is FileUploadStateEvent.Error -> {}

                    FileUploadStateEvent.Loading -> {
                        binding.cpInstructionContainer.btnContinueToPayment.hideText()
                        binding.cpInstructionContainer.btnContinueToPayment.startProgress()
                    }

                    is FileUploadStateEvent.Success -> {
                        binding.cpInstructionContainer.btnContinueToPayment.stopProgress()
                        binding.cpInstructionContainer.btnContinueToPayment.showText()
                    }
                }
            }
        }
    }

    fun handlePaymentResult(uri: Uri) {
        val model = vm
        // the query carries payment tokens, so only the bare address is logged
        Logger.logInfo(model, "EndlessCardPaymentViewModel", "paymentResult uri: ${uri.buildUpon().clearQuery().build()}")
        // Missing parameters become empty strings; consentId is parsed as an integer, so a missing
        // or non-numeric value such as "ab12" is sent as 0, while "42" is sent as 42.
        val responseCode = uri.getQueryParameter("responseCode") ?: ""
        val topUpToken = uri.getQueryParameter("topUpToken") ?: ""
        val consentId = uri.getQueryParameter("consentId") ?: ""
        // Stored on the view model before the launch, and the request reads it back from there.
        model.referenceNo = uri.getQueryParameter("referenceNo") ?: ""
        // The result of the update is not inspected here; it runs in viewModelScope, so it
        // continues if the activity is recreated.
        model.viewModelScope.launch(model.dispatchers.io()) {
            model.repository.updateRecurringPaymentOrder(
                UpdateRecurringPaymentOrderRequest(responseCode, consentId.toIntOrNull() ?: 0, topUpToken, model.referenceNo)
            )
        }
    }
}
