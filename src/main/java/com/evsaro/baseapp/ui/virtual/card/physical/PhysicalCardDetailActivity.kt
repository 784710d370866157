/*
 * Shows one physical card that arrives as a required intent extra. It asks the view model for the
 * card's balance and balance-notifier flag, fills two fragment containers and the card view, and
 * wires the click listeners. Two coroutines collect the view model's shared flows and push each
 * result into the card view or a toast. A local broadcast receiver for "event_payment_status" is
 * registered in onCreate and removed in onDestroy. The balance is requested again on every resume,
 * because those flows keep no replay and only hand a value to collectors that are running when it
 * is emitted.
 */
package com.evsaro.baseapp.ui.virtual.card.physical

import android.content.Intent
import androidx.core.content.IntentCompat
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import kotlinx.coroutines.launch
import unnamed.ActivityNavigator
import unnamed.ActivityPhysicalCardDetailBinding
import unnamed.BaseActivity
import unnamed.BalanceNotifierListener
import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierActivity
import unnamed.CardImageResolver
import unnamed.FormatterUtil
import unnamed.PhysicalCardButtonsFragment
import unnamed.PhysicalCardClickListener
import unnamed.PhysicalCardDetailHandler
import unnamed.SmsBroadcastReceiver
import unnamed.TransactionCardFragment
import unnamed.show

class PhysicalCardDetailActivity : BaseActivity() {

    val binding by lazy { ActivityPhysicalCardDetailBinding.inflate(layoutInflater) }
    private val viewModel: PhysicalCardDetailViewModel by viewModels()
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var receiver: SmsBroadcastReceiver? = null
    private var localBroadcastManager: LocalBroadcastManager? = null
    private var cardModel: UserCardListModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // requireNotNull throws IllegalArgumentException when the extra is missing, so the screen
        // fails at once instead of showing an empty card. After this line cardModel is non-null,
        // so every later cardModel?. branch runs.
        cardModel = requireNotNull(
            IntentCompat.getParcelableExtra(
                intent,
                "com.evsaro.baseapp.ui.virtual.card.physical.card_model",
                UserCardListModel::class.java
            )
        )
        // If mifareId is null, toString() on the null yields the text "null", so loadCard("null")
        // is sent rather than skipped.
        viewModel.loadCard(cardModel?.mifareId.toString())

        cardModel?.let { card ->
            ActivityNavigator.replaceFragment(
                this,
                binding.container.id,
                PhysicalCardButtonsFragment().apply {
                    // The buttons fragment gets the whole card parcel under this key. The
                    // transaction fragment below gets only its mifare id, or "" when that is null.
                    arguments = Bundle().apply {
                        putParcelable("com.evsaro.baseapp.ui.common.cardbuttons_physical_card", card)
                    }
                }
            ).commit()
            ActivityNavigator.replaceFragment(
                this,
                binding.transactionContainer.id,
                TransactionCardFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "com.evsaro.baseapp.ui.common.transactioncard.mifare_id",
                            card.mifareId.orEmpty()
                        )
                    }
                }
            ).commit()

            val cardImageResolver = CardImageResolver(applicationContext)
            // The parsed type only chooses the drawable that cardImageResolver returns for the
            // card view.
            val cardType = ActivityNavigator.parseIntOrDefault(0, card.cardType)
            (applicationContext as Application).selectedCityId
            val cardImage = cardImageResolver.getCardImageResId(cardType)
            // A null current or waiting amount becomes an empty string through String() instead of
            // a formatted zero.
            binding.physicalCard.bindCard(
                cardImage,
                card.currentAmount?.let { FormatterUtil.formatAmount(it) } ?: String(),
                card.mifareId.orEmpty(),
                card.cardType.orEmpty(),
                card.waitingAmount?.let { FormatterUtil.formatAmount(it) } ?: String(),
                card.alias.orEmpty()
            )

            // The copy and waiting-info listeners are two separate PhysicalCardDetailHandler
            // instances, both bound to this activity.
            binding.physicalCard.copyClickListener =
                PhysicalCardDetailHandler(this)

            binding.physicalCard.waitingInfoClickListener =
                PhysicalCardDetailHandler(this)

            // Opens the notifier screen with the card number. When the user comes back, onResume
            // reloads the notifier flag together with the balance.
            binding.physicalCard.balanceNotifierClickListener = BalanceNotifierListener {
                startSafeActivity(Intent(this, BalanceNotifierActivity::class.java)
                    .putExtra("com.evsaro.baseapp.ui.cards.intent_user_card_number", card.mifareId.orEmpty()))
            }

            // Both this button and the report-issue button use PhysicalCardClickListener with the
            // same card. The trailing 0 or 1 is the only difference between them.
            binding.detailButton.setOnClickListener(PhysicalCardClickListener(this, card, 0))

            ActivityNavigator.setupToolbar(this, binding.toolbar) { finish() }

            // The report-issue button is shown and wired only when appMenu allows it. Otherwise it
            // keeps the visibility set in the layout.
            if ((applicationContext as Application).appMenu.canReportIssue()) {
                binding.reportIssueButton.apply {
                    show()
                    setOnClickListener(PhysicalCardClickListener(this@PhysicalCardDetailActivity, card, 1))
                }
            }
        }

        collectPhysicalCardDetails()

        collectBalanceNotifierState()

        // registerForActivityResult has to run before the activity is started, which is why it is
        // called in onCreate. Results come back to a PhysicalCardDetailHandler.
        resultLauncher = registerForActivityResult(StartActivityForResult(), PhysicalCardDetailHandler(this))

        // The receiver holds this activity, so it stays registered only until onDestroy
        // unregisters it.
        receiver = SmsBroadcastReceiver(this, 2)
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager!!.registerReceiver(receiver!!, IntentFilter("event_payment_status"))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when onCreate got as far as creating the receiver.
        receiver?.let {
            localBroadcastManager?.unregisterReceiver(it)
        }
    }

    /**
     * On a first launch both onCreate and this method call loadCard, so two balance and two
     * notifier requests go out.
     */
    override fun onResume() {
        cardModel?.let {
            viewModel.loadCard(cardModel?.mifareId.toString())
        }
        super.onResume()
    }

    private fun collectPhysicalCardDetails() {
        lifecycleScope.launch {
            // Collecting a SharedFlow never completes. The loop stops only when lifecycleScope is
            // cancelled on destroy. A Content state with null data clears the shown balance to an
            // empty string.
            viewModel.cardBalanceState.collect { state ->
                when (state) {
                    is CardBalanceState.Content -> binding.physicalCard.bindCard(cardBalance = state.data?.let { FormatterUtil.formatAmount(it) } ?: String())
                    is CardBalanceState.Error -> Toast.makeText(
                        this@PhysicalCardDetailActivity,
                        state.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun collectBalanceNotifierState() {
        lifecycleScope.launch {
            // Every emission, including a repeat of the same value, is passed to the card view.
            viewModel.balanceNotifierState.collect { isEnabled ->
                binding.physicalCard.setBalanceNotifierState(isEnabled)
            }
        }
    }

    /** A payment for this card went through (the "event_payment_status" broadcast): the balance is reloaded. */
    fun onPaymentSuccess() {
        // As in onCreate, a null mifareId is sent as the text "null".
        cardModel?.let { viewModel.loadCard(it.mifareId.toString()) }
    }
}
