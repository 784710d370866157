package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.utils.report.ScreenCode;

/**
 * type picks the action. On a RecurringInstructionDialog, 0 (confirm) and 1 (cancel) close the
 * dialog. On a QrTicketDetailDialog, 0 dismisses, 1 saves and shares the QR image, and any other
 * value opens the issue report.
 */
public final class DialogClickListener
implements View.OnClickListener {
    public final int type;
    public final DialogFragment dialog;

    public DialogClickListener(DialogFragment qrTicketDialogFragment, int n2) {
        this.type = n2;
        this.dialog = qrTicketDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog instanceof RecurringInstructionDialog) {
            this.dialog.dismiss();
            return;
        }
        switch (this.type) {
            case 0: {
                QrTicketDetailDialog this$0 = (QrTicketDetailDialog) this.dialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            }
            case 1: {
                QrTicketDetailDialog this$1 = (QrTicketDetailDialog) this.dialog;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // Shares the ticket the dialog holds at click time.
                this$1.shareQrImage();
                return;
            }
            default: 
        }
        QrTicketDetailDialog this$2 = (QrTicketDetailDialog) this.dialog;
        Intrinsics.checkNotNullParameter(this$2, "this$0");
        ReportIssueDialog reportIssueDialog = new ReportIssueDialog();
        ScreenCode screenCode = ScreenCode.QR_DETAIL;
        FragmentManager parentFragmentManager = this$2.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
        // The report opens on the parent fragment manager, tagged with QR_DETAIL and carrying the
        // current ticket.
        reportIssueDialog.showWithExtra(parentFragmentManager, screenCode, this$2.getTicket());
    }
}
