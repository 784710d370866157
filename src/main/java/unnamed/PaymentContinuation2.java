/*
 * Carries the suspended state of PaymentTypeDispatcherKt.dispatchPaymentType for a
 * PaymentViewModel, with the two MasterPass inputs and the checkbox held in fields.
 */
package unnamed;

import android.widget.CheckBox;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;

import kotlin.coroutines.Continuation;

public final class PaymentContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PaymentViewModel viewModel;
    public Object result;
    public int state;
    public MasterPassEditText cardNumberInput;
    public MasterPassEditText expiryInput;
    public CheckBox saveCheckBox;
    public PaymentViewModel savedViewModel;

    public PaymentContinuation2(PaymentViewModel paymentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        // Sets the top bit of state and re-enters dispatchPaymentType with the current field
        // values and this object, so the fields must already hold the views of the first call for
        // the resumed call to act on them.
        return PaymentTypeDispatcherKt.dispatchPaymentType(this.viewModel, this.cardNumberInput, this.expiryInput, this.saveCheckBox, this);
    }
}
