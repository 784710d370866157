/*
 * Suspended-call frame for the view model's static payment function. It keeps the resumed result,
 * a state word, and the view model, card-number input, CVV input and save-card checkbox across
 * suspension.
 */
package unnamed;

import android.widget.CheckBox;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;

import kotlin.coroutines.Continuation;

public final class PaymentCoroutine extends ContinuationImpl {
    
    public Object suspendResult;
    public int state;
    public PaymentViewModel paymentModel;
    public MasterPassEditText cardNumberInput;
    public MasterPassEditText cvvInput;
    public CheckBox saveCardCheckBox;
    
    public final PaymentViewModel viewModel;

    public PaymentCoroutine(PaymentViewModel paymentViewModel, Continuation continuation) {
        super(continuation);
        viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        suspendResult = obj;
        state |= Integer.MIN_VALUE;
        // Sets the sign bit of state, then re-enters the payment function with this frame, passing
        // 0 and nulls for the other arguments.
        return PaymentViewModel.payWithMasterPass(viewModel, 0, null, null, null, this);
    }
}
