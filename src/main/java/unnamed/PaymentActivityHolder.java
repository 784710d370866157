/*
 * Holds one PaymentActivity reference, set at construction and never reassigned.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.payment.PaymentActivity;

public final class PaymentActivityHolder {
    public final PaymentActivity activity;

    public PaymentActivityHolder(PaymentActivity activity) {
        this.activity = activity;
    }
}
