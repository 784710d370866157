/*
 * One class handles four controls of EndlessCardActivity, and the action code fixed at
 * construction picks the behaviour. Code 0 asks to confirm a delete. Code 1 checks the form, works
 * out the commission and asks to confirm a create. Code 2 opens a date picker bounded by tomorrow.
 * Any other code finishes the activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity;
import com.evsaro.coreapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class EndlessCardClickListener implements View.OnClickListener {
    public final int action;
    public final EndlessCardActivity activity;

    public EndlessCardClickListener(EndlessCardActivity endlessCardActivity, int i) {
        this.action = i;
        this.activity = endlessCardActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        switch (this.action) {
            case 0:
                EndlessCardActivity endlessCardActivity = this.activity;
                int i = EndlessCardActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(endlessCardActivity, "this$0");
                // A delete needs no amount, commission, value or date, so zeros and an empty date
                // string fill those slots.
                endlessCardActivity.showConfirmationDialog(RecurringAction.DELETE, 0, 0, 0.0d, "");
                return;
            case 1:
                EndlessCardActivity endlessCardActivity2 = this.activity;
                int i2 = EndlessCardActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(endlessCardActivity2, "this$0");
                // An empty date text, an empty amount or value label, or an empty commission list
                // shows the must-fill-out-form error and stops here; the steps below rely on all
                // four being present.
                if ((String.valueOf(endlessCardActivity2.getBinding().dateEditText.getText())).length() == 0
                        || endlessCardActivity2.getBinding().amountSpinner.getSelectedItem().toString().length() == 0
                        || endlessCardActivity2.getBinding().valueSpinner.getSelectedItem().toString().length() == 0
                        || endlessCardActivity2.cardList.isEmpty()) {
                    String string = endlessCardActivity2.getString(R.string.error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = endlessCardActivity2.getString(R.string.must_fill_out_form);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    BaseActivity.showErrorDialogWithCallback(endlessCardActivity2, string, string2, DialogAction.ERROR);
                    return;
                }
                String strValueOf = String.valueOf(endlessCardActivity2.getBinding().dateEditText.getText());
                // The field is read as day/month/year and written out as year-month-dayThh:mm:ss
                // with a literal Z suffix, so a picked day becomes that day's local midnight
                // labelled Z. Both formats use Turkish locale rules.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("tr"));
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", new Locale("tr"));
                // The current moment is used when parsing fails or returns null, so a malformed
                // date still yields a timestamp instead of aborting the click.
                Date date = new Date();
                try {
                    Date date2 = simpleDateFormat.parse(strValueOf);
                    if (date2 != null) {
                        date = date2;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String strFormat = simpleDateFormat2.format(date);
                Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
                String string3 = endlessCardActivity2.getBinding().amountSpinner.getSelectedItem().toString();
                String string4 = endlessCardActivity2.getBinding().valueSpinner.getSelectedItem().toString();
                // A null from extractNumber reaches roundToInt as null instead of being parsed.
                String strU0 = ExtensionUtils.extractNumber(string3);
                int iS = MathUtils.roundToInt(strU0 != null ? Double.valueOf(Double.parseDouble(strU0)) : null);
                // Commission of the last range that contains the amount, bounds included
                double d = 0.0d;
                for (TopUpCommissionResult topUpCommissionResult : (ArrayList<TopUpCommissionResult>) endlessCardActivity2.cardList) {
                    // For example, amount 150 with ranges 100–200 at 5 and 200–500 at 8 matches
                    // only the first range, giving 5. Amount 200 falls on a bound of both ranges,
                    // so the later range wins and gives 8.
                    if (topUpCommissionResult.getMinAmount() < ExtensionUtils.valueOrZero(iS) && ExtensionUtils.valueOrZero(iS) < topUpCommissionResult.getMaxAmount()) {
                        d = topUpCommissionResult.getCommission();
                    } else {
                        // The test above excludes both ends, so equality with either bound is
                        // checked here.
                        if (ExtensionUtils.valueOrZero(Integer.valueOf(iS)) == topUpCommissionResult.getMinAmount()
                                || ExtensionUtils.valueOrZero(Integer.valueOf(iS)) == topUpCommissionResult.getMaxAmount()) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            d = topUpCommissionResult.getCommission();
                        }
                    }
                }
                // If no range matched, the commission stays 0.0 before rounding.
                int iS2 = MathUtils.roundToInt(d);
                String strU02 = ExtensionUtils.extractNumber(string4);
                // The value label's number is parsed as a double; if extractNumber returns null,
                // the value is 0.0.
                endlessCardActivity2.showConfirmationDialog(RecurringAction.CREATE, iS, iS2, strU02 != null ? Double.parseDouble(strU02) : 0.0d, strFormat);
                return;
            case 2:
                EndlessCardActivity endlessCardActivity3 = this.activity;
                int i3 = EndlessCardActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(endlessCardActivity3, "this$0");
                DatePickerFragment datePickerFragmentNewInstance = new DatePickerFragment();
                // The result listener is registered before the picker is shown and is tied to the
                // activity's lifecycle, so the picked date comes back under
                // "result_date_picker_date" through a CallbackAdapter2.
                endlessCardActivity3.getSupportFragmentManager().setFragmentResultListener("result_date_picker_date", endlessCardActivity3, new CallbackAdapter2(endlessCardActivity3, 11));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Field 5 is Calendar.DAY_OF_MONTH, so this is the current time one day ahead,
                // with month and year rolling over as needed.
                calendar.add(5, 1);
                FragmentManager supportFragmentManager = endlessCardActivity3.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // Only one bound is given: null comes first and tomorrow's epoch milliseconds
                // second.
                datePickerFragmentNewInstance.showDialogWithRange(supportFragmentManager, "AsisDatePicker", null, calendar.getTime().getTime());
                return;
            default:
                EndlessCardActivity endlessCardActivity4 = this.activity;
                int i4 = EndlessCardActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(endlessCardActivity4, "this$0");
                endlessCardActivity4.finish();
                return;
        }
    }
}
