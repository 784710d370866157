/*
 * Routes view clicks to one of fifteen screen-specific actions, chosen by the integer kind fixed
 * at construction, so one listener class can serve many dialogs, activities, fragments and an
 * adapter. Each branch casts the stored target to the type it expects and null-checks it before
 * acting, so a target of the wrong type for its kind throws ClassCastException. Most branches
 * dismiss a dialog, open a screen or pass a choice to a view model. The filter and phone branches
 * read widget state first and then launch a coroutine in the view model's scope. Kinds outside 0
 * to 14 do nothing.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketActivity;
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketPaymentActivity;
import com.evsaro.baseapp.ui.common.transactioncard.FilterResult;
import com.evsaro.baseapp.ui.common.transactioncard.FilterTransactionsCoroutineKt;
import com.evsaro.baseapp.ui.common.transactioncard.MoreTransactionFilterBottomSheet;
import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment;
import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardViewModel;
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity;
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity;
import com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationActivity;
import com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationViewModel;
import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel;
import com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel;
import com.evsaro.coreapp.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; only 0 through 14 have an action.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match what that branch casts to, for
     * example a Function0 for kind 14 or a PhoneVerificationActivity for kind 11.
     */
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int defaultStyle;
        // charSequence and i are used only by kind 11, where i serves as the pass/fail flag of the
        // input checks.
        CharSequence charSequence = null;
        int i = 0;
        switch (kind) {
            case 0:
                NfcValidLinesDialog nfcDialog = (NfcValidLinesDialog) target;
                Intrinsics.checkNotNullParameter(nfcDialog, "this$0");
                // Closes the dialog that owns the clicked button; kinds 5 and 6 do the same for
                // their dialogs.
                nfcDialog.dismiss();
                return;
            case 1:
                QrTicketActivity qrTicketActivity = (QrTicketActivity) target;
                Intrinsics.checkNotNullParameter(qrTicketActivity, "this$0");
                qrTicketActivity.getRouter();
                // Opens QrTicketPaymentActivity from the ticket screen through the shared
                // ActivityNavigator.
                Intent intent = new Intent(qrTicketActivity, JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(QrTicketPaymentActivity.class)));
                ActivityNavigator.start(qrTicketActivity, intent);
                return;
            case 2:
                MoreTransactionFilterBottomSheet sheet = (MoreTransactionFilterBottomSheet) target;
                defaultStyle = MoreTransactionFilterBottomSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                BottomSheetTransactionFilterBinding binding = sheet.binding;
                Intrinsics.checkNotNull(binding);
                MoreTransactionFilterBottomSheet.PartFilter partFilter = MoreTransactionFilterBottomSheet.PartFilter.ALL;
                // Maps tab positions 0, 1 and 2 to ALL, LOAD and DEDUCTION; any other position,
                // such as -1 when no tab is selected, keeps the ALL default.
                switch (binding.partTabs.getSelectedTabPosition()) {
                    case 0:
                        partFilter = MoreTransactionFilterBottomSheet.PartFilter.ALL;
                        break;
                    case 1:
                        partFilter = MoreTransactionFilterBottomSheet.PartFilter.LOAD;
                        break;
                    case 2:
                        partFilter = MoreTransactionFilterBottomSheet.PartFilter.DEDUCTION;
                        break;
                }
                BottomSheetTransactionFilterBinding binding2 = sheet.binding;
                Intrinsics.checkNotNull(binding2);
                MoreTransactionFilterBottomSheet.DateFilter dateFilter = MoreTransactionFilterBottomSheet.DateFilter.ALL;
                // Unmatched radio ids, including -1 when nothing is checked, keep ALL; for example
                // tab 2 with the last-week button gives FilterResult(LAST_WEEK, DEDUCTION).
                int checkedRadioButtonId = binding2.dateRadioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId != R.id.radio_button_date_all) {
                    if (checkedRadioButtonId != R.id.radio_button_date_last_week) {
                        if (checkedRadioButtonId == R.id.radio_button_date_last_month) {
                            dateFilter = MoreTransactionFilterBottomSheet.DateFilter.LAST_MONTH;
                        }
                    } else {
                        dateFilter = MoreTransactionFilterBottomSheet.DateFilter.LAST_WEEK;
                    }
                } else {
                    dateFilter = MoreTransactionFilterBottomSheet.DateFilter.ALL;
                }
                FilterResult result = new FilterResult(dateFilter, partFilter);
                CoroutineHolder coroutineHolder = sheet.coroutineHolder;
                // With no holder set the choice is dropped, but the sheet is still dismissed
                // below.
                if (coroutineHolder != null) {
                    CallbackDispatcher callbackDispatcher = (CallbackDispatcher) coroutineHolder;
                    // Case id 13 means the holder belongs to the transactions card fragment. Every
                    // other id is treated as the virtual transaction card fragment, so a new
                    // holder kind must be handled here or its receivers will be cast to
                    // VirtualTranCardFragment.
                    switch (callbackDispatcher.getCaseId()) {
                        case 13:
                            Ref.ObjectRef oldResult = (Ref.ObjectRef) callbackDispatcher.getFirstReceiver();
                            TransactionsCardFragment cardFragment = (TransactionsCardFragment) callbackDispatcher.getSecondReceiver();
                            Intrinsics.checkNotNullParameter(oldResult, "$oldResult");
                            Intrinsics.checkNotNullParameter(cardFragment, "this$0");
                            // Writes the result into the shared reference before filtering starts,
                            // so the fragment holds the latest choice even while the coroutine is
                            // still running.
                            oldResult.element = result;
                            TransactionsCardViewModel viewModel = cardFragment.getViewModel();
                            MoreTransactionFilterBottomSheet.DateFilter chosenDate = dateFilter;
                            MoreTransactionFilterBottomSheet.PartFilter chosenPart = partFilter;
                            // Filtering runs asynchronously in the view model scope and is
                            // cancelled if that view model is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> FilterTransactionsCoroutineKt.filterTransactions(viewModel, chosenDate, chosenPart, continuation));
                            break;
                        default:
                            Ref.ObjectRef oldResult2 = (Ref.ObjectRef) callbackDispatcher.getFirstReceiver();
                            VirtualTranCardFragment virtualFragment = (VirtualTranCardFragment) callbackDispatcher.getSecondReceiver();
                            Intrinsics.checkNotNullParameter(oldResult2, "$oldResult");
                            Intrinsics.checkNotNullParameter(virtualFragment, "this$0");
                            oldResult2.element = result;
                            VirtualTranCardViewModel viewModel2 = virtualFragment.getFilterViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VirtualTranFilterCoroutine(viewModel2, dateFilter, partFilter, null));
                            break;
                    }
                }
                sheet.dismiss();
                return;
            case 3:
                RoutePricesDialogFragment routePricesDialog = (RoutePricesDialogFragment) target;
                defaultStyle = RoutePricesDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(routePricesDialog, "this$0");
                // getDialog is null when the fragment has no dialog; the click then does nothing.
                // Kind 7 behaves the same way.
                Dialog dialog = routePricesDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 4:
                MapTypeDialog mapTypeDialog = (MapTypeDialog) target;
                defaultStyle = MapTypeDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mapTypeDialog, "this$0");
                int currentMapType = mapTypeDialog.currentMapType;
                // The callback fires only when currentMapType differs from mapType, while the
                // dialog is dismissed either way.
                if (mapTypeDialog.mapType != currentMapType) {
                    mapTypeDialog.callback.onIndexChanged(currentMapType);
                }
                mapTypeDialog.dismiss();
                return;
            case 5:
                ImagePreviewDialog imagePreviewDialog = (ImagePreviewDialog) target;
                Intrinsics.checkNotNullParameter(imagePreviewDialog, "this$0");
                imagePreviewDialog.dismiss();
                return;
            case 6:
                TransactionDetailDialog transactionDetailDialog = (TransactionDetailDialog) target;
                Intrinsics.checkNotNullParameter(transactionDetailDialog, "this$0");
                transactionDetailDialog.dismiss();
                return;
            case 7:
                DialogFragment infoDialog = (DialogFragment) target;
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                Dialog dialog2 = infoDialog.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 8:
                VirtualCardDetailActivity cardDetailActivity = (VirtualCardDetailActivity) target;
                Intrinsics.checkNotNullParameter(cardDetailActivity, "this$0");
                String string = cardDetailActivity.getString(R.string.info);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = cardDetailActivity.getString(R.string.nfc_info);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Shows the NFC info text in a dialog that offers a cancel option.
                cardDetailActivity.showDialogWithCancel(string, string2, DialogAction.DEFAULT);
                return;
            case 9:
                CardListActivity cardListActivity = (CardListActivity) target;
                defaultStyle = CardListActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(cardListActivity, "this$0");
                cardListActivity.getRouter();
                // The destination class comes from the router's card-add screen, so the router
                // decides which activity opens.
                Intent intent2 = new Intent(cardListActivity, JvmClassMappingKt.getJavaClass(cardListActivity.getRouter().getCardAddScreen()));
                ActivityNavigator.start(cardListActivity, intent2);
                return;
            case 10:
                UserCardListAdapter adapter = (UserCardListAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CardType cardType = CardType.VIRTUAL_CARD;
                // Always reports VIRTUAL_CARD to the adapter's listener, whichever row was
                // clicked.
                adapter.getCardClickListener().onActionSelected(cardType);
                return;
            case 11:
                PhoneVerificationActivity phoneActivity = (PhoneVerificationActivity) target;
                Intrinsics.checkNotNullParameter(phoneActivity, "this$0");
                TextInputLayout textInputLayout = phoneActivity.getBinding().phoneNumberInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "phoneNumberInput");
                // Hides the keyboard before any field error or dialog appears.
                ViewUtils.hideKeyboard(textInputLayout);
                EditText editText = phoneActivity.getBinding().phoneNumberInput.getEditText();
                if (editText != null) {
                    charSequence = editText.getText();
                }
                // A missing EditText leaves charSequence null, which counts as empty just like a
                // zero-length entry.
                if (charSequence == null || charSequence.length() == 0) {
                    i = 1;
                }
                // After this chain i is 1 only when the number is non-empty and the consent
                // checkbox is ticked. An empty number sets a field error, and an unticked box
                // opens a confirm dialog; both leave i at 0, so no request is sent.
                if (i != 0) {
                    phoneActivity.getBinding().phoneNumberInput.setError(phoneActivity.getString(R.string.can_not_be_empty));
                    i = 0;
                } else if (phoneActivity.getBinding().kvkkCheckBox.isChecked()) {
                    i = 1;
                } else {
                    String string3 = phoneActivity.getString(R.string.attention);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = phoneActivity.getString(R.string.kvkk_must_be_confirmed);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    phoneActivity.showConfirmDialogWithOptions(string3, string4, "", DialogActions.positiveAction, DialogActions.negativeAction, true, "");
                }
                if (i != 0) {
                    PhoneVerificationViewModel viewModel3 = phoneActivity.getViewModel();
                    String normalized = CommonUtils3.normalizePhone(String.valueOf(phoneActivity.getBinding().phoneEditText.getText()));
                    // A null result from normalizePhone is sent as an empty string instead of
                    // stopping the request.
                    String phoneNumber = normalized == null ? "" : normalized;
                    String applicationId = phoneActivity.getResources().getString(R.string.application_id);
                    Intrinsics.checkNotNullExpressionValue(applicationId, "getString(...)");
                    Context application = phoneActivity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    // Reads the device identifier from Settings.Secure; the check that follows
                    // throws if the platform returns null.
                    String deviceId = Settings.Secure.getString(application.getContentResolver(), "android_id");
                    Intrinsics.checkNotNullExpressionValue(deviceId, "getString(...)");
                    // The verification request runs on the session store's IO context inside the
                    // view model scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), viewModel3.getSessionStore().getIoCoroutineContext(), CoroutineStart.DEFAULT, new PhoneVerificationCoroutine(viewModel3, phoneNumber, applicationId, deviceId, null));
                    return;
                }
                return;
            case 12:
                QrInfoFragment qrInfoFragment = (QrInfoFragment) target;
                defaultStyle = QrInfoFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(qrInfoFragment, "this$0");
                // Asks the QR read view model to emit the default read request event.
                qrInfoFragment.getReadViewModel().emitEvent(QrReadRequest.DEFAULT);
                return;
            case 13:
                VirtualTranCardFragment2 summaryFragment = (VirtualTranCardFragment2) target;
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                FragmentManager parentFragmentManager = summaryFragment.getParentFragmentManager();
                // Adds the transaction list fragment on top of the activity's content view instead
                // of replacing it. The same slide-in and slide-out pair is used for enter, exit,
                // pop-enter and pop-exit.
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right, R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                transaction.add(android.R.id.content, new VirtualTranCardFragment());
                // The named back-stack entry lets the back button pop the added fragment.
                transaction.addToBackStack("VirtualMoreTransactionFragment");
                transaction.commit();
                return;
            case 14:
                Function0 onBackPressed = (Function0) target;
                Intrinsics.checkNotNullParameter(onBackPressed, "$onBackPressed");
                // Runs the back action supplied with this listener.
                onBackPressed.invoke();
                return;
            default:
                // The header toggle of Material's date picker and the text fields' clear and
                // password end icons, which the shrinker had merged in here, are Material's own.
                return;
        }
    }
}
