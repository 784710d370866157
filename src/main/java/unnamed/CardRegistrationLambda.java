package unnamed;

import android.widget.CheckBox;

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import pelriren.masterpass.attributes.MasterPassEditText;

/**
 * The payment screen's pay action as a coroutine body (PaymentClickListener): submits the card form
 * of [viewModel] with the card number and CVV fields and the terms check box.
 */
public final class CardRegistrationLambda implements Function2<Object, Object, Object> {
    public final PaymentViewModel viewModel;
    public final MasterPassEditText cardNumberField;
    public final MasterPassEditText cvvField;
    public final CheckBox checkBox;

    public CardRegistrationLambda(PaymentViewModel viewModel, MasterPassEditText cardNumberField, MasterPassEditText cvvField,
            CheckBox checkBox, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.cardNumberField = cardNumberField;
        this.cvvField = cvvField;
        this.checkBox = checkBox;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return PaymentViewModel.submitCardForm(viewModel, cardNumberField, cvvField, checkBox, (Continuation<? super kotlin.Unit>) continuation);
    }
}
