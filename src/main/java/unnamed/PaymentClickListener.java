/*
 * Click handler for the card payment screen, where the action number picks one of three behaviours
 * on PaymentActivity: toggle new-card mode, close the screen, or submit. Submitting clears old
 * field errors. When new-card mode is on, it validates the inputs and copies them into the view
 * model's CardInput. It then checks the two agreement boxes in order and shows a dialog for the
 * first one left unticked. Only when both are ticked does it launch card registration.
 */
package unnamed;

import android.view.View;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.evsaro.baseapp.ui.common.payment.PaymentActivity;
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;
import com.evsaro.coreapp.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PaymentClickListener implements View.OnClickListener {

    /**
     * 0 toggles new-card mode, 1 finishes the activity, and any other value submits.
     */
    public final int action;
    public final PaymentActivity activity;

    public PaymentClickListener(PaymentActivity paymentActivity, int i) {
        this.action = i;
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PaymentActivity activity = this.activity;
        switch (action) {
            case 0: {
                int classId = PaymentActivity.CLASS_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The view model holds the mode flag. The activity is then given the new value so
                // that its views follow it.
                activity.getViewModel().newCardMode = !activity.getViewModel().newCardMode;
                activity.setNewCardMode(activity.getViewModel().newCardMode);
                return;
            }
            case 1: {
                int classId = PaymentActivity.CLASS_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closing goes through finish alone, so nothing entered on the screen is saved.
                activity.finish();
                return;
            }
            default: {
                int classId = PaymentActivity.CLASS_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Errors from an earlier attempt are cleared first, so only the current attempt's
                // problems are shown.
                TextInputLayout cardNameLayout = activity.getBinding().cardNameTextInputLayout;
                Intrinsics.checkNotNullExpressionValue(cardNameLayout, "cardNameTextInputLayout");
                TextInputErrorsKt.clearError(cardNameLayout);
                TextInputLayout cardNumberLayout = activity.getBinding().cardNumberTextInputLayout;
                Intrinsics.checkNotNullExpressionValue(cardNumberLayout, "cardNumberTextInputLayout");
                TextInputErrorsKt.clearError(cardNumberLayout);
                TextInputLayout validateDateLayout = activity.getBinding().cardValidateDateTextInputLayout;
                Intrinsics.checkNotNullExpressionValue(validateDateLayout, "cardValidateDateTextInputLayout");
                TextInputErrorsKt.clearError(validateDateLayout);
                TextInputLayout cvvLayout = activity.getBinding().cvvTextInputLayout;
                Intrinsics.checkNotNullExpressionValue(cvvLayout, "cvvTextInputLayout");
                TextInputErrorsKt.clearError(cvvLayout);
                // Fields are checked and stored only in new-card mode. Otherwise submission goes
                // straight to the agreement checks.
                if (activity.getViewModel().newCardMode) {
                    boolean valid;
                    // Every check runs even after one fails, so all invalid fields show their
                    // errors together before the single early return.
                    if (String.valueOf(activity.getBinding().cardName.getText()).length() == 0) {
                        activity.getBinding().cardName.setError(activity.getString(R.string.card_name_can_not_be_empty));
                        valid = false;
                    } else {
                        valid = true;
                    }
                    if (!activity.getBinding().cardNumber.validate()) {
                        activity.getBinding().cardNumber.setError(activity.getString(R.string.card_number_not_valid));
                        valid = false;
                    }
                    if (!activity.getBinding().cardCvvNumber.validate()) {
                        activity.getBinding().cardCvvNumber.setError(activity.getString(R.string.cvv_number_invalid));
                        valid = false;
                    }
                    // An empty date is rejected outright. Otherwise slashes, spaces and any other
                    // non-digits are removed, and only the remaining digits are counted.
                    if (String.valueOf(activity.getBinding().cardValidateDate.getText()).length() != 0) {
                        String input = String.valueOf(activity.getBinding().cardValidateDate.getText()).toString();
                        Pattern pattern = Pattern.compile("[^0-9]+");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        Intrinsics.checkNotNullParameter(input, "input");
                        String digits = pattern.matcher(input).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(digits, "replaceAll(...)");
                        // The expiry date must hold exactly four digits (MMYY)
                        if (digits.length() != 4) {
                            activity.getBinding().cardValidateDate.setError(activity.getString(R.string.invalid_date));
                            valid = false;
                        }
                    } else {
                        activity.getBinding().cardValidateDate.setError(activity.getString(R.string.invalid_date));
                        valid = false;
                    }
                    // Any failed check stops here, with CardInput left untouched and nothing
                    // launched.
                    if (!valid) {
                        return;
                    }
                    PaymentViewModel viewModel = activity.getViewModel();
                    String cardName = String.valueOf(activity.getBinding().cardName.getText());
                    // Card number and CVV are read from their editable text, while name and date
                    // go through String.valueOf of getText, so a null text becomes "null".
                    String cardNumber = activity.getBinding().cardNumber.getEditableText().toString();
                    String cvv = activity.getBinding().cardCvvNumber.getEditableText().toString();
                    String date = String.valueOf(activity.getBinding().cardValidateDate.getText());
                    Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
                    Intrinsics.checkNotNullParameter(cvv, "cardCvvNumber");
                    // The holder name is stored as typed. Card number and CVV go through
                    // CardTextUtils.normalize first.
                    CardInput cardInput = viewModel.cardInput;
                    cardInput.getClass();
                    cardInput.cardHolderName = cardName;
                    cardInput.cardNumber = CardTextUtils.normalize(cardNumber);
                    cardInput.cvv = CardTextUtils.normalize(cvv);
                    String normalizedDate = CardTextUtils.normalizeDate(date);
                    // Month and year are cut from the normalized date by position, so it must hold
                    // at least four characters. Characters 0 and 1 form the month, and characters
                    // 2 and 3 are prefixed with "20" to form a four-digit year.
                    String month = "" + normalizedDate.charAt(0) + normalizedDate.charAt(1);
                    String year = "20" + normalizedDate.charAt(2) + normalizedDate.charAt(3);
                    Intrinsics.checkNotNullParameter(year, "<set-?>");
                    cardInput.expiryYear = year;
                    Intrinsics.checkNotNullParameter(month, "<set-?>");
                    cardInput.expiryMonth = month;
                }
                // The agreements are checked in a fixed order. When both are unticked, only the
                // terms-and-conditions dialog appears, and both dialogs share one dismiss action.
                boolean checked = activity.getBinding().masterpassTermAndConditionsCheck.isChecked();
                Function0<Unit> dismissAction = DialogAction.INSTANCE;
                if (!checked) {
                    String title = activity.getString(R.string.masterpass_term_and_conditions);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = activity.getString(R.string.you_should_approve_masterpass_term_and_conditions);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    activity.showInfoDialog(title, message, dismissAction);
                } else if (!activity.getBinding().saleAgreementCheck.isChecked()) {
                    String title = activity.getString(R.string.sale_agreement);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = activity.getString(R.string.you_should_approve_sale_agreement);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    activity.showInfoDialog(title, message, dismissAction);
                } else {
                    PaymentViewModel viewModel = activity.getViewModel();
                    MasterPassEditText cardNumberField = activity.getBinding().cardNumber;
                    Intrinsics.checkNotNullExpressionValue(cardNumberField, "cardNumber");
                    MasterPassEditText cvvField = activity.getBinding().cardCvvNumber;
                    Intrinsics.checkNotNullExpressionValue(cvvField, "cardCvvNumber");
                    MaterialCheckBox termsCheck = activity.getBinding().masterpassTermAndConditionsCheck;
                    Intrinsics.checkNotNullExpressionValue(termsCheck, "masterpassTermAndConditionsCheck");
                    // Registration runs in the view model's scope with its IO context, so it is
                    // tied to the view model's lifetime rather than the activity's. The card
                    // fields and terms checkbox are handed over as views.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers().getIoCoroutineContext(), CoroutineStart.DEFAULT,
                            new CardRegistrationLambda(viewModel, cardNumberField, cvvField, termsCheck, null));
                }
                return;
            }
        }
    }
}
