/*
 * Lazily inflates its binding and sizes its window to the full display with a transparent
 * background. Confirm and cancel are wired to DialogClickListener with codes 0 and 1, and the
 * layout is then filled according to action. DELETE hides the information block and asks for
 * delete confirmation. CREATE shows the block and fills the instruction text, both amounts, their
 * sum, the fee and the reformatted date. Any other action leaves the layout as inflated.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textview.MaterialTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Confirms creating or deleting a recurring instruction. The amounts are ints formatted
 * as doubles. totalFee is already a double and is formatted as is.
 */
public final class RecurringInstructionDialog extends DialogFragment {
    /**
     * Inflated once, on the first p() call, with the fragment's layout inflater; the same views
     * are reused afterwards.
     */
    public final Lazy bindingLazy = LazyKt.lazy(() -> EndlessCardConfirmationBinding.inflate(getLayoutInflater()));
    public final RecurringAction action;
    public final String dateText;
    public final int firstAmount;
    public final String instructionText;
    public SheetBinding formBinding;
    public final int secondAmount;
    public final double totalFee;

    public RecurringInstructionDialog(String str, String str2, int i, int i2, double d, RecurringAction recurringAction) {
        this.instructionText = str;
        this.dateText = str2;
        this.firstAmount = i;
        this.secondAmount = i2;
        this.totalFee = d;
        this.action = recurringAction;
    }

    /**
     * Every view access goes through this accessor, so all calls share the one lazy binding.
     */
    public final EndlessCardConfirmationBinding p() {
        return (EndlessCardConfirmationBinding) this.bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater argument is only null-checked; the returned view comes from the lazy
        // binding.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View constraintLayout = p().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Full display width and height in pixels, so the dialog window covers the whole screen.
        int i = getResources().getDisplayMetrics().widthPixels;
        int i2 = getResources().getDisplayMetrics().heightPixels;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(i, i2);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Color 0 is fully transparent, which removes the default dialog window
                // background.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Both buttons share DialogClickListener and are told apart by 0 for confirm and 1 for
        // cancel.
        p().confirmButton.setOnClickListener(new DialogClickListener(this, 0));
        p().cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        // These are separate ifs rather than else-if, but action is final and holds one value, so
        // at most one branch runs.
        if (this.action == RecurringAction.DELETE) {
            View constraintLayout = p().informationContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "informationContainer");
            ViewUtils2.hide(constraintLayout);
            MaterialTextView materialTextView = p().cancelInfoText;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "cancelInfoText");
            ViewUtils2.hide(materialTextView);
            p().confirmTextView.setText(getString(R.string.are_you_sure_delete_recurring));
        }
        if (this.action == RecurringAction.CREATE) {
            View constraintLayout2 = p().informationContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "informationContainer");
            ViewUtils2.show(constraintLayout2);
            MaterialTextView materialTextView2 = p().cancelInfoText;
            Intrinsics.checkNotNullExpressionValue(materialTextView2, "cancelInfoText");
            ViewUtils2.show(materialTextView2);
            p().confirmTextView.setText(getString(R.string.do_you_approve_recurring_instruction));
            p().instructionView.setText(this.instructionText);
            // Amounts are widened to double for the formatter; with 150 and 250 the total passed
            // below is 400.0.
            p().firstAmountView.setText(AppUtils.formatCurrency(((double) this.firstAmount)));
            p().secondAmountView.setText(AppUtils.formatCurrency(((double) this.secondAmount)));
            // Each int is cast to double before adding, so two large amounts cannot overflow int
            // before formatting.
            p().totalAmountView.setText(AppUtils.formatCurrency(((double) this.secondAmount + (double) this.firstAmount)));
            p().feeView.setText(AppUtils.formatCurrency((this.totalFee)));
            TextView textView = p().dateView;
            String str = this.dateText;
            Intrinsics.checkNotNullParameter(str, "input");
            // The trailing Z is matched as literal text and not read as a zone, so the time is
            // interpreted in the formatter's default time zone.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", new Locale("tr"));
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("tr"));
            // Defaults to the current date, which is what gets shown when parsing fails; the
            // exception is only printed.
            Date date = new Date();
            try {
                Date parsed = inputFormat.parse(str);
                if (parsed != null) {
                    date = parsed;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The output keeps only day, month and year separated by slashes, so the time part is
            // dropped.
            String format = outputFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);
        }
    }
}
