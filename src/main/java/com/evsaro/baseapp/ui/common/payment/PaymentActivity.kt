package com.evsaro.baseapp.ui.common.payment

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import unnamed.ActivityComponentInjector
import unnamed.ActivityPaymentBinding
import unnamed.OtpVerificationDialog
import unnamed.PaymentClickListener
import unnamed.StateCollector
import unnamed.formatMoney
import unnamed.getParcelableCompat

/**
 * The Masterpass card payment screen. Started by the pay buttons with the extra
 * `intent_payment_info` ([PaymentInfoModel]); shows the amount, the commission and the total,
 * lets the user pay with a saved Masterpass card or a new one, and shows what the view model
 * reports (StateCollector branch 14: progress, dialogs, OTP, 3-D Secure, success).
 */
class PaymentActivity : ActivityComponentInjector(9) {

    val binding: ActivityPaymentBinding by lazy { ActivityPaymentBinding.inflate(layoutInflater) }

    val viewModel: PaymentViewModel by viewModels()

    /** The open OTP dialog, so later messages can dismiss or reset it. */
    var otpDialog: OtpVerificationDialog? = null

    /** The 3-D Secure sheet, resolved on first use. */
    val bottomSheetBehavior: Lazy<BottomSheetBehavior<View>> = lazy {
        BottomSheetBehavior.from(binding.threeDBottomSheet as View)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val paymentInfo = intent.getParcelableCompat("intent_payment_info", PaymentInfoModel::class.java)
        // Nothing can be paid without the payment info.
        if (paymentInfo == null) {
            finish()
            return
        }
        viewModel.paymentInfo = paymentInfo
        binding.balanceValue.text = formatMoney(paymentInfo.amount, paymentInfo.amountUnit)
        binding.commissionValue.text = formatMoney(paymentInfo.commission, paymentInfo.amountUnit)
        binding.totalAmountValue.text = formatMoney(paymentInfo.totalAmount, paymentInfo.amountUnit)
        binding.backIcon.setOnClickListener(PaymentClickListener(this, 1))
        binding.changePaymentTypeText.setOnClickListener(PaymentClickListener(this, 0))
        binding.paymentCompleteButton.setOnClickListener(PaymentClickListener(this, 2))
        updatePaymentType(viewModel.isNewCardFlow)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentEvents.collect(StateCollector(this@PaymentActivity, 14))
            }
        }
        // Opens the payment's Masterpass session on the backend.
        viewModel.continuePayment()
    }

    /** Shows one payment event as the screen's own collection does (StateCollector branch 14). */
    suspend fun updateState(value: Any?) = StateCollector(this, 14).emit(value)

    /** Applies the new-card mode that the "pay with a new card" text toggled (PaymentClickListener 0). */
    fun setNewCardMode(isNewCard: Boolean) = updatePaymentType(isNewCard)

    /** A plain message dialog (a missing approval of the card form). */
    fun showInfoDialog(title: String, message: String, callback: () -> Unit) = showDialogWithCancel(title, message, callback)

    /** Shows the new-card form (no saved card to pay with). */
    fun showNewCardForm() {
        viewModel.isNewCardFlow = true
        updatePaymentType(true)
    }

    /** Switches between the saved-card list and the new-card form. */
    fun updatePaymentType(isNewCard: Boolean) {
        binding.newCardFormContainer.visibility = if (isNewCard) View.VISIBLE else View.GONE
        binding.cardsViewPagerContainer.visibility = if (isNewCard) View.GONE else View.VISIBLE
    }

    /** Closes the 3-D Secure sheet. */
    fun closeThreeDSecure() {
        bottomSheetBehavior.value.state = BottomSheetBehavior.STATE_HIDDEN
        binding.threeDSecureLayout.visibility = View.GONE
    }

    /** A saved card's remove button (ItemClickListener 6): asks first; "yes" deletes the card (ActionLambda 5). */
    fun onRemoveClick(card: Any) {
        showConfirmDialogWithOptions(
            getString(com.evsaro.coreapp.R.string.remove_card),
            getString(com.evsaro.coreapp.R.string.are_you_sure_remove_card),
            getString(com.evsaro.coreapp.R.string.yes),
            unnamed.ActionLambda(5, this, card)::dispatchAction,
            unnamed.DialogActions.DISMISS,
            true,
            getString(com.evsaro.coreapp.R.string.cancel)
        )
    }

    companion object {
        /** The screen's index among the injected screens (ActivityComponentInjector(9)). */
        const val CLASS_ID = 9
    }
}
