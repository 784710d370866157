/*
 * Hosts a payment gateway page in a WebView for a PaymentInfoModel taken from the intent. onCreate
 * picks the payment category, toolbar title and request for the payment method, then has the view
 * model create the transaction. Guest methods start at once, while the others first check the
 * user's phone and may show a one-time saved-card notice. The created transaction's payment URL is
 * loaded into the WebView. handlePaymentResult turns a gateway redirect URI into a confirmation
 * call, whose outcome opens the success screen or shows an error. Results reach the screen through
 * view model flows collected in onCreate.
 */
package com.evsaro.baseapp.ui.common.payment.gateway

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.evsaro.baseapp.data.models.payment.codedefinition.CodeDefinitionRequestModel
import com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResponse
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.data.models.subscription.SubscribeDetail
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import kotlinx.coroutines.launch

import unnamed.ActivityComponentInjector
import unnamed.CityCodeStore
import unnamed.BaseApplication
import unnamed.CardLoadPayment
import unnamed.CardLoadScreen
import unnamed.CardSubscription
import unnamed.ConsoleMessageLogger
import unnamed.CreateTransactionDetail
import unnamed.EndlessCardPayment
import unnamed.GuestCardLoadBalance
import unnamed.GuestLoadScreen
import unnamed.MathUtils
import unnamed.NearTopupPayment
import unnamed.NfcScreen
import unnamed.NfcTransactionModelDto
import unnamed.OtpValidationBottomSheet
import unnamed.PaymentCategory
import unnamed.PaymentDirectWebViewClient
import unnamed.PaymentMethod
import unnamed.PaymentSuccessFragment
import unnamed.QrTicketScreen
import unnamed.QrTransactionModelDto
import unnamed.ScreenInfo
import unnamed.SellNfcTicket
import unnamed.SellQrTicket
import unnamed.SubscribeTransactionModel
import unnamed.SubscriptionScreen
import unnamed.TopUpScreen
import unnamed.TopUpTransactionModelDto
import unnamed.CreateTransactionGuestRequest
import unnamed.VirtualCardPayment
import unnamed.VirtualCardScreen
import unnamed.VirtualCardSellTransactionModel
import unnamed.VirtualCardTopUpTransactionModelDto
import unnamed.VisaAltScreen
import unnamed.VisaPayment
import unnamed.VisaPaymentAlt
import unnamed.VisaScreen
import unnamed.VisaTransactionModelDto
import unnamed.WebViewBinding
import unnamed.beginFragmentTransaction
import unnamed.getParcelableCompat
import unnamed.io
import unnamed.orDefault
import unnamed.startPhoneValidation

/**
 * Must be started with the intent_payment_info extra, as newInstance builds it; without that extra
 * no transaction is ever started.
 */
class PaymentDirectActivity : ActivityComponentInjector(10) {
    val binding: WebViewBinding by lazy { WebViewBinding.inflate(layoutInflater) }

    val viewModel: PaymentDirectViewModel by viewModels()

    /**
     * Latest response collected from createTransactionResult, including one replayed to a
     * recreated activity.
     */
    var transactionResponse: CreateTransactionResponse? = null

    /**
     * Set from the intent's method in onCreate and read by onResume to choose the analytics
     * screen; it stays null when the intent has no payment info, and then no screen view is
     * logged.
     */
    var paymentMethod: PaymentMethod? = null

    /**
     * A verified phone must still pass the OTP sheet, and only that sheet's completion callback
     * closes it and moves on to the saved-card notice and the transaction; an unverified result
     * starts nothing.
     */
    override fun onPhoneValidationResult(
        tranQuid: String,
        phone: String,
        isPhoneVerified: Boolean,
    ) {
        super.onPhoneValidationResult(tranQuid, phone, isPhoneVerified)
        if (isPhoneVerified) {
            val bottomSheet = OtpValidationBottomSheet()
            bottomSheet.showOtpSheet(
                supportFragmentManager,
                tranQuid,
                phone
            ) {
                bottomSheet.dismiss()
                checkSavedCardInformation()
            }
        }
    }

