package unnamed;

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;

import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspending PaymentViewModel.fetchData call. On resume it stores the
 * incoming result and sets the sign bit of label, which marks this object as a resumed frame
 * rather than a new call. It then re-enters fetchData with itself.
 */
public final class PaymentContinuation extends cd0 {
    public PaymentViewModel lastModel;
    public int label;
    public Object result;
    public final PaymentViewModel viewModel;

    public PaymentContinuation(PaymentViewModel model, Continuation continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchData(this);
    }
}
