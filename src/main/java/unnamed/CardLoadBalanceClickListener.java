/*
 * Click handling for CardLoadBalanceSelectActivity, where the activity creates one listener per
 * control, passing itself and a kind. The continue path reads the view model's selected balance.
 * When a balance is present, it opens a LoadBalanceSheet whose result is routed back through the
 * activity's sheetListener.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity;
import com.evsaro.baseapp.utils.report.ScreenCode;

/**
 * Kind 0 closes the screen; any other kind continues with the selected balance.
 */
public final class CardLoadBalanceClickListener implements View.OnClickListener {

    public final int kind;

    public final CardLoadBalanceSelectActivity activity;

    public CardLoadBalanceClickListener(CardLoadBalanceSelectActivity cardLoadBalanceSelectActivity, int kind) {
        this.kind = kind;
        this.activity = cardLoadBalanceSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int i = CardLoadBalanceSelectActivity.STABLE;
                Intrinsics.e0(this.activity, "");
                // Kind 0 closes the activity without reading any view-model state.
                this.activity.finish();
                return;
            }
            default: {
                int i = CardLoadBalanceSelectActivity.STABLE;
                Intrinsics.e0(this.activity, "");
                // Without a selected balance the activity handles it; otherwise the sheet is shown
                if (((gf4) this.activity.getViewModel().selectedBalance).f() == null) {
                    this.activity.onNoBalanceSelected();
                } else {
                    // The sheet is shown on the activity's support fragment manager under
                    // ScreenCode.LOAD_BALANCE. Its result goes to a SheetResultCallback that wraps
                    // the activity's sheetListener.
                    LoadBalanceSheet sheet = new LoadBalanceSheet();
                    ScreenCode code = ScreenCode.LOAD_BALANCE;
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    Intrinsics.d0(supportFragmentManager, "getSupportFragmentManager(...)");
                    sheet.show(supportFragmentManager, code, new SheetResultCallback(this.activity.sheetListener));
                }
                return;
            }
        }
    }
}
