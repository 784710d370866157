/*
 * Handles the three picker results of the card delivery form, choosing the branch by variant: 0
 * for a card center, 1 for a date, and any other value for a time slot. The branches enforce the
 * order center, then date, then time: each one fills its own field, moves the fragment's bottom
 * sheet to state 4 and enables only the next input, while picking a center also clears and locks
 * everything after it. Center and date picks launch a fetch on the view model's IO context in
 * viewModelScope; the time pick only writes the slot into cardsCache. Every branch reads
 * fragment.binding, which must be non-null when invoke runs.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CardApplicationFormHandler extends Lambda implements Function1 {
    // Selects which selection callback this instance handles: center, date or time
    public final int variant;
    /**
     * Shared by every branch for its binding and view model; Intrinsics.checkNotNull throws a
     * NullPointerException if binding is null at call time.
     */
    public final CardDeliveryInfoFragment fragment;

    public CardApplicationFormHandler(CardDeliveryInfoFragment cardDeliveryInfoFragment, int i) {
        // Arity 1, matching the single argument that invoke receives.
        super(1);
        this.variant = i;
        this.fragment = cardDeliveryInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                CardApplicationCenterModel cardCenterModel = (CardApplicationCenterModel) obj;
                // A null model throws here; a model of the wrong class has already failed at the
                // cast above with ClassCastException.
                Intrinsics.checkNotNullParameter(cardCenterModel, "cardApplicationCenterModel");
                CardDeliveryInfoFragment cardDeliveryInfoFragment = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding = cardDeliveryInfoFragment.binding;
                Intrinsics.checkNotNull(cardCenterBinding);
                TextView centerEditText = ((TextInputLayout) cardCenterBinding.deliveryPointInput).getEditText();
                if (centerEditText != null) {
                    String name = cardCenterModel.getDescription();
                    // A null description leaves the delivery point field empty rather than showing
                    // the text null.
                    centerEditText.setText(name != null ? name : "");
                }
                CardDeliveryInfoFragment cardDeliveryInfoFragment2 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding2 = cardDeliveryInfoFragment2.binding;
                Intrinsics.checkNotNull(cardCenterBinding2);
                TextInputLayout textInputLayout2 = (TextInputLayout) cardCenterBinding2.deliveryDateInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "deliveryDateInput");
                EditText dateEditText = textInputLayout2.getEditText();
                // Clearing the date and time text, disabling time and continue, and enabling date
                // below resets the form to the date step, so after changing center the user has to
                // pick a date and a time again before continuing.
                Editable text = dateEditText != null ? dateEditText.getText() : null;
                if (text != null) {
                    text.clear();
                }
                CardDeliveryInfoFragment cardDeliveryInfoFragment3 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding3 = cardDeliveryInfoFragment3.binding;
                Intrinsics.checkNotNull(cardCenterBinding3);
                TextInputLayout textInputLayout3 = (TextInputLayout) cardCenterBinding3.deliveryTimeInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout3, "deliveryTimeInput");
                EditText timeEditText = textInputLayout3.getEditText();
                Editable text2 = timeEditText != null ? timeEditText.getText() : null;
                if (text2 != null) {
                    text2.clear();
                }
                CardDeliveryInfoFragment cardDeliveryInfoFragment4 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding4 = cardDeliveryInfoFragment4.binding;
                Intrinsics.checkNotNull(cardCenterBinding4);
                TextInputLayout textInputLayout4 = (TextInputLayout) cardCenterBinding4.deliveryTimeInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout4, "deliveryTimeInput");
                textInputLayout4.setEnabled(false);
                CardDeliveryInfoFragment cardDeliveryInfoFragment5 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding5 = cardDeliveryInfoFragment5.binding;
                Intrinsics.checkNotNull(cardCenterBinding5);
                View continueButton = (MaterialButton) cardCenterBinding5.continueButton;
                Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
                continueButton.setEnabled(false);
                // Each branch leaves the bottom sheet in state 4 once its pick has been applied.
                this.fragment.getBottomSheetBehavior().setState(4);
                CardDeliveryInfoFragment cardDeliveryInfoFragment6 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding6 = cardDeliveryInfoFragment6.binding;
                Intrinsics.checkNotNull(cardCenterBinding6);
                ((TextInputLayout) cardCenterBinding6.deliveryDateInput).setEnabled(true);
                CardApplicationViewModel cardApplicationViewModel = this.fragment.getViewModel();
                // The center id goes into cardsCache before FetchCardCentersAction is launched, so
                // it is already in place when the coroutine starts.
                int cardCenterId = ActivityNavigator.valueOrDefault(0, cardCenterModel.getCardCenterId());
                cardApplicationViewModel.cardsCache.setCardCenterId(cardCenterId);
                CardApplicationViewModel cardApplicationViewModel2 = this.fragment.getViewModel();
                // Launched in viewModelScope, so the job is cancelled when the view model is
                // cleared; the IO context comes from the view model's dispatchers.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cardApplicationViewModel2), cardApplicationViewModel2.getDispatchers().getIoCoroutineContext(), CoroutineStart.DEFAULT, new FetchCardCentersAction(cardApplicationViewModel2, null));
                // Unit.INSTANCE is the Function1 result; callers get nothing else back.
                return Unit.INSTANCE;
            }
            case 1: {
                CardApplicationDateModel dateModel = (CardApplicationDateModel) obj;
                Intrinsics.checkNotNullParameter(dateModel, "cardCenterDateModel");
                CardDeliveryInfoFragment cardDeliveryInfoFragment7 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding7 = cardDeliveryInfoFragment7.binding;
                Intrinsics.checkNotNull(cardCenterBinding7);
                TextView dateEditText = ((TextInputLayout) cardCenterBinding7.deliveryDateInput).getEditText();
                if (dateEditText != null) {
                    String date2 = dateModel.getDate();
                    String str = date2 != null ? date2 : "";
                    // The model's date is read in the yyyy-MM-ddTHH:mm:ss form and shown as
                    // dd/MM/yyyy, which drops the time of day.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
                    DateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("tr"));
                    // Fallback: a null or unparsable date leaves this as the current date, so the
                    // field shows today instead of staying blank; the ParseException is only
                    // printed.
                    Date parsedDate = new Date();
                    try {
                        Date result = simpleDateFormat.parse(str);
                        if (result != null) {
                            parsedDate = result;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String format = displayFormat.format(parsedDate);
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    dateEditText.setText(format);
                }
                this.fragment.getBottomSheetBehavior().setState(4);
                CardDeliveryInfoFragment cardDeliveryInfoFragment8 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding8 = cardDeliveryInfoFragment8.binding;
                Intrinsics.checkNotNull(cardCenterBinding8);
                ((TextInputLayout) cardCenterBinding8.deliveryTimeInput).setEnabled(true);
                // The date is read back from the field just filled rather than from the model, so
                // the request uses what the field shows.
                CardApplicationViewModel cardApplicationViewModel3 = this.fragment.getViewModel();
                CardDeliveryInfoFragment cardDeliveryInfoFragment9 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding9 = cardDeliveryInfoFragment9.binding;
                Intrinsics.checkNotNull(cardCenterBinding9);
                EditText selectedDateEditText = ((TextInputLayout) cardCenterBinding9.deliveryDateInput).getEditText();
                // If the field is missing, String.valueOf gives the text null, which fails to
                // parse and falls back to the current date and time.
                String date = String.valueOf(selectedDateEditText != null ? selectedDateEditText.getText() : null);
                DateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", new Locale("tr"));
                // Parsing dd/MM/yyyy yields local midnight, so a parsed date is sent as
                // yyyy-MM-ddT00:00:00Z; the Z is a literal and no time zone conversion is applied.
                DateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", new Locale("tr"));
                Date selectedDate = new Date();
                try {
                    Date result = simpleDateFormat2.parse(date);
                    if (result != null) {
                        selectedDate = result;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String format2 = requestFormat.format(selectedDate);
                Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                // The request string becomes an argument of FetchCentersByDateAction, which runs
                // like the center fetch on the IO context in viewModelScope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cardApplicationViewModel3), cardApplicationViewModel3.getDispatchers().getIoCoroutineContext(), CoroutineStart.DEFAULT, new FetchCentersByDateAction(cardApplicationViewModel3, format2, null));
                return Unit.INSTANCE;
            }
            default: {
                // Default branch: any variant other than 0 or 1 treats the argument as a time
                // slot.
                CardApplicationDateTimeModel dateTimeModel = (CardApplicationDateTimeModel) obj;
                Intrinsics.checkNotNullParameter(dateTimeModel, "cardCenterDateModel");
                CardDeliveryInfoFragment cardDeliveryInfoFragment10 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding10 = cardDeliveryInfoFragment10.binding;
                Intrinsics.checkNotNull(cardCenterBinding10);
                TextView timeEditText = ((TextInputLayout) cardCenterBinding10.deliveryTimeInput).getEditText();
                if (timeEditText != null) {
                    // The slot's time text is shown as given, with no reformatting.
                    timeEditText.setText(dateTimeModel.getTime());
                }
                // After the time pick, the continue button, which a center change disabled, is
                // switched on again.
                this.fragment.getBottomSheetBehavior().setState(4);
                CardDeliveryInfoFragment cardDeliveryInfoFragment11 = this.fragment;
                FragmentCardDeliveryInfoBinding cardCenterBinding11 = cardDeliveryInfoFragment11.binding;
                Intrinsics.checkNotNull(cardCenterBinding11);
                ((MaterialButton) cardCenterBinding11.continueButton).setEnabled(true);
                CardApplicationViewModel cardApplicationViewModel4 = this.fragment.getViewModel();
                // No fetch is launched here; the slot's own date, not the field text, is stored in
                // cardsCache.
                cardApplicationViewModel4.cardsCache.setDeliveryDate(dateTimeModel.getDate());
                // The chosen slot is the one the application books.
                cardApplicationViewModel4.cardsCache.setCardApplicationRecId(dateTimeModel.getRecId());
                return Unit.INSTANCE;
            }
        }
    }
}
