/*
 * Shows one card passed in by intent and turns each of its options into an event. Click handlers
 * emit CardOptionsEvent values into the view model's navigationEvents, except the visa button,
 * which emits into uiEvents. A collector that runs while the activity is started turns navigation
 * events into screens, dialogs, or calls to checkSubscription and updateCard. The view model holds
 * the card's number and alias for updateCard and onVisaDetailsSelected; they are set only when the
 * card carries both. The visa, endless card and subscription buttons are made visible only when
 * the app menu has the matching feature.
 */
package com.evsaro.baseapp.ui.virtual.cardoptions

import android.content.Intent
import androidx.core.content.IntentCompat
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.data.models.visa.VisaDetails
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.cardOptionsLifecycleJob
import unnamed.BaseApplication
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity
import com.evsaro.baseapp.ui.common.subscription.SubsTypeSelectActivity
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import unnamed.CardOptionsBinding
import unnamed.Success
import unnamed.errorMessage
import unnamed.DialogActionListener
import unnamed.ScreenViewDialogFragment
import unnamed.FeatureType
import unnamed.OptionsScreenRegistry
import androidx.lifecycle.ViewModelLazy
import unnamed.ActivityNavigator
import unnamed.CardImageResolver
import unnamed.VisaPaymentAlt
import unnamed.VisaSelectionListener
import unnamed.formatCurrency
import unnamed.makeVisible
import unnamed.setupToolbar
import unnamed.startSafeActivity

