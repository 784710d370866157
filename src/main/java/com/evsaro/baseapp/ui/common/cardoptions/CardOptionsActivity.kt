package com.evsaro.baseapp.ui.common.cardoptions

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.cards.UserCardModel
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import unnamed.CardOptionsBinding
import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity
import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierActivity
import unnamed.OptionsScreenRegistry
import unnamed.CardUpdated
import unnamed.BalanceNotifierResult
import unnamed.CheckBalanceNotifier
import unnamed.CheckBalanceNotifierSuccess
import unnamed.ClickActionListener
import unnamed.ConfirmationHelper
import unnamed.DialogRequest
import unnamed.DialogStyle
import unnamed.EmitterState
import unnamed.IntentExtras
import unnamed.SubmitError
import unnamed.SubmitState
import unnamed.CommonUtils
import unnamed.formatCurrency
import unnamed.getParcelableCompat

class CardOptionsActivity : ConfirmationHelper(1) {

    /**
     * Built on first use in setContentView; every later view access goes through this same
     * binding.
     */
    private val binding by lazy { CardOptionsBinding.inflate(layoutInflater) }
    val viewModel : CardOptionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val incomingIntent = intent
        // Yields null when the extra is absent or not a UserCardModel, which leads to finish() in
        // the else branch.
        val userCardModel = incomingIntent.getParcelableCompat(
            "com.evsaro.baseapp.ui.cardoptions_intent_data_user_card_model", UserCardModel::class.java
        )
        if(userCardModel != null){
            binding.endlessCard.setOnClickListener {
                Bundle().apply {
                    putParcelable(IntentExtras.INTENT_CARD_OPTIONS_DATA, userCardModel)
                }.let {
                    startSafeActivity(Intent(this, EndlessCardActivity::class.java).putExtras(it))
                }
            }

            // card info
            val info = binding.cardInfo
            info.cardTitle.text = userCardModel.mifareId
            info.cardNumber.text = userCardModel.name
            info.balanceView.text = userCardModel.currentAmount.formatCurrency()
            info.cardType.text = userCardModel.cardType
            // A null waitingAmount counts as 0.0, so the waiting row is made visible only for a
            // positive amount. Nothing in this file hides it again.
            if((userCardModel.waitingAmount ?: 0.0) > 0.0) {
                info.waitingLayout.visibility = View.VISIBLE
                info.waitingView.text = userCardModel.waitingAmount.formatCurrency()
            }

            binding.balanceNotifierContainer.setOnClickListener {
                Bundle().apply {
                    putParcelable(IntentExtras.BALANCE_NOTIFIER_INTENT_DATA, userCardModel)
                }.let {
                    startSafeActivity(Intent(this, BalanceNotifierActivity::class.java).putExtras(it))
                }
            }
            binding.footer.button.setOnClickListener {
                onBackPressed()
            }
            binding.footer.title.text = getString(R.string.card_options)

            binding.footerBack.setOnClickListener {
                onBackPressed()
            }
            binding.footerNext.setOnClickListener {
                // The essential info screen answers under request code 2467.
                startActivityForResult(
                    Intent(this, EssentialCardInfoActivity::class.java).apply {
                        putExtra(userCardModel.mifareId, userCardModel)
                    }, 2467
                )
            }
            // The view model's requests read these fields when they run, so they must be set
            // before any request is started.
            with(viewModel) {
                selectedCard.value = userCardModel
                mifareId = userCardModel.mifareId
                cardName = userCardModel.name
                // The token comes back asynchronously. Until the listener runs, and on failure,
                // the view model keeps its previous token.
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    if (!it.isSuccessful) return@addOnCompleteListener
                    token = it.result
                }
            }
            // Collects for the activity's lifetime. Events emitted before this collector starts
            // are not replayed.
            lifecycleScope.launch {
                viewModel.emitterEvents.collect { handleState(it) }
            }
        } else {
            finish()
        }
    }

    /**
     * Maps every EmitterState from the view model onto the screen. States not listed here are
     * ignored.
     */
    fun handleState(state : EmitterState) {
        when(state){
            is CheckBalanceNotifier -> {
                val data = state.data
                if(data != null) {
                    binding.balanceNotifierInfo.visibility = View.VISIBLE
                    binding.balanceNotifierInfo.text = String.format(
                        getString(R.string.balance_notifier_info, data.cardId, CommonUtils.formatRatio(data.limit, 0))
                    )
                    // With a notifier present, the button switches to remove mode: its click now
                    // asks to confirm removal, and its text and icon change to match.
                    binding.balanceNotifierButton.apply {
                        setOnClickListener {
                            toBalanceNotifierState(data)
                        }
                        text = getString(R.string.remove_balance_notifier)
                        icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_notifications_off_24)
                    }
                } else resetBalanceNotifier()
            }
            is CardUpdated -> {
                binding.cardInfo.cardNumber.text = state.name
                // Result code 100789 tells the calling screen that the card's name changed.
                setResult(100789)
                hideProgress()
            }
            is DialogRequest -> {
                showErrorMessage(getString(R.string.error), state.message)
            }
            is SubmitError -> {
                hideProgress()
                showDialogWithCancel(
                    getString(R.string.error),
                    getString(R.string.card_not_updated) + state.message,
                    DialogStyle.ERROR
                )
            }
            // Adding triggers a fresh check, so the button turns into the remove button once the
            // check answers.
            SubmitState.ADDED -> {
                showSuccessDialog(getString(R.string.success), getString(R.string.balance_notifier_added_successfuly))
                viewModel.checkBalanceNotifier()
            }
            SubmitState.ADD_ERROR -> {
                showErrorMessage(getString(R.string.error), getString(R.string.balance_notifier_add_error))
            }
            // Sent after a successful removeBalanceNotifier, so the button returns to add mode.
            SubmitState.UPDATED -> {
                resetBalanceNotifier()
                showSuccessDialog(getString(R.string.success), getString(R.string.balance_notifier_removed))
            }
            // The card area is hidden and a removal message takes its place. The notifier button
            // is reset 1000 ms later on the main looper.
            SubmitState.REMOVED -> {
                binding.run {
                    hideProgress()
                    cardContainer.visibility = View.INVISIBLE
                    removedText.text = getString(R.string.card_removed_successfuly)
                    removedView.visibility = View.VISIBLE
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    resetBalanceNotifier()
                }, 1000)
            }
            // Sent by the view model's init only when the endless card menu entry exists.
            SubmitState.ENABLED -> {
                binding.endlessCard.visibility = View.VISIBLE
                binding.endlessCard.isEnabled = true
            }
            SubmitState.DELETE -> {
                hideProgress()
                showDialogWithCancel(
                    getString(R.string.error),
                    getString(R.string.card_did_not_removed),
                    DialogStyle.ERROR
                )
            }
            else -> {}
        }
    }

    /**
     * Puts the notifier section into add mode: hides the info line and points the button at the
     * notifier screen.
     */
    private fun resetBalanceNotifier(){
        binding.balanceNotifierInfo.visibility = View.GONE
        binding.balanceNotifierButton.apply {
            setOnClickListener {
                toAddBalanceNotifierState()
            }
            text = getString(R.string.add_balance_notifier)
            icon = ContextCompat.getDrawable(this.context, R.drawable.ic_baseline_notification_add_24)
        }
    }

    override fun onResume() {
        super.onResume()
        val screen = OptionsScreenRegistry.CardOptions
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    /**
     * The remove button of a card with a notifier: asks to confirm (ClickActionListener 4), then
     * removes the notifier whose reference number the last check gave.
     */
    private fun toBalanceNotifierState(data: CheckBalanceNotifierSuccess.Notifier) {
        // Hands over the retryCount that the last checkBalanceNotifier stored.
        ClickActionListener(4, this, BalanceNotifierResult(viewModel.retryCount)).onClick(binding.balanceNotifierButton)
    }

    /** The add button of a card without a notifier: opens the balance notifier screen for it. */
    private fun toAddBalanceNotifierState() {
        // Only the card's mifareId is passed here, under a plain string key. The container click
        // passes the whole card model under BALANCE_NOTIFIER_INTENT_DATA instead.
        startSafeActivity(
            Intent(this, BalanceNotifierActivity::class.java)
                .putExtra("com.evsaro.baseapp.ui.cards.intent_user_card_number", viewModel.mifareId)
        )
    }
}
