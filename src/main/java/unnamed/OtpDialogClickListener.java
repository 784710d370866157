/*
 * Click handler shared by the buttons of an OTP verification dialog, with buttonAction choosing
 * the behavior: 0 validates the entered code, 1 cancels the Masterpass option and dismisses, and
 * any other value resends the code. Work reaches the payment screen through the dialog's
 * presenter, which wraps a PaymentActivity. Its view model launches validation on the main
 * coroutine context, or a resend on the IO context, in its viewModelScope. With a null presenter,
 * verify does nothing, cancel only dismisses, and resend only resets the UI and timer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.evsaro.coreapp.R;
import android.os.CountDownTimer;
import android.view.View;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.evsaro.baseapp.ui.asiscomponents.AsisLoadingButton;
import com.evsaro.baseapp.ui.common.payment.PaymentActivity;
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;

public final class OtpDialogClickListener implements View.OnClickListener {
    /**
     * 0 means verify, 1 means cancel, and any other value means resend.
     */
    public final int buttonAction;
    public final OtpVerificationDialog fragment;

    public OtpDialogClickListener(OtpVerificationDialog otpVerificationDialog, int buttonAction) {
        this.buttonAction = buttonAction;
        this.fragment = otpVerificationDialog;
    }

    @Override
    public final void onClick(View view) {
        OtpVerificationDialog otpVerificationDialog = this.fragment;
        switch (this.buttonAction) {
            case 0: { // Verification button click listener
                Intrinsics.checkNotNullParameter(otpVerificationDialog, "this$0");
                // With no presenter, the click is ignored and no error is shown.
                if (otpVerificationDialog.getPresenter() != null) {
                    // The previous error is cleared first, so only this attempt's result is shown.
                    otpVerificationDialog.getBinding().errorText.setText("");
                    // Empty input is reported with can_not_be_empty, and no request is sent.
                    if (otpVerificationDialog.getBinding().otpPassword.getEditableText().toString().length() == 0) {
                        otpVerificationDialog.getBinding().errorText.setText(otpVerificationDialog.getString(R.string.can_not_be_empty));
                    } else {
                        CharSequence editableText = otpVerificationDialog.getBinding().otpPassword.getEditableText();
                        Intrinsics.checkNotNullExpressionValue(editableText, "getEditableText(...)");
                        if (editableText.length() == 0) {
                            otpVerificationDialog.getBinding().errorText.setText(otpVerificationDialog.getString(R.string.validation_code_invalid));
                        } else {
                            // Input is locked and the button shows loading; in this listener, only
                            // the resend branch turns both back.
                            otpVerificationDialog.getBinding().verificationButton.setLoading(true);
                            otpVerificationDialog.getBinding().otpPassword.setEnabled(false);
                            PaymentActivityHolder paymentActivityHolder = otpVerificationDialog.getPresenter();
                            if (paymentActivityHolder != null) {
                                MasterPassEditText masterPassEditText = otpVerificationDialog.getBinding().otpPassword;
                                Intrinsics.checkNotNullExpressionValue(masterPassEditText, "otpPassword");
                                PaymentViewModel viewModel = paymentActivityHolder.activity.getViewModel();
                                // Validation runs in the view model's scope on its main coroutine
                                // context with the OTP field, so it is tied to the view model's
                                // lifetime rather than the dialog's.
                                BuildersKt.launch(ViewModelScopes.getViewModelScope(viewModel), viewModel.getDispatchers().getMainCoroutineContext(), CoroutineStart.DEFAULT, (scope, continuation) -> new ValidateTransactionCoroutine(viewModel, masterPassEditText).run(continuation));
                            } else {
                                // A null presenter at this point throws the uninitialized-property
                                // exception naming onVerificationButtonClickListener.
                                Intrinsics.throwUninitializedPropertyAccessException("onVerificationButtonClickListener");
                                throw null;
                            }
                        }
                    }
                }
                break;
            }
            case 1: // Cancel: reset the payment option and dismiss
                Intrinsics.checkNotNullParameter(otpVerificationDialog, "this$0");
                // Without a presenter, the payment screen is left as it is, but the dialog is
                // still dismissed.
                PaymentActivityHolder paymentActivityHolder2 = otpVerificationDialog.getPresenter();
                if (paymentActivityHolder2 != null) {
                    PaymentActivity paymentActivity = paymentActivityHolder2.activity;
                    // The option box is unchecked, disabled and hidden (8 is GONE).
                    // The Masterpass session is cleared before the payment type is redrawn so the
                    // refresh sees no transaction.
                    paymentActivity.getBinding().optionCheckBox.setChecked(false);
                    paymentActivity.getBinding().optionCheckBox.setEnabled(false);
                    paymentActivity.getBinding().optionCheckBox.setVisibility(8);
                    paymentActivity.getBinding().optionContainer.setVisibility(8);
                    paymentActivity.getViewModel().setMasterPassToken(null);
                    paymentActivity.updatePaymentType(paymentActivity.getViewModel().isNewCardFlow());
                }
                // Dismissal happens whether or not a presenter exists.
                otpVerificationDialog.dismiss();
                break;
            default: // Resend button click listener
                Intrinsics.checkNotNullParameter(otpVerificationDialog, "this$0");
                // Clears the code, stops the loading state, and re-enables input and the verify
                // button.
                otpVerificationDialog.getBinding().otpPassword.setText("");
                otpVerificationDialog.getBinding().verificationButton.setLoading(false);
                otpVerificationDialog.getBinding().otpPassword.setEnabled(true);
                otpVerificationDialog.getBinding().errorText.setText("");
                View resendButton = otpVerificationDialog.getBinding().resendButton;
                Intrinsics.checkNotNullExpressionValue(resendButton, "resendButton");
                // Nothing in this listener re-enables the resend button after this click.
                resendButton.setEnabled(false);
                AsisLoadingButton asisLoadingButton = otpVerificationDialog.getBinding().verificationButton;
                Intrinsics.checkNotNullExpressionValue(asisLoadingButton, "verificationButton");
                asisLoadingButton.setEnabled(true);
                // The countdown restarts only when the dialog has a timer.
                CountDownTimer countDownTimer = otpVerificationDialog.getResendTimer();
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                PaymentActivityHolder paymentActivityHolder3 = otpVerificationDialog.getPresenter();
                if (paymentActivityHolder3 != null) {
                    PaymentViewModel resendViewModel = paymentActivityHolder3.activity.getViewModel();
                    // The resend request runs on the IO coroutine context in the view model's
                    // scope; without a presenter, only the UI reset above happens.
                    BuildersKt.launch(ViewModelScopes.getViewModelScope(resendViewModel), resendViewModel.getDispatchers().getIoCoroutineContext(), CoroutineStart.DEFAULT, new PaymentOtpResendCollector(resendViewModel));
                    break;
                }
                break;
        }
    }
}
