/*
 * Shows one card's recurring top-up order and lets the user create or delete it. onCreate takes
 * the card from one of two intent extras and hands its id and name to the view model through
 * startLoading, then calls observeFlows; with no usable extra it finishes at once. observeFlows
 * fills the card header, the amount spinner and cardList. It routes eventChannel items to onEvent
 * and ShowErrorDialog events to showConfirmationDialog. The confirmation sheet calls back into
 * onInstructionConfirmed, which opens the payment screen for a new order or has the view model
 * delete the existing one.
 */
package com.evsaro.baseapp.ui.common.endless

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import unnamed.AnalyticsScreens
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.cards.UserCardModel
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.AppSnackbar
import unnamed.CardsError
import unnamed.CardsLoaded
import unnamed.DataState
import unnamed.EndlessCardCollectCoroutine
import unnamed.PaymentInfoHolder
import unnamed.DeleteRecurringPaymentOrderResult
import unnamed.EndlessCardClickListener
import unnamed.EndlessCardPayment
import unnamed.LoadingAmountParameterResult
import unnamed.LoadingMarker
import unnamed.ComponentBaseActivity
import unnamed.EndlessCardBinding
import unnamed.RecurringAction
import unnamed.RecurringInstructionDialog
import unnamed.SheetBinding
import unnamed.SnackbarGravity
import unnamed.TopUpCommissionResult
import unnamed.getParcelableCompat

class EndlessCardActivity : ComponentBaseActivity(5) {

    /**
     * Lazy, so the views are inflated on first access; onCreate's setContentView is that first
     * access, and every later use sees the same view tree.
     */
    val binding by lazy {
        EndlessCardBinding.inflate(layoutInflater)
    }

    val viewModel: EndlessCardViewModel by viewModels()


    /**
     * Empty until the first CardsLoaded arrives; each CardsLoaded clears and refills it, so
     * entries from two loads never mix, while a CardsError leaves the previous contents in place.
     */
    @JvmField val cardList = ArrayList<TopUpCommissionResult>()

