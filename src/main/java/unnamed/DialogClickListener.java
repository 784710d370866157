package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.utils.report.ScreenCode;

/**
 * type picks the action. 0 dismisses, 1 saves and shares the QR image, and any other value opens
 * the issue report.
 */
public final class DialogClickListener
implements View.OnClickListener {
    public final int type;
    public final QrTicketDialogFragment dialog;

    public DialogClickListener(QrTicketDialogFragment qrTicketDialogFragment, int n2) {
        this.type = n2;
        this.dialog = qrTicketDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                QrTicketDialogFragment this$0 = this.dialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            }
            case 1: {
                QrTicketDialogFragment this$1 = this.dialog;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // Uses the QR content of the ticket the dialog holds at click time.
                this$1.saveAndShareQrImage(this$1.qrTicket.getQrContent());
                return;
            }
            default: 
        }
        QrTicketDialogFragment this$2 = this.dialog;
        Intrinsics.checkNotNullParameter(this$2, "this$0");
        ReportIssueDialog reportIssueDialog = new ReportIssueDialog();
        ScreenCode screenCode = ScreenCode.QR_DETAIL;
        FragmentManager parentFragmentManager = this$2.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
        // The report opens on the parent fragment manager, tagged with QR_DETAIL and carrying the
        // current ticket.
        reportIssueDialog.showWithExtra(parentFragmentManager, screenCode, this$2.qrTicket);
    }
}
