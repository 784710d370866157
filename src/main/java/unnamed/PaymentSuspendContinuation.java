/*
 * Continuation object for the suspending PaymentViewModel.submitCardForm, with fields for the card
 * number, CVC, save-card checkbox and view model. On resume it stores the result, sets the sign
 * bit of suspendState and calls submitCardForm again, passing the stored model, null for the other
 * three arguments and itself.
 */
package unnamed;

import android.widget.CheckBox;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;

import kotlin.coroutines.Continuation;

public final class PaymentSuspendContinuation extends BaseContinuation {
    public MasterPassEditText cardNumberField;
    public Object lastResult;
    public final PaymentViewModel model;
    public MasterPassEditText cvcField;
    public PaymentViewModel viewModel;
    public CheckBox saveCardCheckBox;
    public int suspendState;

    public PaymentSuspendContinuation(PaymentViewModel paymentViewModel, Continuation continuation) {
        super(continuation);
        this.model = paymentViewModel;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return PaymentViewModel.submitCardForm(this.model, null, null, null, this);
    }
}