@AndroidEntryPoint
class CardOptionsActivity : BaseActivity(), VisaSelectionListener {
    val binding by lazy { CardOptionsBinding.inflate(layoutInflater) }
    val viewModel: CardOptionsViewModel by ViewModelLazy(
        CardOptionsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without the card extra there is nothing to show, so the activity finishes at once;
        // finish returns Unit, so it can stand as the return value.
        val model = IntentCompat.getParcelableExtra(
            intent,
            "com.evsaro.baseapp.intent_data_user_card_list_model",
            UserCardListModel::class.java,
        ) ?: return finish()

        binding.apply {
            val appMenu = (applicationContext as BaseApplication).appMenu
            // The visa click goes to uiEvents, not navigationEvents, so the navigation collector
            // below never receives it.
            if (appMenu.hasFeature(FeatureType.VISA)) {
                visaButton.makeVisible()
                visaButton.setOnClickListener {
                    lifecycleScope.launch {
                        viewModel.uiEvents.emit(CardOptionsEvent.VisaRequested)
                    }
                }
            }

            if (appMenu.hasFeature(FeatureType.ENDLESS_CARD)) {
                endlessCard.apply {
                    makeVisible()
                    isEnabled = true
                }
            }

            if (appMenu.hasFeature(FeatureType.SUBSCRIPTION)) {
                subscriptionButton.apply {
                    makeVisible()
                    setOnClickListener {
                        lifecycleScope.launch {
                            viewModel.navigationEvents.emit(
                                CardOptionsEvent.NavigateToSubscriptions(model)
                            )
                        }
                    }
                }
            }

            val cardImageRegistry = CardImageResolver(applicationContext)
            // The card type id goes through valueOrDefault with 0 before it selects the image
            // resource that Glide loads.
            val cardTypeId = ActivityNavigator.valueOrDefault(0, model.cardTypeId)
            (applicationContext as BaseApplication).selectedCityId
            val imageRes = cardImageRegistry.getCardImageResId(cardTypeId)
            Glide.with(this@CardOptionsActivity).load(imageRes).into(card.cardImage)
            card.cardTitle.text = model.alias
            card.cardNumber.text = model.mifareId
            // A null balance leaves the balance text empty instead of being formatted.
            card.cardBalance.text = model.currentAmount?.let {
                formatCurrency(it)
            } ?: ""
            // The kind label is always physical card, whatever the model holds.
            card.cardKindLabel.text = getString(R.string.physical_card)

            // The top-up and QR events carry the number and alias with nulls turned into empty
            // strings. The collector opens balance selection with the whole model and opens the QR
            // reader with no extras.
            topUpButton.setOnClickListener {
                lifecycleScope.launch {
                    viewModel.navigationEvents.emit(
                        CardOptionsEvent.NavigateToPayment(
                            cardNumber = model.mifareId.orEmpty(),
                            cardTitle = model.alias.orEmpty(),
                        )
                    )
                }
            }

            qrButton.setOnClickListener {
                lifecycleScope.launch {
                    viewModel.navigationEvents.emit(
                        CardOptionsEvent.NavigateToReader(
                            cardNumber = model.mifareId.orEmpty(),
                            cardTitle = model.alias.orEmpty(),
                        )
                    )
                }
            }

            // Nothing is removed here; the collector first asks for confirmation in a dialog.
            deleteButton.setOnClickListener {
                lifecycleScope.launch {
                    viewModel.navigationEvents.emit(CardOptionsEvent.DeleteCardDialog)
                }
            }

            detailsButton.setOnClickListener {
                // selectedCard is read at click time, after the end of onCreate has set it. It
                // stays null when the card lacks a number or alias, and then a server error
                // message is shown instead.
                viewModel.selectedCard.value?.takeIf {
                    it.mifareId != null && it.alias != null
                }?.let {
                    lifecycleScope.launch {
                        viewModel.navigationEvents.emit(CardOptionsEvent.NavigateToDetails(it))
                    }
                } ?: showErrorMessage(getString(R.string.attention), getString(R.string.server_error))
            }

            setupToolbar(toolbar) { finish() }

            endlessCard.setOnClickListener {
                lifecycleScope.launch {
                    viewModel.navigationEvents.emit(CardOptionsEvent.NavigateToEndless(model))
                }
            }
        }

        with(viewModel) {
            with(model) {
                // Only a card with both a number and an alias is stored. Otherwise the view model
                // keeps empty strings for both, and the details button shows an error.
                if (mifareId != null && alias != null) {
                    selectedCard.value = this
                    cardNumber = mifareId
                    cardTitle = alias!!
                }
            }
        }

        // cardOptionsLifecycleJob runs in its own coroutine, alongside the navigation collector
        // below.
        lifecycleScope.launch {
            cardOptionsLifecycleJob()
        }

        lifecycleScope.launch {
            // navigationEvents has no replay or buffer, so an event emitted while the activity is
            // below started is lost. Each event is handled to the end, including the suspending
            // subscription check, before the next emit is taken.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents.collect { event ->
                    when (event) {
                        CardOptionsEvent.ReturnToAccountSection -> {
                            finish()
                        }
                        // The card's other actions hand it to their screens.
                        is CardOptionsEvent.NavigateToSubscriptions -> when (val offer = viewModel.checkSubscription(event.card)) {
                            is Success<*> -> startSafeActivity(Intent(this@CardOptionsActivity, SubsTypeSelectActivity::class.java).putExtra("com.evsaro.baseapp.ui.common.subscription_subs_result", offer.data as CheckCardSubsResult))
                            else -> showErrorMessage(getString(R.string.error), offer.errorMessage)
                        }
                        is CardOptionsEvent.NavigateToPayment -> startSafeActivity(Intent(this@CardOptionsActivity, CardLoadBalanceSelectActivity::class.java).putExtra("com.evsaro.baseapp.ui.cards.intent_user_card_list_model", model))
                        is CardOptionsEvent.NavigateToReader -> startSafeActivity(Intent(this@CardOptionsActivity, QrReadActivity::class.java))
                        is CardOptionsEvent.NavigateToEndless -> startSafeActivity(Intent(this@CardOptionsActivity, EndlessCardActivity::class.java).putExtra("com.evsaro.baseapp.ui.common.endless.intent_user_card_list_model", event.card))
                        // The card's details: its name, changed in the card name dialog.
                        is CardOptionsEvent.NavigateToDetails -> showCardNameDialog()
                        // On yes, progress is shown and updateCard gets an empty alias, which asks
                        // for removal; cancelling does nothing.
                        CardOptionsEvent.DeleteCardDialog -> showConfirmDialogWithOptions(
                            getString(R.string.remove_card), getString(R.string.are_you_sure_remove_card), getString(R.string.yes),
                            { showProgress(); viewModel.updateCard("") }, {}
                        )
                        else -> {}
                    }
                }
            }
        }
    }

    /** Asks for the card's new name (ScreenViewDialogFragment); an empty name is refused. */
    private fun showCardNameDialog() {
        val dialog = ScreenViewDialogFragment()
        dialog.listener = object : DialogActionListener {
            override fun onConfirmed() {
                // The name is trimmed, so input made only of spaces counts as empty and is
                // refused.
                val name = dialog.binding.cardNameLayout.editText?.text?.toString().orEmpty().trim()
                if (name.isEmpty()) {
                    showErrorMessage(getString(R.string.error), getString(R.string.card_name_too_small))
                } else {
                    showProgress()
                    // Progress is shown before the call; the view model reports the outcome
                    // through uiEvents as a renamed, removed or error event.
                    viewModel.updateCard(name)
                }
            }

            override fun onDimissed() {}
        }
        dialog.show(supportFragmentManager, "UpdateCardDialog")
    }

    fun showPaymentError(description: String?) {
        // With a null or empty description, a generic visa error title and server error text are
        // shown. Otherwise the description appears in an attention dialog with an empty button
        // label and no-op actions.
        if (description.isNullOrEmpty()) {
            val title = getString(R.string.visa_error)
            val defaultDescription = getString(R.string.server_error)
            showErrorMessage(title, defaultDescription)
        } else {
            showConfirmDialogWithOptions(getString(R.string.attention), description, "", {}, {})
        }
    }

    override fun onVisaDetailsSelected(visaDetails: VisaDetails) {
        // Fee, commission and total are each rounded on their own, so the total can differ from
        // the sum of the rounded parts: a fee of 10.4 and a commission of 0.4 give 10 and 0, but
        // the total is 10.8, which rounds to 11.
        val intent = Intent(applicationContext, router.paymentScreen.java).apply {
            putExtra(
                "intent_payment_info", PaymentInfoModel(
                    visaDetails.visaFee.roundToInt(),
                    visaDetails.commission.roundToInt(),
                    (visaDetails.visaFee + visaDetails.commission).roundToInt(),
                    viewModel.cardNumber,
                    VisaPaymentAlt,
                )
            )
        }
        // viewModel.cardNumber is empty when the card lacked a number or alias, and that empty
        // value goes into the payment info.
        startSafeActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        val screen = OptionsScreenRegistry.CardOptions
        // This event is logged on every resume, including each return from a screen opened here.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }
}
