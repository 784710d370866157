/*
 * Routes flow emissions to the card options screen, and the branch chosen at construction decides
 * how each value is read. Branch 0 takes view states: loading states toggle the progress
 * indicator, and data states carry a card or subscription outcome that picks an error, success,
 * warning or custom dialog. Any other branch takes payment events, which open the card dialog or
 * set or clear the payment error. A value matching none of the checks changes nothing, and each
 * emission returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.evsaro.baseapp.ui.dialog.CustomDialog$Builder$CustomDialogParams;
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity;
import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

import kotlin.coroutines.Continuation;

public final class CardOptionsEventCollector implements FlowCollector {
    /**
     * Fixed at construction: 0 makes emit expect ViewState values, and every other value makes it
     * expect PaymentEvent values.
     */
    public final int branch;
    public final CardOptionsActivity activity;

    public CardOptionsEventCollector(CardOptionsActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int branch = this.branch;
        CardOptionsActivity activity = this.activity;
        switch (branch) {
            case 0 -> {
                // The cast assumes the flow feeding branch 0 only emits ViewState; any other type
                // throws ClassCastException here.
                ViewState it = (ViewState) obj;
                if (it instanceof LoadingState) {
                    activity.toggleProgress(((LoadingState) it).isLoading);
                } else if (it instanceof DataState) {
                    SubscriptionSelectionHolder subscriptionSelection = (SubscriptionSelectionHolder) ((DataState) it).data;
                    int i = CardOptionsActivity.INITIAL_STATE;
                    activity.getClass();
                    // Only one outcome is handled per emission, and a DataState whose data matches
                    // none of these checks shows nothing.
                    if (subscriptionSelection instanceof CardUpdateFailed) {
                        String string = activity.getString(R.string.error);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String str = ((CardUpdateFailed) subscriptionSelection).message;
                        // An empty server message falls back to the local text, so the dialog body
                        // is never blank; for example, message "" shows card_not_updated instead.
                        if (str.length() == 0) {
                            str = activity.getString(R.string.card_not_updated);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        }
                        activity.showErrorMessage(string, str);
                    } else if (subscriptionSelection instanceof CardUpdatedEvent) {
                        String string2 = activity.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        CardUpdatedEvent cardUpdatedEvent = (CardUpdatedEvent) subscriptionSelection;
                        String str2 = cardUpdatedEvent.message;
                        if (str2.length() == 0) {
                            str2 = activity.getString(R.string.your_card_updated_successfuly);
                            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                        }
                        // Title and body use the same empty-message fallback as the failure case.
                        BaseActivity.showSuccessDialog(activity, string2, str2);
                        Intent intent = new Intent();
                        String str3 = cardUpdatedEvent.newCardName;
                        // Result code 19979 carries the new card name back to the launching
                        // screen, and the label on this screen is updated as well so both show the
                        // same name.
                        activity.setResult(19979, intent.putExtra("com.evsaro.baseapp.intent_result_value_new_card_name", str3));
                        ((MaterialTextView) ((CardOptionsBinding) activity.binding.getValue()).cardInfo.cardNameText).setText(str3);
                    } else if (Intrinsics.areEqual(subscriptionSelection, CardRemovalResult.FAILED)) {
                        String string3 = activity.getString(R.string.error);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        String string4 = activity.getString(R.string.card_did_not_removed);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        activity.showErrorMessage(string3, string4);
                    } else if (Intrinsics.areEqual(subscriptionSelection, CardRemovalResult.REMOVED)) {
                        String string5 = activity.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        String string6 = activity.getString(R.string.card_removed_successfuly);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        // Unlike a card update, a successful removal passes a callback built with
                        // the activity and 1 to the dialog, with the flag set to true.
                        activity.showSuccessDialogWithCallback(string5, string6, true, new CardOptionsCallback(activity, 1));
                    } else if (subscriptionSelection instanceof SubscriptionNotPossible) {
                        String string7 = activity.getString(R.string.card_options_subs_not_possible);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        activity.showWarningDialog(string7, ((SubscriptionNotPossible) subscriptionSelection).reason);
                    } else if (subscriptionSelection instanceof SubscriptionWarning) {
                        String string8 = activity.getString(R.string.warning_information);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                        String b = ((SubscriptionWarning) subscriptionSelection).warning.getMessage();
                        // The warning's message may be null, and an empty string keeps the dialog
                        // body non-null.
                        if (b == null) {
                            b = "";
                        }
                        String string9 = activity.getString(R.string.okay);
                        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                        // The title, the body and the okay label as button text go in; the other
                        // arguments are passed as given.
                        CustomDialog$Builder$CustomDialogParams params = new CustomDialog$Builder$CustomDialogParams(string8, b, 0, 0, string9, null, false, 108);
                        BaseActivity.showCustomDialog(activity, params, new ActionLambda(9, activity, subscriptionSelection), null, 4);
                    }
                }
                return unit;
            }
            default -> {
                // The cast assumes every branch other than 0 is fed PaymentEvent values.
                PaymentEvent it2 = (PaymentEvent) obj;
                int i2 = CardOptionsActivity.INITIAL_STATE;
                activity.getClass();
                if (it2 instanceof VisaDialogRequested) {
                    VisaDialog visaDialog = new VisaDialog();
                    androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // The dialog is shown through the activity's fragment manager and is given the
                    // event's data and the activity.
                    visaDialog.showVisaDialog(supportFragmentManager, ((VisaDialogRequested) it2).data, activity);
                } else if (it2 instanceof PaymentFailed) {
                    activity.showPaymentError(((PaymentFailed) it2).error);
                } else if (Intrinsics.areEqual(it2, PaymentCleared.INSTANCE)) {
                    // PaymentCleared passes null, so the same error display is reset rather than
                    // set.
                    activity.showPaymentError(null);
                }
                return unit;
            }
        }
    }
}
