/*
 * Dispatches clicks on the card delivery-info fragment to one of four actions picked by the
 * integer given at construction, so one listener class serves several buttons. Branch 0 reads the
 * delivery date field, reformats it and launches a center lookup for that date on the view model's
 * IO context. Branch 1 launches a plain card-center lookup, and branch 2 switches the bottom sheet
 * to the center list and expands it. Any other value passes the delivery-info step to the view
 * model. Every branch that reads the binding needs the fragment's view binding to be non-null at
 * click time.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.evsaro.coreapp.R;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DeliveryInfoClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int caseId;
    public final CardDeliveryInfoFragment owner;

    public DeliveryInfoClickListener(CardDeliveryInfoFragment fragment, int i) {
        this.caseId = i;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                int defaultValue = CardDeliveryInfoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                CardApplicationViewModel viewModel = this.owner.getViewModel();
                FragmentCardDeliveryInfoBinding binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = ((TextInputLayout) binding.deliveryDateInput).getEditText();
                // A missing edit text yields the string "null", which fails to parse, so the date
                // falls back to the current time.
                String text = String.valueOf(editText != null ? editText.getText() : null);
                DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("tr"));
                // The 'T' and 'Z' are quoted literals copied as-is; since the input has no time
                // part, a successfully parsed day formats with 00:00:00.
                DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", new Locale("tr"));
                Date date = new Date();
                try {
                    Date parsedDate = inputFormat.parse(text);
                    if (parsedDate != null) {
                        date = parsedDate;
                    }
                } catch (ParseException e) {
                    // A parse failure is only printed; the request still goes out, carrying the
                    // current time.
                    e.printStackTrace();
                }
                String formattedDate = outputFormat.format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                // Runs the fetch on viewModelScope with the IO coroutine context, so it leaves the
                // main thread and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers().getIoCoroutineContext(), CoroutineStart.DEFAULT, new FetchCentersByDateAction(viewModel, formattedDate, null));
                return;
            }
            case 1: {
                int defaultValue = CardDeliveryInfoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                CardApplicationViewModel viewModel = this.owner.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers().getIoCoroutineContext(), CoroutineStart.DEFAULT, new FetchCardCentersAction(viewModel, null));
                return;
            }
            case 2: {
                int defaultValue = CardDeliveryInfoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                FragmentCardDeliveryInfoBinding binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView centerDateList = (RecyclerView) binding.centerDateList;
                Intrinsics.checkNotNullExpressionValue(centerDateList, "centerDateList");
                // Hides the date and time lists and shows the centers list, so only the
                // delivery-point list is visible in the sheet.
                ViewUtils.hide(centerDateList);
                binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView centerTimeList = (RecyclerView) binding.centerTimeList;
                Intrinsics.checkNotNullExpressionValue(centerTimeList, "centerTimeList");
                ViewUtils.hide(centerTimeList);
                binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView cardCentersList = (RecyclerView) binding.cardCentersList;
                Intrinsics.checkNotNullExpressionValue(cardCentersList, "cardCentersList");
                ViewUtils.show(cardCentersList);
                binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                CardDeliveryInfoFragment cardDeliveryInfoFragment = this.owner;
                binding.bottomSheetTitle.setText(cardDeliveryInfoFragment.getString(R.string.pick_delivery_point));
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the sheet fully on
                // the new list.
                cardDeliveryInfoFragment.getBottomSheetBehavior().setState(3);
                return;
            }
            default: {
                int defaultValue = CardDeliveryInfoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.getViewModel().handleAction(DeliveryInfoStep.DELIVERY_INFO);
                return;
            }
        }
    }
}
