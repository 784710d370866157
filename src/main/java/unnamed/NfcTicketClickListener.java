/*
 * Click handler for two buttons of the NFC ticket screen, chosen by variant. Variant 0 runs the
 * activity's back-press handling, and any other value opens the tariff selection screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTariffSelectActivity;
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity;

public final class NfcTicketClickListener implements View.OnClickListener {
    public final int variant;
    public final NfcTicketActivity activity;

    public NfcTicketClickListener(NfcTicketActivity nfcTicketActivity, int i) {
        this.variant = i;
        this.activity = nfcTicketActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        NfcTicketActivity nfcTicketActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = NfcTicketActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(nfcTicketActivity, "this$0");
                // Going through the dispatcher lets registered back callbacks run before the
                // default finish.
                nfcTicketActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int i3 = NfcTicketActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(nfcTicketActivity, "this$0");
                // The explicit intent is built on the application context and started with no
                // options bundle.
                ActivityNavigator.startActivity(nfcTicketActivity, new Intent(nfcTicketActivity.getApplicationContext(), NfcTariffSelectActivity.class), null);
                return;
        }
    }
}
