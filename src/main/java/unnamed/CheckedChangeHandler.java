/*
 * Reacts to checked-state changes for two kinds of owner. Kind 0 stores the flag on the payment
 * screen's view model and switches the name input's hint. Any other kind treats the owner as a
 * Chip: it first updates the ChipCheckGroup reached through the CheckableListener stored on the
 * chip, then calls the chip's stored OnCheckedChangeListener when one is present.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.evsaro.baseapp.ui.common.payment.PaymentActivity;
import com.evsaro.coreapp.R$string;
import com.google.android.material.chip.Chip;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback view;

    public CheckedChangeHandler(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.view = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        KeyEvent.Callback callback = this.view;
        switch (i) {
            case 0:
                PaymentActivity paymentActivity = (PaymentActivity) callback;
                int mode = PaymentActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // The view model keeps the flag, and the hint follows it: checked shows the
                // card-name hint, unchecked the name-and-surname hint.
                paymentActivity.getViewModel().cardNameChecked = isChecked;
                if (!isChecked) {
                    paymentActivity.getBinding().nameInput.setHint(paymentActivity.getString(R$string.name_surname));
                    return;
                } else {
                    paymentActivity.getBinding().nameInput.setHint(paymentActivity.getString(R$string.card_name));
                    return;
                }
            default:
                Chip chip = (Chip) callback;
                CheckableListener listener = chip.f;
                if (listener != null) {
                    // The listener must be a TypedDelegate whose delegate is a ChipCheckGroup; the
                    // casts throw otherwise.
                    TypedDelegate typedDelegate = (TypedDelegate) listener;
                    if (isChecked) {
                        if (((ChipCheckGroup) typedDelegate.delegate).check(chip)) {
                            ((ChipCheckGroup) typedDelegate.delegate).notifyCheckedChanged();
                        }
                    } else {
                        ChipCheckGroup group = (ChipCheckGroup) typedDelegate.delegate;
                        // Unchecking also passes the group's selectionRequired flag; group
                        // listeners are notified only when uncheck returns true.
                        if (group.uncheck(chip, group.selectionRequired)) {
                            ((ChipCheckGroup) typedDelegate.delegate).notifyCheckedChanged();
                        }
                    }
                }
                // The chip's own change listener runs after the group update, whether or not the
                // group reported a change.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.e;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