    /**
     * Shows the saved-card notice until its callback stores the flag, and starts runTransaction on
     * the IO dispatcher in viewModelScope either way; each call launches its own transaction
     * request.
     */
    fun checkSavedCardInformation() {
        // The flag reads false when absent, so the notice appears until the dialog callback has
        // stored true once.
        val showedInfo = (appPref as CityCodeStore).preferences.getBoolean("showed_saved_card_information", false)
        if (!showedInfo) showDialogWithCancel(
            getString(R.string.warning_information),
            getString(R.string.saved_cards_information)
        ) {
            (appPref as CityCodeStore).preferences.putBoolean("showed_saved_card_information", true)
        }
        // The transaction request starts at once and does not wait for the notice dialog.
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
            viewModel.runTransaction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = PaymentDirectWebViewClient(this)
        binding.webView.webChromeClient = ConsoleMessageLogger(0)
        Logger.logInfo(this, "PaymentDirectActivity", "Oncreate")
        // Null when the extra is missing; then no category, request or transaction is set up, and
        // only the back handlers and collectors below are installed.
        val paymentInfo = intent.getParcelableCompat("intent_payment_info", PaymentInfoModel::class.java)
        Logger.logInfo(
            this,
            "PaymentDirectActivity",
            "setupIntents PaymentInfoModel: ${Gson().toJson(paymentInfo)}"
        )
        if (paymentInfo != null) {
            val method = paymentInfo.paymentMethod
            // This first pass sets paymentType, which the guest requests below read through
            // typeId, so it must run before those requests are built; EndlessCardPayment and
            // unknown methods leave paymentType null and the toolbar title unchanged.
            when (method) {
                is NearTopupPayment, is GuestCardLoadBalance -> {
                    viewModel.paymentType = PaymentCategory.TOPUPPHYSICAL
                    (binding.toolbarLayout.toolbarTitle as MaterialTextView).text =
                        getString(R.string.card_balance_payment)
                }

                is CardLoadPayment -> {
                    viewModel.paymentType = PaymentCategory.TOPUPVIRTUAL
                    (binding.toolbarLayout.toolbarTitle as MaterialTextView).text =
                        getString(R.string.add_balance_to_virtual_card)
                }

                is VirtualCardPayment -> {
                    viewModel.paymentType = PaymentCategory.BUYVIRTUALCARD
                    (binding.toolbarLayout.toolbarTitle as MaterialTextView).text =
                        getString(R.string.sell_virtual_card_payment)
                }

                is SellNfcTicket -> {
                    viewModel.paymentType = PaymentCategory.NFC
                    (binding.toolbarLayout.toolbarTitle as MaterialTextView).text =
                        getString(R.string.nfc_ticket_payment)
                }

                is SellQrTicket -> {
                    viewModel.paymentType = PaymentCategory.QR
                    (binding.toolbarLayout.toolbarTitle as MaterialTextView).text =
                        getString(R.string.qr_ticket_payment)
                }

                is VisaPayment, is VisaPaymentAlt -> {
                    viewModel.paymentType = PaymentCategory.VISAPHYSICAL
                    (binding.toolbarLayout.toolbarTitle as MaterialTextView).text =
                        getString(R.string.pay_visa)
                }

                is CardSubscription -> {
                    viewModel.paymentType = PaymentCategory.SUBSCRIPTION
                    (binding.toolbarLayout.toolbarTitle as MaterialTextView).text =
                        getString(R.string.payment_type_title_subs_load)
                }

                else -> {}
            }
            // Assigned before the with block because its branches read paymentInfoModel;
            // runTransaction reads it again for a non-guest request.
            viewModel.paymentInfoModel = paymentInfo

            with(viewModel) {
                // The city id is used only by the two guest requests.
                val cityId = (applicationContext as BaseApplication).selectedCityId
                // Second pass: GuestCardLoadBalance and VisaPayment fill paymentDetails, which
                // makes runTransaction call createTransactionGuest; the other listed methods
                // except EndlessCardPayment fill paymentRequest for createTransaction.
                when (paymentInfoModel.paymentMethod) {
                    is NearTopupPayment -> paymentRequest = CreateTransactionDetail(
                        null,
                        null,
                        TopUpTransactionModelDto(paymentInfoModel.cardNumber),
                        null,
                        null,
                        null,
                        null
                    )

                    is GuestCardLoadBalance -> {
                        val payment = paymentInfoModel.paymentMethod as? GuestCardLoadBalance
                        // The request is only passed inside the transaction details here
                        val request = CreateTransactionDetail(
                            null,
                            null,
                            TopUpTransactionModelDto(paymentInfoModel.cardNumber),
                            null,
                            null,
                            null,
                            null
                        )
                        // The name joins first and last name with one space, so first name A and
                        // last name B give "A B".
                        paymentDetails = CreateTransactionGuestRequest(
                            paymentInfoModel.amount,
                            cityId,
                            paymentInfoModel.commission,
                            request,
                            payment?.email,
                            payment?.phone,
                            paymentType?.typeId,
                            "${payment?.firstName} ${payment?.lastName}"
                        )
                    }

                    is VirtualCardPayment -> {
                        val payment = paymentInfoModel.paymentMethod as? VirtualCardPayment
                        paymentRequest = CreateTransactionDetail(
                            null,
                            null,
                            null,
                            null,
                            VirtualCardSellTransactionModel(payment?.id),
                            null,
                            null
                        )
                    }

                    is CardLoadPayment -> paymentRequest = CreateTransactionDetail(
                        null,
                        null,
                        null,
                        null,
                        null,
                        VirtualCardTopUpTransactionModelDto(paymentInfoModel.cardNumber),
                        null
                    )

                    is VisaPaymentAlt -> paymentRequest = CreateTransactionDetail(
                        null,
                        null,
                        null,
                        VisaTransactionModelDto(paymentInfoModel.cardNumber)
                    )

                    is VisaPayment -> {
                        // VisaPayment puts its orderId into the request, or an empty string when
                        // it is absent, whereas VisaPaymentAlt above uses the card number.
                        val payment = paymentInfoModel.paymentMethod as? VisaPayment
                        // The request is only passed inside the transaction details here
                        val request = CreateTransactionDetail(
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            VisaTransactionModelDto(payment?.orderId ?: "")
                        )
                        paymentDetails = CreateTransactionGuestRequest(
                            paymentInfoModel.amount,
                            cityId,
                            paymentInfoModel.commission,
                            request,
                            payment?.email,
                            payment?.phone,
                            paymentType?.typeId,
                            "${payment?.firstName} ${payment?.lastName}"
                        )
                    }

                    is CardSubscription -> paymentRequest = CreateTransactionDetail(
                        null,
                        null,
                        SubscribeTransactionModel(
                            (paymentInfoModel.paymentMethod as? CardSubscription)?.mifareId ?: ""
                        ),
                        null
                    )

                    is SellQrTicket -> {
                        val payment = paymentInfoModel.paymentMethod as? SellQrTicket
                        paymentRequest = CreateTransactionDetail(
                            null,
                            QrTransactionModelDto(
                                orDefault(0, payment?.count),
                                orDefault(0, payment?.ticketType?.regionId),
                                orDefault(0, payment?.ticketType?.typeId)
                            ),
                            null,
                            null
                        )
                    }

                    is SellNfcTicket -> {
                        val payment = paymentInfoModel.paymentMethod as? SellNfcTicket
                        // E-mail and mobile come from the view model's user field, with empty
                        // strings when the user or the field is null.
                        paymentRequest = CreateTransactionDetail(
                            NfcTransactionModelDto(
                                payment?.guid.orEmpty(),
                                payment?.androidId.orEmpty(),
                                user?.userEmail.orEmpty(),
                                user?.userMobile.orEmpty(),
                                orDefault(0, payment?.tariff?.id),
                                orDefault(0, payment?.count)
                            ),
                            null,
                            null,
                            null
                        )
                    }

                    is EndlessCardPayment -> {

                    }

                    else -> {}
                }
            }
            paymentMethod = method

            // A non-empty replay cache means the view model survived recreation with a created
            // transaction, so neither the phone check nor a second transaction is started.
            if (viewModel.createTransactionResult.replayCache.isNotEmpty()) {
                // Recreated after the transaction was created: its replayed result reloads the page.
            } else if (method !is GuestCardLoadBalance && method !is VisaPayment) {
                val userSession = viewModel.userSession
                val phone = userSession.getUser()?.userMobile
                val currentUser = userSession.getUser()
                // A phone number counts only when the user is missing or has verified it
                val verifiedPhone = if (currentUser != null && !currentUser.isPhoneApproved) null else phone
                // Null covers both an unapproved phone and a missing number; the dialog offers
                // phone validation through startPhoneValidation, or continuing straight to the
                // saved-card notice and the transaction.
                if (verifiedPhone == null) {
                    showConfirmDialogWithOptions(
                        getString(R.string.warning),
                        getString(R.string.phone_approve_message),
                        getString(R.string.validation),
                        { startPhoneValidation() },
                        { checkSavedCardInformation() },
                        false,
                        getString(R.string.continue_it)
                    )
                } else {
                    checkSavedCardInformation()
                }
            } else {
                // Guest payments skip the phone check and the saved-card notice and request the
                // transaction straight away.
                viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
                    viewModel.runTransaction()
                }
            }
        }
        // Neither back press nor the toolbar's back button leaves directly; both emit
        // cancelRequest, whose collector asks for confirmation before finishing.
        onBackPressedDispatcher.addCallback(this) {
            // tryEmit never suspends; while the single buffer slot is still full, a repeat press
            // is dropped.
            viewModel.cancelRequest.tryEmit(Unit)
        }
        (binding.toolbarLayout.btnBack as MaterialButton).setOnClickListener {
            viewModel.cancelRequest.tryEmit(Unit)
        }
        // These collectors live in lifecycleScope until the activity is destroyed;
        // createTransactionResult replays its last value, so a recreated activity reloads the
        // page, while the other flows lose anything emitted with no collector.
        lifecycleScope.launch {
            viewModel.createTransactionResult.collect { response ->
                transactionResponse = response
                // The gateway's page that takes the payment.
                binding.webView.loadUrl(response.result?.paymentUrl.orEmpty())
            }
        }
        lifecycleScope.launch {
            viewModel.paymentSuccess.collect {
                openPaymentSuccessDialog()
            }
        }
        // runTransaction waits until this collector subscribes before calling the API, so a
        // failure text is never emitted to no one.
        lifecycleScope.launch {
            viewModel.errorMessage.collect { message ->
                showErrorMessage(message)
            }
        }
        lifecycleScope.launch {
            viewModel.cancelRequest.collect {
                showCancelTransactionDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen_view is logged on each resume; the NearTopupPayment, CardLoadPayment and
        // VisaPaymentAlt branches match by equality with the named value rather than by type, and
        // EndlessCardPayment or a null method log nothing.
        val screen: ScreenInfo? = when (paymentMethod) {
            is CardSubscription -> SubscriptionScreen

            is GuestCardLoadBalance -> GuestLoadScreen

            is VisaPayment -> VisaScreen

            NearTopupPayment -> TopUpScreen
            CardLoadPayment -> CardLoadScreen

            VisaPaymentAlt -> VisaAltScreen

            is SellNfcTicket -> NfcScreen

            is SellQrTicket -> QrTicketScreen

            is VirtualCardPayment -> VirtualCardScreen

            else -> null
        }
        if (screen != null) {
            Firebase.analytics
                .logEvent("screen_view") {
                    param("screen_name", screen.screenName)
                    param("screen_class", screen.screenClass)
                    param("module_name", screen.moduleName)
                }
        }
    }

    /**
     * Only a positive callback is passed, and it finishes the activity, abandoning the payment
     * page.
     */
    fun showCancelTransactionDialog() {
        showCustomDialog(
            params = CustomDialogParams(
                title = getString(R.string.attention),
                description = getString(R.string.cancel_transaction),
                iconId = R.drawable.information_24,
                positiveButtonText = getString(R.string.yes),
                negativeButtonText = getString(R.string.cancel)
            ),
            positiveCallback = { finish() }
        )
    }

    fun showErrorMessage(message: String) {
        // An empty text, which handlePaymentResult and handleTransactionResult send when no
        // message exists, becomes the generic error string.
        val result = message.ifEmpty { getString(R.string.any_error_message) }
        showErrorMessage(getString(R.string.error), result)
    }

    fun openPaymentSuccessDialog() {
        Logger.logInfo(this, "PaymentDirectActivity", "openPaymentSuccessDialog")
        // Places PaymentSuccessFragment over the whole content view with the same
        // PaymentInfoModel; commitAllowingStateLoss avoids the exception a plain commit throws
        // after state is saved, since the collector can still run then.
        val transaction = beginFragmentTransaction(
            android.R.id.content,
            PaymentSuccessFragment.newInstance(viewModel.paymentInfoModel)
        )
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The payment page for the subscription [detail] of the card in [result]: its fee and
         * commission, and the card's description with the pass count.
         */
        fun newInstance(context: Context, detail: SubscribeDetail, result: CheckCardSubsResult): Intent {
            // A null fee or commission counts as 0.0; the third argument is their sum, so if they
            // convert to 50 and 2 the total is 52.
            val amount = MathUtils.toInt(detail.subscribeFee ?: 0.0)
            val commission = MathUtils.toInt(detail.subscribeCommission ?: 0.0)
            val mifareId = result.mifareId.orEmpty()
            // For card description X and pass count 10 this gives "X (10" followed by the get_on
            // string and ")".
            val description = "${result.cardDescription.orEmpty()} (${detail.subcribePassCount}${context.getString(R.string.get_on)})"
            return Intent(context, PaymentDirectActivity::class.java).putExtra(
                "intent_payment_info",
                PaymentInfoModel(amount, commission, amount + commission, mifareId, CardSubscription(mifareId), description)
            )
        }

        /**
         * Turns a gateway redirect URI into a confirmation request against the given activity's
         * view model.
         */
        @JvmStatic
        fun handlePaymentResult(activity: PaymentDirectActivity, uri: Uri) {
            Logger.logInfo(
                activity,
                "PaymentDirectActivity",
                "paymentResult uri: $uri"
            )
            // Each query parameter is null when the URI lacks it.
            val model = CodeDefinitionRequestModel(
                uri.getQueryParameter("responseCode"),
                uri.getQueryParameter("sourceRequestRef"),
                uri.getQueryParameter("orderId")
            )
            val viewModel = activity.viewModel
            // Runs on the IO dispatcher in viewModelScope; a confirmed payment emits
            // paymentSuccess, which opens the success screen, and anything else emits an empty
            // text that shows the generic error.
            viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
                if (viewModel.checkCodeDefinition(model)) {
                    viewModel.paymentSuccess.emit(Unit)
                } else {
                    viewModel.errorMessage.emit("")
                }
            }
        }
    }
}
