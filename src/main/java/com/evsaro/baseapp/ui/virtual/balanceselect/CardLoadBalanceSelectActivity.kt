/*
 * Lets the user choose an amount to load onto a card and starts payment with that amount and its
 * commission. onCreate reads one of three card sources from the intent: a virtual card, a card
 * from the user's list, or a guest card together with the guest's details. It fills the card
 * header from that source and wires the pay button to the matching payment method. Typed amounts
 * go through getCommission to CardLoadBalanceSelectViewModel, which returns the fee and loading
 * events, and the view model's load limits bound what proceedToPayment accepts. The loading button
 * stays busy until balanceState has entries or a commission request ends.
 */
package com.evsaro.baseapp.ui.virtual.balanceselect

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.ui.common.guestpayment.GuestPaymentUserInfoActivity
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity
import unnamed.ReportIssueDialog
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import com.evsaro.virtualcard.models.VirtualCard
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import unnamed.ActivityNavigator
import unnamed.BaseApplication as Application
import unnamed.CardImageResolver
import unnamed.CardLoadBalanceCollector2
import unnamed.BaseActivity
import unnamed.CardLoadBalanceBinding
import unnamed.CardLoadBalanceSelectCardType
import unnamed.DefaultInstance
import unnamed.DialogStyle
import unnamed.GuestCardLoadBalance
import unnamed.LoadBalanceType
import unnamed.NearTopupPayment
import unnamed.PaymentMethod
import unnamed.PaymentTypeGreenPay
import unnamed.SelectTopUpAmountScreen
import unnamed.TopUpScreen
import unnamed.TransactionCommissionRequest
import unnamed.hide
import unnamed.loadBalanceSelection
import unnamed.logScreen
import unnamed.getParcelableCompat
import unnamed.AppUtils
import unnamed.GuestPaymentBalanceSelectScreen

class CardLoadBalanceSelectActivity : BaseActivity() {

    /**
     * Set in each accepted branch of onCreate to that card's mifareId.
     */
    private lateinit var cardNumber: String
    /**
     * Null only if onCreate throws; onResume picks the analytics screen from it.
     */
    private var loadBalanceType: LoadBalanceType? = null
    /**
     * Only the virtual-card branch changes it, and its code goes into each commission request.
     */
    private var topUpType: CardLoadBalanceSelectCardType = CardLoadBalanceSelectCardType.TOPUPPHYSICAL

    private val bindingLazy = lazy { CardLoadBalanceBinding.inflate(layoutInflater) }
    val binding: CardLoadBalanceBinding
        get() = bindingLazy.value

    private val viewModelProvider =
        ViewModelLazy(
            CardLoadBalanceSelectViewModel::class,
            { this.viewModelStore },
            { this.defaultViewModelProviderFactory },
            { this.defaultViewModelCreationExtras }
        )

    val viewModel by viewModelProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The city id is sent as text; the limits returned become minAmount and maxAmount, which
        // proceedToPayment checks.
        viewModel.getLoadLimits((applicationContext as Application).selectedCityId.toString())
        // Starts forwarding selected card names, which the first collector below writes into the
        // card name field that getCommission reads.
        viewModel.cardSelection()

        ActivityNavigator.setupToolbar(this, binding.toolbar) { finish() }
        // Busy from the start; cleared once balanceState has entries or a HideLoading event
        // arrives.
        binding.loadingBalanceButton.setLoading(true)

        // Up to four extras are read, and which branch runs below depends on which of them are
        // present.
        val virtualCard: VirtualCard? =
            intent.getParcelableCompat("com.evsaro.baseapp.ui.cards.intent_user_virtual_card_model", VirtualCard::class.java)
        val userCardListModel: UserCardListModel? =
            intent.getParcelableCompat("com.evsaro.baseapp.ui.cards.intent_user_card_list_model", UserCardListModel::class.java)
        val cardInfoResult: CardInfoResult? =
            intent.getParcelableCompat("com.evsaro.baseapp.ui.cards.intent_guest_payment_card_info", CardInfoResult::class.java)
        val guestPaymentData: GuestPaymentUserInfoActivity.GuestPaymentData? =
            intent.getParcelableCompat(
                "com.evsaro.baseapp.ui.cards.itent_guest_payment_data",
                GuestPaymentUserInfoActivity.GuestPaymentData::class.java
            )

