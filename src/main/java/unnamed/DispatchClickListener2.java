/*
 * One OnClickListener class serves ten different buttons; the type given at construction picks a
 * branch, and target and payload are cast to what that branch needs. Branches open a transactions
 * fragment, load route stations, pick a planner point, validate and add a physical card, start a
 * top-up for three kinds of card, forward a list item to a callback, validate and submit identity
 * verification, or show a transaction filter sheet. Work that goes to the network or storage is
 * launched as a coroutine in the view model's scope on its IO context, not on the click thread.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel;
import com.evsaro.baseapp.data.models.routes.RouteCodeResult;
import com.evsaro.baseapp.ui.common.guestpayment.GuestPaymentUserInfoActivity;
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity;
import com.evsaro.baseapp.ui.common.transactioncard.FilterResult;
import com.evsaro.baseapp.ui.common.transactioncard.MoreTransactionFilterBottomSheet;
import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment;
import com.evsaro.baseapp.ui.common.verification.UpdateVerificationViewModel;
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity;
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel;
import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardActivity;
import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardViewModel;
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity;
import com.evsaro.baseapp.ui.virtual.verification.UpdateVerificationActivity;
import com.evsaro.coreapp.R;
import com.evsaro.virtualcard.models.VirtualCard;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DispatchClickListener2 implements View.OnClickListener {

    /**
     * Selects the switch branch; target and payload must have the runtime types that branch casts
     * to, or onClick throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchClickListener2(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Used only by type 3: it starts at 1 and is set to 0 when a card field fails validation.
        int valid = 1;
        switch (this.type) {
            case 0: {
                TransactionCardFragment fragment = (TransactionCardFragment) this.target;
                String mifareId = (String) this.payload;
                int defaultIndex = TransactionCardFragment.DEFAULT_INDEX;
                // The Kotlin intrinsic checks throw at once if the captured object is null, before
                // any UI work.
                Intrinsics.checkNotNullParameter(fragment, "");
                Intrinsics.checkNotNullParameter(mifareId, "$mifareId");
                FragmentManager suppFragmentManager = fragment.getParentFragmentManager();
                // Dereferencing the manager makes a null manager fail here instead of inside
                // beginTransaction.
                suppFragmentManager.getClass();
                FragmentTransaction transaction = suppFragmentManager.beginTransaction();

                int enterAnim = R.anim.anim_slide_in_right;
                int popExitAnim = R.anim.anim_slide_out_right;

                // Slide-in is used for both enter and pop-enter, and slide-out for both exit and
                // pop-exit, so back navigation mirrors the opening.
                transaction.setCustomAnimations(enterAnim, popExitAnim, enterAnim, popExitAnim);

                Fragment transactionsFragment = new TransactionsCardFragment();
                Bundle bundle = new Bundle();
                bundle.putString("com.evsaro.baseapp.ui.common.transactioncard.mifare_id", mifareId);
                transactionsFragment.setArguments(bundle);

                // add, not replace, keeps the current screen beneath the new fragment, and the
                // back-stack entry lets Back remove it.
                transaction.add(android.R.id.content, transactionsFragment);
                transaction.addToBackStack("MoreTransactionFragment");
                transaction.commit();
                break;
            }
            case 1: {
                WhereIsMyBusActivity activity = (WhereIsMyBusActivity) this.target;
                RouteCodeResult result = (RouteCodeResult) this.payload;
                int initialState = WhereIsMyBusActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(result, "$routeParcelable");
                WhereIsMyBusViewModel viewModel = activity.getViewModel();
                String routeCode = result.getCode();
                Intrinsics.checkNotNullParameter(routeCode, "routeCode");
                // Loads stations for the chosen route code in the view model scope on its IO
                // context.
                CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel), viewModel.getDispatchers().getIoCoroutineContext(), 0, (scope, continuation) -> StationLoadCoroutineKt.loadStation(viewModel, routeCode, continuation), 2);
                break;
            }
            case 2: {
                PlannerPointDialog dialog = (PlannerPointDialog) this.target;
                String pointLabel = (String) this.payload;
                int dialogState = PlannerPointDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "");
                Intrinsics.checkNotNullParameter(pointLabel, "");
                PlannerPointListener listener = dialog.onClickListener;
                // An unset listener throws an uninitialized-property exception; the throw null
                // after it is never reached.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
                    throw null;
                }
                int startPoint = R.string.start_point;
                TripPlannerActivity plannerActivity = listener.activity;
                // The label is compared with the localized start and end strings: start selects
                // true, end selects false, any other label selects nothing, and the dialog is
                // dismissed in every case.
                boolean isStartPoint = Intrinsics.areEqual(pointLabel, plannerActivity.getString(startPoint));
                LatLng point = listener.point;

                if (isStartPoint) {
                    plannerActivity.onMapPointSelected(point, true);
                } else if (Intrinsics.areEqual(pointLabel, plannerActivity.getString(R.string.end_point))) {
                    plannerActivity.onMapPointSelected(point, false);
                }
                dialog.dismiss();
                break;
            }
            case 3: {
                AddPhysicalCardActivity activity = (AddPhysicalCardActivity) this.target;
                AddPhysicalCardBinding binding = (AddPhysicalCardBinding) this.payload;
                int requestCode = AddPhysicalCardActivity.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Old errors are cleared first so a fixed field no longer shows its previous
                // message.
                TextInputLayout aliasLayout = activity.getBinding().cardNameTextInputLayout;
                Intrinsics.checkNotNullExpressionValue(aliasLayout, "cardNameTextInputLayout");
                TextInputErrorsKt.clearError(aliasLayout);
                TextInputLayout idLayout = activity.getBinding().cardIdTextInputLayout;
                Intrinsics.checkNotNullExpressionValue(idLayout, "cardIdTextInputLayout");
                TextInputErrorsKt.clearError(idLayout);
                CharSequence text = activity.getBinding().cardIdEditText.getText();

                // The alias is checked only when the card number is present, so at most one error
                // shows at a time.
                if (text == null || text.length() == 0) {
                    activity.getBinding().cardIdTextInputLayout.setError(activity.getString(R.string.card_number_cannot_be_empty));
                    valid = 0;
                } else {
                    CharSequence aliasText = activity.getBinding().cardNameEditText.getText();

                    if (aliasText == null || aliasText.length() == 0) {
                        activity.getBinding().cardNameTextInputLayout.setError(activity.getString(R.string.card_alias_can_not_be_null));
                        valid = 0;
                    }
                }

                // Submits the values read from the payload binding, not from
                // activity.getBinding().
                if (valid != 0) {
                    AddPhysicalCardViewModel viewModel = activity.getViewModel();
                    String cardNumber = String.valueOf(binding.cardIdEditText.getText());
                    String alias = String.valueOf(binding.cardNameEditText.getText());
                    CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel), viewModel.getPreferences().getIoCoroutineContext(), 0, (scope, continuation) -> AddPhysicalCardCoroutineKt.addPhysicalCard(viewModel, cardNumber, alias, continuation), 2);
                }
                break;
            }
            case 4: {
                CardLoadBalanceSelectActivity activity = (CardLoadBalanceSelectActivity) this.target;
                UserCardListModel userCardListModel = (UserCardListModel) this.payload;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(userCardListModel, "$userCardListModel");
                String mifareId = userCardListModel.getMifareId();
                // A null mifare id is passed on as an empty string.
                activity.proceedToPayment(mifareId == null ? "" : mifareId, NearTopupPayment.INSTANCE);
                break;
            }
            case 5: {
                CardLoadBalanceSelectActivity activity = (CardLoadBalanceSelectActivity) this.target;
                VirtualCard virtualCard = (VirtualCard) this.payload;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(virtualCard, "$virtualCard");
                activity.proceedToPayment(virtualCard.getMifareId(), DefaultInstance.INSTANCE);
                break;
            }
            case 6: {
                CardLoadBalanceSelectActivity activity = (CardLoadBalanceSelectActivity) this.target;
                GuestPaymentUserInfoActivity.GuestPaymentData guestPaymentData = (GuestPaymentUserInfoActivity.GuestPaymentData) this.payload;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(guestPaymentData, "$guestPaymentData");
                String mifareId = guestPaymentData.getMifareId();
                // A guest top-up carries the guest's name, surname, e-mail and phone along with
                // the card id.
                activity.proceedToPayment(mifareId, new GuestCardLoadBalance(guestPaymentData.getName(), guestPaymentData.getSurname(), guestPaymentData.getEmail(), guestPaymentData.getPhone()));
                break;
            }
            case 7: {
                MixedListAdapter adapter = (MixedListAdapter) this.target;
                VirtualCardItem item = (VirtualCardItem) this.payload;
                Intrinsics.checkNotNullParameter(adapter, "");
                Intrinsics.checkNotNullParameter(item, "$param");
                // The adapter's source is expected to be a one-argument function; it gets the
                // clicked item.
                Function1 virtualCardClickListener = (Function1) adapter.source;
                virtualCardClickListener.invoke(item);
                break;
            }
            case 8: {
                UpdateVerificationActivity activity = (UpdateVerificationActivity) this.target;
                VerificationBinding verificationBinding = (VerificationBinding) this.payload;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(verificationBinding, "$this_apply");
                TextInputLayout nameLayout = activity.getBinding().nameInput;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "nameInput");
                TextInputErrorsKt.clearError(nameLayout);
                TextInputLayout surnameLayout = activity.getBinding().surnameInput;
                Intrinsics.checkNotNullExpressionValue(surnameLayout, "surnameInput");
                TextInputErrorsKt.clearError(surnameLayout);
                TextInputLayout dateLayout = activity.getBinding().dateInput;
                Intrinsics.checkNotNullExpressionValue(dateLayout, "dateInput");
                TextInputErrorsKt.clearError(dateLayout);
                TextInputLayout identityLayout = activity.getBinding().identityInput;
                Intrinsics.checkNotNullExpressionValue(identityLayout, "identityInput");
                // All four errors are cleared before the checks run again.
                TextInputErrorsKt.clearError(identityLayout);

                AppCompatEditText nameEdit = verificationBinding.nameEditText;
                CharSequence nameText = nameEdit.getText();

                // Checks run in order: name, surname, identity and date empty, then name and
                // surname of length 1, then consent. The first failure sets its error and stops.
                // Identity and date errors go on the edit text itself, not its layout.
                if (nameText == null || nameText.length() == 0) {
                    verificationBinding.nameInput.setError(activity.getString(R.string.can_not_be_empty));
                } else {
                    AppCompatEditText surnameEdit = verificationBinding.surnameEditText;
                    CharSequence surnameText = surnameEdit.getText();

                    if (surnameText == null || surnameText.length() == 0) {
                        verificationBinding.surnameInput.setError(activity.getString(R.string.can_not_be_empty));
                    } else {
                        TextInputEditText identityEdit = verificationBinding.identityEditText;
                        CharSequence identityText = identityEdit.getText();

                        if (identityText == null || identityText.length() == 0) {
                            identityEdit.setError(activity.getString(R.string.can_not_be_empty));
                        } else {
                            TextInputEditText dateEdit = verificationBinding.dateEditText;
                            CharSequence dateText = dateEdit.getText();

                            if (dateText == null || dateText.length() == 0) {
                                dateEdit.setError(activity.getString(R.string.can_not_be_empty));
                            } else {
                                CharSequence nameChar = nameEdit.getText();
                                Intrinsics.checkNotNull(nameChar);

                                if (nameChar.length() == 1) {
                                    verificationBinding.nameInput.setError(activity.getString(R.string.name_not_valid));
                                } else {
                                    CharSequence surnameChar = surnameEdit.getText();
                                    Intrinsics.checkNotNull(surnameChar);

                                    if (surnameChar.length() == 1) {
                                        verificationBinding.surnameInput.setError(activity.getString(R.string.surname_not_valid));
                                    } else {
                                        // Without consent a confirmation dialog is shown and
                                        // nothing is submitted.
                                        if (!verificationBinding.consentCheckBox.isChecked()) {
                                            String title = activity.getString(R.string.attention);
                                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                            String message = activity.getString(R.string.kvkk_must_be_confirmed);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            activity.showConfirmDialogWithOptions(title, message, "",
                                                    DialogActions.positiveAction, DialogActions.negativeAction, true, "");
                                        } else {
                                            UpdateVerificationViewModel viewModel = activity.getViewModel();
                                            String name = String.valueOf(nameEdit.getText());
                                            String surname = String.valueOf(surnameEdit.getText());
                                            String identityNumber = String.valueOf(identityEdit.getText());

                                            int appIdRes = R.string.application_id;
                                            Resources resources = activity.getResources();
                                            String applicationId = resources.getString(appIdRes);

                                            Application application = activity.getApplication();
                                            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");

                                            // The device id is the platform's ANDROID_ID secure
                                            // setting.
                                            String deviceId = Settings.Secure.getString(application.getContentResolver(), "android_id");
                                            Intrinsics.checkNotNullExpressionValue(deviceId, "getString(...)");

                                            String dateString = String.valueOf(dateEdit.getText());
                                            String format = "dd/MM/yyyy";

                                            // Input such as "05/03/1990" is read day first and
                                            // sent as "1990-03-05T00:00:00".
                                            SimpleDateFormat inputDateFormat = new SimpleDateFormat(format, new Locale(""));
                                            SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale(""));

                                            // Falls back to the current date when the entered date cannot be parsed
                                            Date now = new Date();

                                            try {
                                                Date parsedDate = inputDateFormat.parse(dateString);

                                                if (parsedDate != null) {
                                                    now = parsedDate;
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            String reqDate = outputDateFormat.format(now);
                                            Intrinsics.checkNotNullExpressionValue(reqDate, "format(...)");

                                            Intrinsics.checkNotNull(applicationId);

                                            // Submits identity, name, surname, the formatted date,
                                            // application id and device id in the view model scope
                                            // on the repository's IO context.
                                            CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel),
                                                    viewModel.getRepository().getIoCoroutineContext(),
                                                    0,
                                                    (scope, continuation) -> UpdateVerificationSubmitJobKt.submitUpdateVerification(viewModel,
                                                            identityNumber,
                                                            name,
                                                            surname,
                                                            reqDate,
                                                            applicationId,
                                                            deviceId,
                                                            continuation),
                                                    2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                VirtualTranCardFragment fragment = (VirtualTranCardFragment) this.target;
                Ref.ObjectRef oldResult = (Ref.ObjectRef) this.payload;
                int initialIndex = VirtualTranCardFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "");
                Intrinsics.checkNotNullParameter(oldResult, "$oldResult");
                // The sheet opens in the fragment's child manager, preset with the last
                // FilterResult held in oldResult. The same holder and the fragment are handed to
                // the callback built with type 19.
                MoreTransactionFilterBottomSheet moreTransactionFilterBottomSheet = new MoreTransactionFilterBottomSheet();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                moreTransactionFilterBottomSheet.show(childFragmentManager, (FilterResult) oldResult.element,
                        new CallbackDispatcher(19,
                                oldResult,
                                fragment));
                break;
            }
            // Any type outside 0..9 ignores the click.
            default: {
                // The snackbar action click that the shrinker had merged in here is Material's
                // Snackbar's own.
                break;
            }
        }
    }
}
