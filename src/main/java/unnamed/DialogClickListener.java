package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity;

/**
 * The RecurringInstructionDialog's buttons: type 0 (confirm) and 1 (cancel) both close the dialog;
 * confirm also hands the instruction to the endless card screen that opened it.
 * (The QR ticket dialog handles its own close and share clicks.)
 */
public final class DialogClickListener
implements View.OnClickListener {
    public final int type;
    public final RecurringInstructionDialog dialog;

    public DialogClickListener(RecurringInstructionDialog recurringInstructionDialog, int n2) {
        this.type = n2;
        this.dialog = recurringInstructionDialog;
    }

    @Override
    public final void onClick(View view) {
        RecurringInstructionDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        // Confirm hands the instruction to the screen that opened the sheet.
        if (this.type == 0 && this$0.formBinding != null && this$0.formBinding.getInstructionListener() instanceof EndlessCardActivity) {
            ((EndlessCardActivity) this$0.formBinding.getInstructionListener()).onInstructionConfirmed(this$0);
        }
    }
}
