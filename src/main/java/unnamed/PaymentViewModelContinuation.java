/*
 * Kotlin coroutine continuation for PaymentViewModel.performSuspendingCall. When resumed, it
 * stores the incoming result, sets the top bit of label, and calls that method again with itself
 * as the continuation.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;

import kotlin.coroutines.Continuation;

public final class PaymentViewModelContinuation extends cd0 {

    public final PaymentViewModel viewModel;

    public Object result;

    public int label;

    public PaymentViewModel capturedViewModel;

    public PaymentViewModelContinuation(PaymentViewModel paymentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.performSuspendingCall(this.viewModel, this);
    }
}