        lifecycleScope.launch {
            // Each forwarded card name replaces the text of the card name field.
            viewModel.cardSelectionEvents.collect {
                binding.cardLoadBalanceSelect.inputBalanceCardName.text = it
            }
        }

        lifecycleScope.launch {
            viewModel.balanceState.collect {
                // An empty list, as at start, leaves the button busy.
                if (it.isNotEmpty()) {
                    binding.loadingBalanceButton.setLoading(false)
                }
            }
        }

        // The amount grid shows balanceState while the screen is started; the load fills it with
        // the quick amounts (LoadingAmountParameter).
        lifecycleScope.launch { CardLoadBalanceCollector2(this@CardLoadBalanceSelectActivity).collect() }
        // Runs in the view model's scope instead of lifecycleScope, so it is not cancelled with
        // this activity instance, and it is launched again each time onCreate runs.
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.ioCoroutineContext) { viewModel.loadBalanceSelection() }

        lifecycleScope.launch {
            // ShowLoading and HideLoading bracket each commission request; ShowError carries the
            // message of a failed limits or commission request.
            viewModel.navigationEvents.collect {
                when (it) {
                    CardLoadBalanceSelectViewModel.NavigationEvent.ShowLoading -> {
                        binding.loadingBalanceButton.setLoading(true)
                    }

                    CardLoadBalanceSelectViewModel.NavigationEvent.HideLoading -> {
                        binding.loadingBalanceButton.setLoading(false)
                    }

                    is CardLoadBalanceSelectViewModel.NavigationEvent.ShowError -> {
                        showDialogWithCancel(getString(R.string.attention), it.value, DialogStyle.WARNING)
                    }
                }
            }
        }

        binding.loadingBalanceAmount.editText?.let { editText ->
            editText.onFocusChangeListener =
                View.OnFocusChangeListener { _, b ->
                    if (!b) {
                        editText.setSelection(editText.length())
                    }
                }
            // Every edit asks for a new commission, so typing 125 one digit at a time sends up to
            // three requests, for 1, 12 and 125.
            editText.doAfterTextChanged { getCommission(it.toString()) }
        }

        val reportMenuItem = binding.toolbar.menu.findItem(R.id.report_button)

        // The report item works only when user preferences exist; otherwise it gets the
        // ic_full_transparent icon and is disabled and hidden.
        if ((applicationContext as Application).userPreferences != null) {
            reportMenuItem.isEnabled = true
            reportMenuItem.isVisible = true
            binding.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.report_button -> ReportIssueDialog().show(supportFragmentManager, ScreenCode.LOAD_BALANCE)
                }

                true
            }
        } else {
            reportMenuItem.icon =
                AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
            reportMenuItem.isEnabled = false
            reportMenuItem.isVisible = false
        }

        // A virtual card takes precedence; the list model is tried next, and the guest case needs
        // both the card info and the guest data.
        if (virtualCard != null) {
            // This changes the type code sent with each commission request; the other branches
            // keep TOPUPPHYSICAL.
            topUpType = CardLoadBalanceSelectCardType.TOPUPVIRTUAL
            binding.cardLoadBalanceSelect.inputBalanceCardBalance.text =
                virtualCard.balance?.let { AppUtils.formatCurrency(it) } ?: String()
            binding.cardLoadBalanceSelect.inputBalanceCardName.text = virtualCard.mifareId
            binding.cardLoadBalanceSelect.cardLoadSelectCardBottomNote.text =
                getString(R.string.virtual_card)
            binding.cardLoadBalanceSelect.signatureVirtualCard.hide()
            binding.cardLoadBalanceSelect.cardLoadSelectCardImage.setImageResource(R.drawable.virtual_card_image)

            binding.loadingBalanceButton.setOnClickListener {
                proceedToPayment(
                    cardNumber = virtualCard.mifareId,
                    paymentType = DefaultInstance.INSTANCE
                )
            }

            loadBalanceType = LoadBalanceType.LoadBalanceToVirtualCard
            cardNumber = virtualCard.mifareId
        } else if (userCardListModel != null) {
            // Payment goes through NearTopupPayment with the card's mifareId, which is empty if
            // null.
            binding.loadingBalanceButton.setOnClickListener {
                proceedToPayment(
                    cardNumber = userCardListModel.mifareId.orEmpty(),
                    paymentType = NearTopupPayment
                )
            }

            val cardImageResolver = CardImageResolver(applicationContext)
            val cardTypeCode = ActivityNavigator.valueOrDefault(1, userCardListModel.cardTypeId)
            (applicationContext as Application).selectedCityId
            val cardCompany = cardImageResolver.getCardImageResId(cardTypeCode)

            binding.cardLoadBalanceSelect.cardLoadSelectCardImage.setImageResource(cardCompany)
            binding.cardLoadBalanceSelect.cardLoadSelectCardTypeName.text =
                "${userCardListModel.kindOfCardName ?: ""} ${getString(R.string.physical_card)}"
            binding.cardLoadBalanceSelect.cardLoadSelectCardBottomNote.text =
                userCardListModel.name
            binding.cardLoadBalanceSelect.inputBalanceCardName.text =
                userCardListModel.mifareId.orEmpty()
            binding.cardLoadBalanceSelect.inputBalanceCardBalance.text =
                userCardListModel.currentAmount?.let { AppUtils.formatCurrency(it) } ?: String()
            loadBalanceType = LoadBalanceType.LoadBalanceCard
            cardNumber = userCardListModel.mifareId.orEmpty()
        } else if (cardInfoResult != null && guestPaymentData != null) {
            // The guest's name, surname, email and phone go into the payment method, and the card
            // number comes from the guest data instead of the card info.
            binding.loadingBalanceButton.setOnClickListener {
                proceedToPayment(
                    cardNumber = guestPaymentData.mifareId,
                    paymentType = GuestCardLoadBalance(guestPaymentData.name, guestPaymentData.surname, guestPaymentData.email, guestPaymentData.phone)
                )
            }

            val cardImageResolver = CardImageResolver(applicationContext)
            val cardTypeCode = ActivityNavigator.valueOrDefault(1, cardInfoResult.cardTypeId)
            (applicationContext as Application).selectedCityId
            val cardCompany = cardImageResolver.getCardImageResId(cardTypeCode)

            binding.cardLoadBalanceSelect.cardLoadSelectCardImage.setImageResource(cardCompany)
            binding.cardLoadBalanceSelect.cardLoadSelectCardTypeName.text =
                "${cardInfoResult.cardType} ${getString(R.string.physical_card)}"
            binding.cardLoadBalanceSelect.cardLoadSelectCardBottomNote.text =
                "${cardInfoResult.ownerName} ${cardInfoResult.ownerSurname}"
            binding.cardLoadBalanceSelect.inputBalanceCardName.text = guestPaymentData.mifareId
            binding.cardLoadBalanceSelect.inputBalanceCardBalance.text =
                cardInfoResult.balance?.let { AppUtils.formatCurrency(it) } ?: String()
            loadBalanceType = LoadBalanceType.GuestCardLoadBalance
            cardNumber = guestPaymentData.mifareId
        } else {
            // With none of the three card sources, onCreate throws and the screen never starts.
            throw IllegalArgumentException("Intent data is not correct")
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Clears the busy state when the activity comes back from being stopped.
        binding.loadingBalanceButton.setLoading(false)
    }

    override fun onResume() {
        super.onResume()
        // Each card source maps to its own analytics screen; null logs nothing.
        when (loadBalanceType) {
            LoadBalanceType.LoadBalanceCard -> logScreen(SelectTopUpAmountScreen.INSTANCE)
            LoadBalanceType.GuestCardLoadBalance -> logScreen(GuestPaymentBalanceSelectScreen.INSTANCE)
            LoadBalanceType.LoadBalanceToVirtualCard -> logScreen(TopUpScreen)
            else -> {}
        }
    }

    /** Asks for the commission of the typed [amount] (the amount field's request, also sent after a pause). */
    fun submitLoadRequest(amount: String) = getCommission(amount)

    /**
     * Stores the parsed amount even when no request is sent, so proceedToPayment sees the latest
     * text: abc or an empty field stores 0.0, while 12.6 stores 12.6 and, with a card name
     * present, requests the commission for 13.
     */
    private fun getCommission(amount: String) {
        // The typed amount is the one paid; the commission request below fetches its fee.
        viewModel.selectedAmount = amount.toDoubleOrNull() ?: 0.0
        // Filled in onCreate from the intent or later by cardSelectionEvents.
        val cardName = binding.cardLoadBalanceSelect.inputBalanceCardName.text.toString()
        // An amount that is not a finite number, or an empty card name, skips the request. The
        // amount is rounded to whole units, as it is for payment.
        if (amount.toDoubleOrNull()?.isFinite() == true && cardName.isNotEmpty()) {
            // The fee arrives later through the view model; until then proceedToPayment uses the
            // fee it had before.
            viewModel.fetchCommission(
                TransactionCommissionRequest(viewModel.selectedAmount.roundToInt(), topUpType.code, cardName)
            )
        }
    }

    fun proceedToPayment(
        cardNumber: String,
        paymentType: PaymentMethod
    ) {
        // The value getCommission last parsed from the field.
        val amount = viewModel.selectedAmount

        // Until getLoadLimits has succeeded both limits are 0.0, so no positive amount passes;
        // with limits 10 and 500, amounts of 10 and 500 pass and 600 leads to the limits dialog.
        if (amount > 0 && amount >= viewModel.minAmount && amount <= viewModel.maxAmount) {
            binding.loadingBalanceButton.setLoading(true)

            val paymentContext = applicationContext
            // Runs before router is read for the payment activity class.
            prepareNavigation()
            var intent = Intent(paymentContext, router.paymentActivity.java)

            // A missing city_code resource gives null, which rules out only the GreenPay swap
            // below.
            val cityCode = try {
                resources.getString(R.string.city_code)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                null
            }

            // The GreenPay screen replaces the default payment activity only for this payment type
            // together with this city code.
            if (paymentType == PaymentTypeGreenPay && cityCode == "183") {
                intent = Intent(applicationContext, GreenPayActivity::class.java)
            }

            // Amount, fee and total are whole units, and the total adds the rounded parts, so 12.6
            // and 1.6 give 13, 2 and 15, not the 14 that rounding 14.2 would give.
            val paymentInfoModel = PaymentInfoModel(
                viewModel.selectedAmount.roundToInt(),
                viewModel.fee.roundToInt(),
                viewModel.selectedAmount.roundToInt() + viewModel.fee.roundToInt(),
                cardNumber,
                paymentType
            )

            intent.putExtra("intent_payment_info", paymentInfoModel)
            ActivityNavigator.start(this, intent)
            // Finishing keeps this screen off the back stack once payment starts.
            finish()
        } else {
            // An exact 0.0 means the field held 0 or text that getCommission could not parse.
            val amountError = viewModel.selectedAmount == 0.0
            val dialogStyle = DialogStyle.WARNING

            if (amountError) {
                showDialogWithCancel(
                    this.getString(R.string.please_select_amount),
                    this.getString(R.string.please_before_continue_select_an_amount),
                    dialogStyle
                )
            } else if (amount <= viewModel.minAmount || amount >= viewModel.maxAmount) {
                // Any other rejected amount gets a dialog with both limits formatted as currency.
                showDialogWithCancel(
                    this.getString(R.string.attention),
                    this.getString(
                        R.string.max_min_load_error,
                        AppUtils.formatCurrency(viewModel.minAmount),
                        AppUtils.formatCurrency(viewModel.maxAmount)
                    ),
                    dialogStyle
                )
            }
        }
    }
}
