/*
 * Acts as a no-argument callback for PaymentActivity whose behavior is fixed by actionId at
 * construction. Id 0 inflates the payment layout and builds an ActivityPaymentBinding, failing
 * with the name of the first view it cannot find. Ids 1 to 9 run dialog-button and close handlers
 * through onDialogAction and return Unit. Any other id returns the BottomSheetBehavior of the
 * binding's threeDBottomSheet view. The activity supplies the layout inflater, view model, binding
 * and finish(), so each instance acts only on the activity it was built with.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.evsaro.baseapp.ui.asiscomponents.AsisLoadingButton;
import com.evsaro.baseapp.ui.common.payment.PaymentActivity;
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;
import com.evsaro.coreapp.R$id;
import com.evsaro.coreapp.R$layout;
import com.evsaro.logger.Logger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentBindingFactory extends FunctionLambda implements ValueProvider {

  /**
   * Selects the branch in both invoke and onDialogAction; it is final, so one instance always does
   * the same thing.
   */
  public final int actionId;
  /**
   * The activity every branch reads from or acts on, held for as long as this callback is kept.
   */
  public final PaymentActivity activity;

  public PaymentBindingFactory(PaymentActivity activity, int i) {
    super(0);
    this.actionId = i;
    this.activity = activity;
  }

  /**
   * Ids 1 to 8 have their own cases; every other id goes to the default branch that turns off card
   * saving, and from invoke that id is 9.
   */
  public final void onDialogAction() {
    PaymentActivity activity = this.activity;
    switch (actionId) {
      case 1: {
        Logger.INSTANCE.logInfo(activity, "PaymentActivity", "createInvalidUserDialog positive clicked");
        int companionId = PaymentActivity.COMPANION_ID;
        // The saved user is read from the view model's user store at click time; with none saved,
        // the positive click is only logged.
        PaymentViewModel model = activity.getViewModel();
        SavedUser user = model.userStore.getSavedUser();
        if (user != null) {
          // The update is started as UpdateUserSuspendLambda in the scope ViewModelScopes gives
          // for the model, on its IO dispatcher, carrying the user read just above.
          CoroutineBuilders.launch(ViewModelScopes.of(model), model.dispatchers.io(), 0, new UpdateUserSuspendLambda(model, user, null), 2);
        }
        return;
      }
      case 2: {
        Logger.INSTANCE.logInfo(activity, "PaymentActivity", "createInvalidUserDialog negative clicked");
        int companionId = PaymentActivity.COMPANION_ID;
        // Dismissal handling for the invalid-user dialog is left entirely to the activity's own
        // method.
        activity.onInvalidUserDismissed();
        return;
      }
      // Ids 3, 4 and 5 all just close the activity, with no log line.
      case 3:
        activity.finish();
        return;
      case 4:
        activity.finish();
        return;
      case 5:
        activity.finish();
        return;
      case 6: {
        int companionId = PaymentActivity.COMPANION_ID;
        // Id 6 asks the view model to reload; no log line is written for it.
        activity.getViewModel().reload();
        return;
      }
      case 7:
        // Id 7 only logs and changes nothing else.
        Logger.INSTANCE.logInfo(activity, "PaymentActivity", "onRemoveClick negative clicked");
        return;
      case 8: {
        Logger.INSTANCE.logInfo(activity, "PaymentActivity", "openUserAccountNotLinkedDialog positive clicked");
        int companionId = PaymentActivity.COMPANION_ID;
        PaymentViewModel model = activity.getViewModel();
        // Unlike id 1, linking needs no saved user: the link coroutine is started unconditionally
        // in the model's scope on its IO dispatcher.
        CoroutineBuilders.launch(ViewModelScopes.of(model), model.dispatchers.io(), 0, new LinkUserAccountSuspendLambda(model, null), 2);
        return;
      }
      default: {
        Logger.INSTANCE.logInfo(activity, "PaymentActivity", "openUserAccountNotLinkedDialog negative clicked");
        int companionId = PaymentActivity.COMPANION_ID;
        // The box is unchecked before it is hidden, because hiding alone keeps its checked state,
        // and anything reading saveCardCheck later would still see it checked if it was.
        activity.getBinding().saveCardCheck.setChecked(false);
        // GONE rather than INVISIBLE, so the checkbox and its label stop taking layout space.
        activity.getBinding().saveCardCheck.setVisibility(View.GONE);
        activity.getBinding().saveCardText.setVisibility(View.GONE);
        return;
      }
    }
  }

  @Override
  public final Object invoke() {
    UnitValue unit = UnitValue.INSTANCE;
    PaymentActivity activity = this.activity;
    switch (actionId) {
      case 0: {
        // Inflated with no parent and not attached, so nothing is added to a view tree here; the
        // binding later casts this root to ConstraintLayout.
        View root = activity.getLayoutInflater().inflate(R$layout.activity_payment, null, false);
        // id is reassigned before each lookup, so when any check fails and the nesting falls
        // through, id still names the view that was missing.
        int id = R$id.action_container;
        // Some views, such as this container, are checked for presence only and are not passed to
        // the binding; the layout must still contain them or the build fails.
        if (((LinearLayoutCompat) UiUtils.findChildViewById(id, root)) != null) {
          id = R$id.back_icon;
          // The lookup result is cast straight to the expected widget type, so a view with the
          // right id but another class raises ClassCastException rather than the missing-view
          // error.
          MaterialButton backIcon = (MaterialButton) UiUtils.findChildViewById(id, root);
          if (backIcon != null) {
            id = R$id.balance_container;
            if (((LinearLayoutCompat) UiUtils.findChildViewById(id, root)) != null) {
              id = R$id.balance_text;
              if (((MaterialTextView) UiUtils.findChildViewById(id, root)) != null) {
                id = R$id.balance_value;
                MaterialTextView balanceValue = (MaterialTextView) UiUtils.findChildViewById(id, root);
                if (balanceValue != null) {
                  id = R$id.card_cvv_number;
                  // The CVV and card number fields are MasterPassEditText, not the
                  // TextInputEditText used for the card name and validate date fields.
                  MasterPassEditText cardCvvNumber = (MasterPassEditText) UiUtils.findChildViewById(id, root);
                  if (cardCvvNumber != null) {
                    id = R$id.card_name;
                    TextInputEditText cardName = (TextInputEditText) UiUtils.findChildViewById(id, root);
                    if (cardName != null) {
                      id = R$id.card_name_text_input_layout;
                      // Each field's TextInputLayout wrapper is a separate required view, looked
                      // up and kept alongside the field it wraps.
                      TextInputLayout cardNameInputLayout = (TextInputLayout) UiUtils.findChildViewById(id, root);
                      if (cardNameInputLayout != null) {
                        id = R$id.card_number;
                        MasterPassEditText cardNumber = (MasterPassEditText) UiUtils.findChildViewById(id, root);
                        if (cardNumber != null) {
                          id = R$id.card_number_text_input_layout;
                          TextInputLayout cardNumberInputLayout = (TextInputLayout) UiUtils.findChildViewById(id, root);
                          if (cardNumberInputLayout != null) {
                            id = R$id.card_validate_date;
                            TextInputEditText cardValidateDate = (TextInputEditText) UiUtils.findChildViewById(id, root);
                            if (cardValidateDate != null) {
                              id = R$id.card_validate_date_text_input_layout;
                              TextInputLayout cardValidateDateInputLayout = (TextInputLayout) UiUtils.findChildViewById(id, root);
                              if (cardValidateDateInputLayout != null) {
                                id = R$id.cards_recycler_view;
                                // The card list and its container are both required and both kept
                                // in the binding.
                                RecyclerView cardsRecyclerView = (RecyclerView) UiUtils.findChildViewById(id, root);
                                if (cardsRecyclerView != null) {
                                  id = R$id.cards_view_pager_container;
                                  LinearLayoutCompat cardsViewPagerContainer = (LinearLayoutCompat) UiUtils.findChildViewById(id, root);
                                  if (cardsViewPagerContainer != null) {
                                    id = R$id.change_payment_type_text;
                                    MaterialTextView changePaymentTypeText = (MaterialTextView) UiUtils.findChildViewById(id, root);
                                    if (changePaymentTypeText != null) {
                                      id = R$id.check_boxes_container;
                                      // check_boxes_container, commission_container and
                                      // commission_text are required but, like action_container,
                                      // are only checked and not kept.
                                      if (((ConstraintLayout) UiUtils.findChildViewById(id, root)) != null) {
                                        id = R$id.commission_container;
                                        if (((LinearLayoutCompat) UiUtils.findChildViewById(id, root)) != null) {
                                          id = R$id.commission_text;
                                          if (((MaterialTextView) UiUtils.findChildViewById(id, root)) != null) {
                                            id = R$id.commission_value;
                                            MaterialTextView commissionValue = (MaterialTextView) UiUtils.findChildViewById(id, root);
                                            if (commissionValue != null) {
                                              id = R$id.cvv_text_input_layout;
                                              TextInputLayout cvvInputLayout = (TextInputLayout) UiUtils.findChildViewById(id, root);
                                              if (cvvInputLayout != null) {
                                                id = R$id.fragment_coordinator_layout;
                                                // The coordinator layout is required and kept in the
                                                // binding.
                                                CoordinatorLayout fragmentCoordinatorLayout = (CoordinatorLayout) UiUtils.findChildViewById(id, root);
                                                if (fragmentCoordinatorLayout != null) {
                                                  id = R$id.header_container;
                                                  // header_container is checked for presence only.
                                                  if (((LinearLayoutCompat) UiUtils.findChildViewById(id, root)) != null) {
                                                    id = R$id.masterpass_term_and_conditions_check;
                                                    // Both agreement checkboxes and their texts are
                                                    // required, and each check and text is passed to the
                                                    // binding as a pair.
                                                    MaterialCheckBox masterpassTermsCheck = (MaterialCheckBox) UiUtils.findChildViewById(id, root);
                                                    if (masterpassTermsCheck != null) {
                                                      id = R$id.masterpass_term_and_conditions_text;
                                                      AppCompatTextView masterpassTermsText = (AppCompatTextView) UiUtils.findChildViewById(id, root);
                                                      if (masterpassTermsText != null) {
                                                        id = R$id.new_card_form_container;
                                                        ConstraintLayout newCardFormContainer = (ConstraintLayout) UiUtils.findChildViewById(id, root);
                                                        if (newCardFormContainer != null) {
                                                          id = R$id.payment_body_container;
                                                          // payment_body_container and payment_info_container
                                                          // are checked for presence only.
                                                          if (((LinearLayoutCompat) UiUtils.findChildViewById(id, root)) != null) {
                                                            id = R$id.payment_complete_button;
                                                            // The complete button must be the app's
                                                            // AsisLoadingButton type; any other class under this
                                                            // id fails the cast.
                                                            AsisLoadingButton paymentCompleteButton = (AsisLoadingButton) UiUtils.findChildViewById(id, root);
                                                            if (paymentCompleteButton != null) {
                                                              id = R$id.payment_info_container;
                                                              if (((ConstraintLayout) UiUtils.findChildViewById(id, root)) != null) {
                                                                id = R$id.payment_type_header_title;
                                                                MaterialTextView paymentTypeHeaderTitle = (MaterialTextView) UiUtils.findChildViewById(id, root);
                                                                if (paymentTypeHeaderTitle != null) {
                                                                  id = R$id.progress_bar_container;
                                                                  // The progress bar container is kept so the binding
                                                                  // exposes it alongside the other views.
                                                                  LinearLayoutCompat progressBarContainer = (LinearLayoutCompat) UiUtils.findChildViewById(id, root);
                                                                  if (progressBarContainer != null) {
                                                                    id = R$id.sale_info_agreement_check;
                                                                    MaterialCheckBox saleInfoAgreementCheck = (MaterialCheckBox) UiUtils.findChildViewById(id, root);
                                                                    if (saleInfoAgreementCheck != null) {
                                                                      id = R$id.sale_info_agreement_text;
                                                                      AppCompatTextView saleInfoAgreementText = (AppCompatTextView) UiUtils.findChildViewById(id, root);
                                                                      if (saleInfoAgreementText != null) {
                                                                        id = R$id.save_card_check;
                                                                        // saveCardCheck and saveCardText are the views that
                                                                        // the default branch of onDialogAction later
                                                                        // unchecks and hides through getBinding().
                                                                        MaterialCheckBox saveCardCheck = (MaterialCheckBox) UiUtils.findChildViewById(id, root);
                                                                        if (saveCardCheck != null) {
                                                                          id = R$id.save_card_text;
                                                                          AppCompatTextView saveCardText = (AppCompatTextView) UiUtils.findChildViewById(id, root);
                                                                          if (saveCardText != null) {
                                                                            id = R$id.swap_card_icon;
                                                                            // swap_card_icon, title and total_amount_container
                                                                            // are checked for presence only.
                                                                            if (((AppCompatImageView) UiUtils.findChildViewById(id, root)) != null) {
                                                                              id = R$id.three_d_bottom_sheet;
                                                                              // threeDBottomSheet is the view whose
                                                                              // BottomSheetBehavior invoke's default branch
                                                                              // returns.
                                                                              FragmentContainerView threeDBottomSheet = (FragmentContainerView) UiUtils.findChildViewById(id, root);
                                                                              if (threeDBottomSheet != null) {
                                                                                id = R$id.title;
                                                                                if (((MaterialTextView) UiUtils.findChildViewById(id, root)) != null) {
                                                                                  id = R$id.total_amount_container;
                                                                                  if (((LinearLayoutCompat) UiUtils.findChildViewById(id, root)) != null) {
                                                                                    id = R$id.total_amount_value;
                                                                                    // total_amount_value is the last lookup; the binding
                                                                                    // is built only when every required view above has
                                                                                    // been found.
                                                                                    MaterialTextView totalAmountValue = (MaterialTextView) UiUtils.findChildViewById(id, root);
                                                                                    if (totalAmountValue != null) {
                                                                                      // Arguments follow the lookup order without the
                                                                                      // presence-only views, starting with the root cast
                                                                                      // to ConstraintLayout; if the layout's root is
                                                                                      // another type, this cast throws.
                                                                                      return new ActivityPaymentBinding((ConstraintLayout) root, backIcon, balanceValue, cardCvvNumber, cardName, cardNameInputLayout, cardNumber, cardNumberInputLayout, cardValidateDate, cardValidateDateInputLayout, cardsRecyclerView, cardsViewPagerContainer, changePaymentTypeText, commissionValue, cvvInputLayout, fragmentCoordinatorLayout, masterpassTermsCheck, masterpassTermsText, newCardFormContainer, paymentCompleteButton, paymentTypeHeaderTitle, progressBarContainer, saleInfoAgreementCheck,
                                saleInfoAgreementText, saveCardCheck, saveCardText, threeDBottomSheet, totalAmountValue);
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached whenever any lookup returned null. For example, a layout lacking back_icon
        // leaves id at R$id.back_icon, and the message ends with that id's full resource name.
        String resourceName = root.getResources().getResourceName(id);
        // The exception is thrown rather than returning null, so invoke with id 0 never yields a
        // partial or null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 1:
        // Ids 1 to 9 share one path: the work happens in onDialogAction, and Unit is returned as
        // the empty result.
        onDialogAction();
        return unit;
      case 2:
        onDialogAction();
        return unit;
      case 3:
        onDialogAction();
        return unit;
      case 4:
        onDialogAction();
        return unit;
      case 5:
        onDialogAction();
        return unit;
      case 6:
        onDialogAction();
        return unit;
      case 7:
        onDialogAction();
        return unit;
      case 8:
        onDialogAction();
        return unit;
      case 9:
        // Id 9 has no case of its own in onDialogAction, so it runs that method's default branch,
        // which clears and hides the save-card views.
        onDialogAction();
        return unit;
      default: {
        // Every id outside 0 to 9, including negative ones, lands here.
        int companionId = PaymentActivity.COMPANION_ID;
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view sits in a
        // CoordinatorLayout with a BottomSheetBehavior set, so the sheet must be set up that way
        // in the layout.
        return BottomSheetBehavior.from(activity.getBinding().threeDBottomSheet);
      }
    }
  }
}
