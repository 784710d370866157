/*
 * Click listener for PhysicalCardDetailActivity that acts on one card model. Action 0 opens
 * CardOptionsActivity with the card attached and waits for its result through the activity's
 * resultLauncher. Any other action shows a ReportIssueDialog carrying the physical card detail
 * screen code and the card.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel;
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity;
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity;
import com.evsaro.baseapp.utils.report.ScreenCode;

public final class PhysicalCardClickListener implements View.OnClickListener {
    public final int action;
    public final UserCardListModel cardModel;
    public final PhysicalCardDetailActivity activity;

    public PhysicalCardClickListener(
            PhysicalCardDetailActivity physicalCardDetailActivity,
            UserCardListModel userCardListModel,
            int i) {
        this.action = i;
        this.activity = physicalCardDetailActivity;
        this.cardModel = userCardListModel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        UserCardListModel cardModel = this.cardModel;
        PhysicalCardDetailActivity activity = this.activity;
        switch (i) {
            case 0:
                // Both checks throw if the activity or card reference is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(cardModel, "$cardModel");

                // The Kotlin class is mapped back to its Java Class so the Intent targets
                // CardOptionsActivity.
                Class clsV = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(CardOptionsActivity.class));
                Intent intent = new Intent(activity, clsV);

                // The model travels under this fixed key, and a receiver must read it with the
                // same string.
                intent.putExtra("com.evsaro.baseapp.intent_data_user_card_list_model", cardModel);
                ActivityResultLauncher activityResultLauncher = activity.resultLauncher;
                // resultLauncher must be set before any click; if it is not, Kotlin's
                // UninitializedPropertyAccessException naming it is thrown.
                if (activityResultLauncher != null) {
                    activity.startSafeActivityWithResult(activityResultLauncher, intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(cardModel, "$cardModel");
                // The dialog is created bare; the screen code and card are handed over only when
                // it is shown.
                ReportIssueDialog reportIssueDialogNewInstance = new ReportIssueDialog();
                ScreenCode screenCode = ScreenCode.PHYSICAL_CARD_DETAIL;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                reportIssueDialogNewInstance.showWithExtra(supportFragmentManager, screenCode, cardModel);
                return;
        }
    }
}
