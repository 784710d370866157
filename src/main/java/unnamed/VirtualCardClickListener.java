/*
 * Click handler for the virtual card detail screen, with two actions picked by a code fixed at
 * construction. Code 0 opens the balance-load selection screen with the card attached as an intent
 * extra. Any other code shows a report-issue dialog tagged with the detail screen code and the
 * card.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity;
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity;
import com.evsaro.baseapp.utils.report.ScreenCode;
import com.evsaro.virtualcard.models.VirtualCard;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VirtualCardClickListener implements View.OnClickListener {
    public final int action;
    public final VirtualCardDetailActivity activity;
    public final VirtualCard virtualCard;

    public VirtualCardClickListener(VirtualCardDetailActivity activity, VirtualCard virtualCard, int action) {
        this.action = action;
        this.activity = activity;
        this.virtualCard = virtualCard;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VirtualCard virtualCard = this.virtualCard;
        VirtualCardDetailActivity activity = this.activity;
        // Only 0 is matched explicitly; 1 or any other value takes the report path.
        switch (i) {
            case 0:
                int i2 = VirtualCardDetailActivity.FLAGS;
                // These Kotlin checks throw NullPointerException if the activity or the card is
                // null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(virtualCard, "$virtualCard");
                // The injected router is read (prepareNavigation) before the selection screen is started.
                activity.prepareNavigation();
                // The destination class is resolved through Kotlin reflection and then back to its
                // plain Java class.
                Intent intent = new Intent(activity, JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(CardLoadBalanceSelectActivity.class)));
                // The receiving screen must read the card under this same key; putExtra needs the
                // card to be Parcelable or Serializable.
                intent.putExtra("com.evsaro.baseapp.ui.cards.intent_user_virtual_card_model", virtualCard);
                // Started through ActivityNavigator with no options bundle.
                ActivityNavigator.startActivity(activity, intent, null);
                return;
            default:
                int i3 = VirtualCardDetailActivity.FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(virtualCard, "$virtualCard");
                ReportIssueDialog reportIssueDialog = new ReportIssueDialog();
                ScreenCode screenCode = ScreenCode.VIRTUAL_CARD_DETAIL;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // The dialog is shown on the activity's own fragment manager, which was checked
                // non-null just above.
                reportIssueDialog.showWithExtra(supportFragmentManager, screenCode, virtualCard);
                return;
        }
    }
}
