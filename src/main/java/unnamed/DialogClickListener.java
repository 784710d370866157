package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * The RecurringInstructionDialog's buttons: type 0 (confirm) and 1 (cancel) both close the dialog.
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
    }
}