    /**
     * Logs screen_view on every resume, so coming back from the payment screen counts as another
     * view.
     */
    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.endlessCard
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    /**
     * Called from onCreate only after a card id was handed to the view model; every collector runs
     * in lifecycleScope and stops when the activity is destroyed, and a recreated activity starts
     * a fresh set.
     */
    private fun observeFlows() {

        lifecycleScope.launch {
            // collectLatest drops the handling of an older state when a newer one arrives; Idle
            // reaches the else branch and changes nothing.
            viewModel.uiState.collectLatest { state ->
                when (state) {
                    is EndlessCardUiState.Loading -> {
                        binding.progressIndicator.show()
                    }

                    is EndlessCardUiState.Success -> {
                        binding.progressIndicator.hide()
                        // Показать карту
                        binding.cardModel.mifareId.text = state.mifareId

                        // The localized label and the card name are joined by one space, e.g. a
                        // label "Card" and name "Work" give the title "Card Work".
                        val title = getString(R.string.label_endless_card_number) + " " +  state.cardName
                        binding.toolbar.title = title

                    }

                    is EndlessCardUiState.Error -> {
                        binding.progressIndicator.hide()
                        // Retry calls loadCard again, which emits Loading and then a new Success
                        // or Error to this same collector.
                        AppSnackbar.withAction(
                            binding.root,
                            binding.progressIndicator,
                            strRes = R.string.error_toast,
                            errorColor = true,
                            actionText = R.string.button_retry,
                            onAction = {viewModel.loadCard()}
                            ,
                            gravity = SnackbarGravity.CENTER
                        )
                    }

                   else -> Unit
                }
            }
        }

        lifecycleScope.launch {
            // The amounts the order may top up by fill the amount list.
            viewModel.uiStateFlow.collect { amounts ->
                val items = (amounts as? List<*>)?.filterIsInstance<LoadingAmountParameterResult>() ?: return@collect
                // The adapter is replaced on each emission; every amount is shown as the text of
                // its toInt() value.
                binding.amountSpinner.adapter = ArrayAdapter(
                    this@EndlessCardActivity, android.R.layout.simple_spinner_item, items.map { it.amount.toInt().toString() }
                )
            }
        }

        lifecycleScope.launch {
            // The commission bands price the order (EndlessCardClickListener's create).
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is CardsLoaded -> {
                        cardList.clear()
                        cardList.addAll((event.cards as List<*>).filterIsInstance<TopUpCommissionResult>())
                    }
                    // The when has no else, so any other value on eventFlow is ignored.
                    CardsError -> showErrorMessage(getString(R.string.error), getString(R.string.could_not_check_commission))
                }
            }
        }

        // The view model's eventChannel, into EndlessCardCollector (kind 0: onEvent).
        lifecycleScope.launch { EndlessCardCollectCoroutine() }

        lifecycleScope.launch {
            viewModel.events.collectLatest {
                when (it) {
                    is EndlessCardEvent.ShowErrorDialog ->{
                        // The sheet opens with zero balance, sum and tariff and an empty company
                        // id.
                        showConfirmationDialog(it.wp, 0, 0, 0.0, "")
                    }
                }
            }
        }
    }

    /** One event of the view model's eventChannel (EndlessCardCollector, kind 0). */
    fun onEvent(event: Any?) {
        // LoadingMarker means the order form's amounts could not be loaded; values of any other
        // type fall through and are ignored.
        when (event) {
            LoadingMarker -> showErrorMessage(getString(R.string.error), getString(R.string.load_parameters_not_fetch_please_try_again))
            // A deletion (Delete/RecurringPaymentOrder): its message, or the refusal's.
            is ApiResult.Success<*> -> {
                // A value of another type gives null here, so it takes the error branch with an
                // empty message.
                val result = event.value as? DeleteRecurringPaymentOrderResult
                if (result?.success == true) {
                    // The activity closes only from the success dialog's callback, after the user
                    // acknowledges it.
                    showSuccessDialogWithCallback(getString(R.string.success), result.userMessage, true, { finish() })
                } else {
                    showErrorMessage(getString(R.string.error), result?.userMessage.orEmpty())
                }
            }
            is ApiResult.Error -> showErrorMessage(getString(R.string.error), event.error.message.orEmpty())
            // A new order's payment info (EndlessCardPaymentEmitter): its payment screen opens.
            is DataState<*> -> (event.data as? PaymentInfoHolder)?.let { openPayment(it.paymentInfo) }
        }
    }

    /** Opens the payment screen of a new recurring order. */
    fun openPayment(paymentInfo: PaymentInfoModel) {
        startActivity(Intent(this, EndlessCardPaymentActivity::class.java).putExtra("intent_payment_info", paymentInfo))
    }

    /**
     * Shows the confirmation sheet for wp; the dialog gets viewModel.mifareId, which is null if
     * startLoading has not run. The SheetBinding makes this activity the sheet's
     * instructionListener.
     */
    fun showConfirmationDialog(
        wp: RecurringAction,
        balance: Int,
        sum: Int,
        tariffValue: Double,
        transportCompanyId: String
    ) {

        val dialog = RecurringInstructionDialog(
                viewModel.mifareId,
                transportCompanyId,
                balance,
                sum,
                tariffValue,
                wp,
            )

        dialog.formBinding = SheetBinding(
            instructionListener = this,
            currentBalance = balance,
            sum = sum,
            tariffValue = tariffValue,
            transportCompanyId = transportCompanyId,
        )

        dialog.show(supportFragmentManager, "DialogEndlessCardConfirmation")
    }

    /**
     * The confirmation sheet's approve: a new order goes to its payment screen with the chosen
     * amount, its commission, the lower limit and the end date; a deletion is sent.
     */
    fun onInstructionConfirmed(dialog: RecurringInstructionDialog) {
        // An unset card id becomes an empty string, both in the payment info and in the payment
        // model.
        val mifareId = viewModel.mifareId.orEmpty()
        when (dialog.action) {
            RecurringAction.CREATE -> {
                // Worked example: firstAmount 500 and secondAmount 25 give a total of 525.
                // EndlessCardPayment carries 500.0 as its amount, and lowBalance is totalFee
                // converted with toInt().
                val paymentInfo = PaymentInfoModel(
                    dialog.firstAmount,
                    dialog.secondAmount,
                    dialog.firstAmount + dialog.secondAmount,
                    mifareId,
                    EndlessCardPayment(mifareId, dialog.firstAmount.toDouble(), dialog.dateText),
                    orderEndDate = dialog.dateText,
                    lowBalance = dialog.totalFee.toInt(),
                )
                openPayment(paymentInfo)
            }
            // The deletion result arrives later on eventChannel and is handled in onEvent.
            RecurringAction.DELETE -> viewModel.deleteOrder()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * setContentView runs before the listeners are attached and before any flow is collected, so
     * all binding views exist by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.dateEditText.setOnClickListener(EndlessCardClickListener(this, 2))
        binding.createButton.setOnClickListener(EndlessCardClickListener(this, 1))
        binding.deleteButton.setOnClickListener(EndlessCardClickListener(this, 0))
        val userCardListModel = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.common.endless.intent_user_card_list_model",
            UserCardListModel::class.java
        )
        val userCardModel = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.common.endless.intent_user_card_model",
            UserCardModel::class.java
        )


        // The list model wins only when both its mifareId and name are non-null; otherwise a
        // non-null card model is used, and with neither the activity finishes without loading
        // anything.
        if (userCardListModel?.mifareId != null &&  userCardListModel.name != null) {
            with(binding) {
                toolbar.setNavigationOnClickListener { finish() }
                viewModel.startLoading(userCardListModel.mifareId, userCardListModel.name)
            }

            observeFlows()
        }

        else if(userCardModel != null){

                with(binding) {
                    toolbar.setNavigationOnClickListener { finish() }
                    viewModel.startLoading(userCardModel.mifareId, userCardModel.name)
                }

                observeFlows()
        }

        else{
            finish()
        }

    }
}
