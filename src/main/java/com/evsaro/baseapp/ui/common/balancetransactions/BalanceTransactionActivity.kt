/*
 * Queries a card by its tag id, taken from an NFC scan or from the query search button's listener,
 * and then offers actions on the card it finds. onCreate sets up the toolbar and the feature-gated
 * buttons. It then starts four collectors that follow the view model's event flow, its result
 * flow, its transaction state and the visa repository's check state; each one toggles progress,
 * shows a dialog or error, or navigates. onResume routes scanned tags back to onNewIntent, which
 * calls submitMifareId. The view model's mifareId is the shared key that retries, the post-login
 * step and the add-physical-card screen reuse.
 */
package com.evsaro.baseapp.ui.common.balancetransactions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.evsaro.baseapp.data.models.visa.VisaDetails
import com.evsaro.baseapp.ui.common.guestpayment.GuestPaymentType
import com.evsaro.baseapp.ui.common.guestpayment.GuestPaymentUserInfoActivity
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import unnamed.BalanceTransactionBinding
import unnamed.BalanceTransactionClickListener
import unnamed.CardInfoUpdater
import unnamed.ClickActionListener
import unnamed.VisaDialog
import unnamed.formatCurrency
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.FeatureType
import unnamed.NfcIntentData
import unnamed.ExpandState
import unnamed.ReportIssueDialog
import unnamed.VisaSelectionListener
import unnamed.generateCityIdPrefixFilter
import unnamed.gone
import unnamed.setupBaseViews
import unnamed.setupToolbar
import com.evsaro.baseapp.utils.report.ScreenCode
import unnamed.visible

class BalanceTransactionActivity : BaseActivity(), VisaSelectionListener {
    companion object {
        /**
         * Passed as the request code of both PendingIntent.getActivity calls in onResume, not as a
         * flags value.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Obtained through the viewModels delegate, so mifareId and cardInfoResult survive
     * configuration changes of this activity.
     */
    val viewModel by viewModels<BalanceTransactionViewModel>()
    lateinit var binding: BalanceTransactionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BalanceTransactionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The loading overlay that the visa check shows and hides.
        setupBaseViews()

        // Without an NFC adapter the scan prompt is hidden from the start; showCardInfo also hides
        // it once a card is shown.
        if (nfcAdapter == null) {
            binding.nfcReadInfoContainer.gone()
        }

        // Only a false value opens the dialog. Its positive action opens the system NFC settings
        // and its second action does nothing.
        if (isNfcEnabled == false) {
            openDialog(
                CustomDialog.Builder.CustomDialogParams(
                    title = getString(R.string.attention),
                    description = getString(R.string.your_phone_nfc_disabled_for_card_query),
                    iconId = R.drawable.ic_error,
                    positiveButtonText = getString(R.string.go_to_settings),
                ),
                { startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) },
                { },
            )
        }

        setupToolbar(binding.toolbar) { finish() }

        val reportMenuItem = binding.toolbar.menu.findItem(R.id.report_button)
        // When reporting is not allowed, the item is hidden and disabled, and its icon is swapped
        // for a transparent drawable.
        if ((applicationContext as BaseApplication).appMenu.canReportIssue()) {
            reportMenuItem.isEnabled = true
            reportMenuItem.isVisible = true
        } else {
            reportMenuItem.icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
            reportMenuItem.isEnabled = false
            reportMenuItem.isVisible = false
        }

        // Returns true only for the report item, which consumes the click; any other item returns
        // false.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.report_button -> {
                    ReportIssueDialog().show(supportFragmentManager, ScreenCode.BALANCE_TRANSACTIONS)
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }

        val appMenu = (applicationContext as BaseApplication).appMenu
        val canNearTopup = appMenu.hasFeature(FeatureType.GUEST_NEAR_TOPUP)
        val canLoadBalance = appMenu.hasFeature(FeatureType.GUEST_LOAD_BALANCE)
        val canVisa = appMenu.hasFeature(FeatureType.GUEST_VISA)
        val canSubscriptionLoad = appMenu.hasFeature(FeatureType.GUEST_SUBSCRIPTION)

        // These lines only make the buttons visible, so a missing feature leaves each button at
        // the visibility the layout gives it.
        if (canLoadBalance) binding.buttonAddBalance.visible()
        if (canVisa) binding.buttonVisa.visible()
        if (canNearTopup) binding.buttonToNearTopup.visible()
        if (canSubscriptionLoad) binding.buttonSubsLoad.visible()

        // Filled with an empty amount until showCardInfo writes the card's formatted waiting
        // amount.
        binding.buttonToNearTopup.text =
            getString(R.string.balance_transaction_button_load_waiting_amount, "")

        Glide
            .with(this)
            .asGif()
            .load(R.drawable.permission_nfc)
            .into(binding.gifView)

        val searchViewEditText =
            binding.cardSearchView.findViewById<EditText>(AppCompatR.id.search_src_text)!!
        // The search field's input is limited by a filter built from the selected city id.
        searchViewEditText.filters =
            generateCityIdPrefixFilter((applicationContext as BaseApplication).selectedCityId)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first collapses an expanded detail panel, and only a later back press
                    // finishes the activity.
                    if (binding.cardInfoDetailButton.state == ExpandState.EXPANDED) {
                        binding.cardInfoDetailButton.collapse()
                    } else {
                        finish()
                    }
                }
            },
        )

        binding.querySearchButton.setOnClickListener(BalanceTransactionClickListener(this, 3))

        lifecycleScope.launch {
            // Each collector runs while the activity is at least CREATED, so it keeps collecting
            // while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.eventFlow.collectLatest { event ->
                    when (event) {
                        is BalanceTransactionEvent.GoToCardInfo -> hideProgress()
                        // This event is received but does nothing here.
                        BalanceTransactionEvent.GoToVisaProviderSelection -> {
                        }
                        BalanceTransactionEvent.HideProgress -> hideProgress()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.resultChannel.collectLatest { result ->
                    when (result) {
                        is BalanceTransactionQueryResponse.GetCardInfoDone -> {
                            // Storing the result is what lets onVisaDetailsSelected open the guest
                            // payment later; while it is null, a visa confirmation does nothing.
                            viewModel.cardInfoResult = result.cardInfoResult
                        }
                        BalanceTransactionQueryResponse.GoToAddPhysicalCard -> {
                            openAddPhysicalCard(viewModel.mifareId)
                        }
                        BalanceTransactionQueryResponse.GoToLogin -> {
                            startLogin()
                        }
                        BalanceTransactionQueryResponse.Loading -> {
                            showProgress()
                        }
                        BalanceTransactionQueryResponse.Uninitialized -> {
                            hideProgress()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.visaRepository.visaCheckState.collectLatest { state ->
                    when (state) {
                        is VisaCheckState.Failure -> {
                            hideLoading()
                            // The retry action re-runs the query with the id stored by the last
                            // search.
                            openDialog(CustomDialog.Builder.CustomDialogParams(null, getString(R.string.asis_dialog_card_beyaz_kaybetme_title), R.drawable.ic_error, R.color.primary_text, positiveButtonText = getString(R.string.try_again)), {
                                viewModel.searchByMifareId(viewModel.mifareId)
                            })
                        }
                        VisaCheckState.Uninitialized -> {
                        }
                        is VisaCheckState.Error -> {
                            hideLoading()
                            // Codes 2 and 3 show the error text from the state, and every other
                            // code shows the generic connection-failed message; all three branches
                            // hide progress first.
                            if (state.errorCode == 2) {
                                hideProgress()
                                showErrorMessage(null, state.error)
                            } else if (state.errorCode == 3) {
                                hideProgress()
                                showErrorMessage(null, state.error)
                            } else {
                                hideProgress()
                                showErrorMessage(null, this@BalanceTransactionActivity.getString(R.string.connection_failed))
                            }
                        }
                        VisaCheckState.Loading -> showLoading()
                        VisaCheckState.GoToLogin -> startLogin()
                        VisaCheckState.PhysicalCardNotRegistered -> {
                            openAddPhysicalCard(viewModel.mifareId)
                        }
                        is VisaCheckState.ExchangedSpecificPartnerSuccess -> {
                            hideLoading()
                            // The card's visa offer, confirmed in the visa dialog, goes on to the guest payment.
                            if (state.visa.isVisa) VisaDialog().showVisaDialog(supportFragmentManager, state.visa.visaDetails) { confirmed -> if (confirmed) onVisaDetailsSelected(state.visa.visaDetails) }
                        }
                    }
                }
            }
        }

        // The query's outcome: the card, or a refusal (an unknown card is not valid).
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Uses collect rather than collectLatest, so each state is handled in full. A
                // failure with code 404 gets the fixed not-found texts, and any other code shows
                // the failure's own message.
                viewModel.transactionState.collect { state ->
                    when (state) {
                        is CardTransactionState.CardInfoSuccess -> showCardInfo(state.cardInfo)
                        is CardTransactionState.CardInfoFailure -> {
                            hideProgress()
                            if (state.failure.errorCode == 404) {
                                showErrorMessage(getString(R.string.card_info_not_found), getString(R.string.card_number_not_valid))
                            } else {
                                showErrorMessage(getString(R.string.error), state.failure.message)
                            }
                        }
                        CardTransactionState.Loading -> {}
                    }
                }
            }
        }
    }

    /**
     * A queried card: its balance and details, then its actions (BalanceTransactionClickListener
     * 0-2, ClickActionListener 3 for the guest top-up).
     */
    fun showCardInfo(cardInfo: CardInfoResult) {
        binding.nfcReadInfoContainer.gone()
        CardInfoUpdater(this, cardInfo, binding).update()
        binding.cardInfoDetailButton.setFields(cardInfo)
        binding.cardInfoDetailButton.setEnable(true)
        // A null waiting amount is shown as 0.0 formatted, so the button text always has an amount
        // after a query.
        binding.buttonToNearTopup.text = getString(R.string.balance_transaction_button_load_waiting_amount, (cardInfo.waitingAmount ?: 0.0).formatCurrency())
        binding.buttonAddBalance.setOnClickListener(ClickActionListener(3, this, cardInfo))
        binding.buttonToNearTopup.setOnClickListener(BalanceTransactionClickListener(this, 0))
        binding.buttonAddToMyCard.setOnClickListener(BalanceTransactionClickListener(this, 1))
        binding.buttonVisa.setOnClickListener(BalanceTransactionClickListener(this, 2))
        // The add-to-my-card button is enabled here, once a card has been shown.
        binding.buttonAddToMyCard.isEnabled = true
    }

    /**
     * Scanned tags reach this method through the SINGLE_TOP pending intent that onResume registers
     * for foreground dispatch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val nfcIntentData = NfcIntentData(it)

            if (nfcIntentData.isTag) {
                nfcIntentData.tagId?.let { tagId ->
                    submitMifareId(tagId)

                    val queryIdentifier = nfcIntentData.tagId
                    binding.cardSearchView.setQuery(queryIdentifier, true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Route scanned NFC tags to this activity while it is in the foreground
        val filters =
            arrayOf(
                IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
            )

        // From Android 12 a PendingIntent must declare its mutability. It is mutable so the system
        // can add the tag extras; older versions use FLAG_UPDATE_CURRENT.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    NO_FLAGS,
                    Intent(this, this.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE,
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    NO_FLAGS,
                    Intent(this, this.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_UPDATE_CURRENT,
                )
            }

        // Dispatch is only enabled when an adapter exists and NFC is currently on. The null tech
        // lists with these three filters cover tag, NDEF and tech discoveries.
        nfcAdapter?.run {
            if (isEnabled) {
                enableForegroundDispatch(this@BalanceTransactionActivity, pendingIntent, filters, null)
            }
        }
    }

    override fun onVisaDetailsSelected(visaDetails: VisaDetails) {
        // Does nothing until a GetCardInfoDone result has stored the card. Otherwise it hands the
        // card, the chosen visa details, the tag id and the Visa payment type to the guest payment
        // screen.
        viewModel.cardInfoResult?.let { cardInfoResult ->
            showProgress()
            Intent(this@BalanceTransactionActivity, GuestPaymentUserInfoActivity::class.java).apply {
                putExtra("com.evsaro.baseapp.ui.common.guestpayment_card_info_model", cardInfoResult)
                putExtra("com.evsaro.baseapp.ui.common.guestpayment_visa_detail", visaDetails)
                putExtra("com.evsaro.baseapp.ui.common.guestpayment_card_mifare_id", viewModel.mifareId)
                putExtra("com.evsaro.baseapp.ui.common.guestpayment_guest_payment_type", GuestPaymentType.Visa)
                openActivity(this)
            }
        }
    }

    /**
     * After a login, the flow continues to registering the last queried tag id as a physical card.
     */
    override fun onUserLogged() {
        super.onUserLogged()
        openAddPhysicalCard(viewModel.mifareId)
    }

    /**
     * Shows progress, then opens the router's add-physical-card screen with the tag id and the NFC
     * info flag set to false.
     */
    fun openAddPhysicalCard(mifareId: String) {
        showProgress()
        val intent =
            Intent(this@BalanceTransactionActivity, router.addPhysicalCardClass().java).apply {
                putExtra("com.evsaro.baseapp.AddPhysicalCardActivity.intent_mifare_id", mifareId)
                putExtra("com.evsaro.baseapp.AddPhysicalCardActivity.intent_is_nfc_info_enabled", false)
            }
        startActivity(intent)
    }

    /**
     * Starts the query, then hides the keyboard and clears the search view's focus so the results
     * are not covered.
     */
    fun submitMifareId(mifareId: String) {
        viewModel.searchByMifareId(mifareId)

        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.cardSearchView.windowToken, 0)

        if (binding.cardSearchView.hasFocus()) {
            binding.cardSearchView.clearFocus()
        }
    }
}
