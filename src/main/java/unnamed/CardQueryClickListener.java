/*
 * Click handler for rows on the card query screen, where the key is the row's label text and the
 * kind picks one of two behaviours. Kind 0 shows an info dialog for the remaining-amount row. Any
 * other kind opens the add-physical-card screen for the card-number row, seeded with the current
 * search text. Rows whose label does not match do nothing.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.view.View;

import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity;
import com.evsaro.coreapp.R;

public final class CardQueryClickListener implements View.OnClickListener {
    public final int kind;
    public final CardQueryActivity owner;
    public final String key;

    public CardQueryClickListener(CardQueryActivity adapter, String str, int i) {
        this.kind = i;
        this.owner = adapter;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        String key = this.key;
        CardQueryActivity owner = this.owner;
        // Kind 0 is the only explicit case, so a listener built with 1, 5 or any other number
        // takes the card-number path.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                int i = R.string.remaining_amount;
                CardQueryActivity cardQueryActivity = owner;
                // Matching is done against the localized string, so the key must hold the
                // displayed label text, not a resource id.
                if (Intrinsics.areEqual(key, cardQueryActivity.getString(i))) {
                    String string = cardQueryActivity.getString(R.string.info);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = cardQueryActivity.getString(R.string.waiting_amount_info);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // Shows the info title and waiting-amount text with a close action; the empty
                    // strings fill the remaining text arguments.
                    cardQueryActivity.showConfirmDialogWithOptions(string, string2, "", DialogAction.CLOSE, DialogAction.NONE, true, "");
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                int i2 = R.string.card_number;
                CardQueryActivity cardQueryActivity2 = owner;
                if (Intrinsics.areEqual(key, cardQueryActivity2.getString(i2))) {
                    // Whatever is typed in the search view at click time becomes the id passed on.
                    String query = cardQueryActivity2.getBinding().searchView.getQuery().toString();
                    // Only an ActivityRouter can supply the target screen class; with any other
                    // router the click is ignored.
                    if (cardQueryActivity2.getRouter() instanceof ActivityRouter) {
                        Class addCardClass = JvmClassMappingKt.getJavaClass(((ActivityRouter) cardQueryActivity2.getRouter()).addPhysicalCardClass());
                        Intent intent = new Intent(cardQueryActivity2, addCardClass);
                        intent.putExtra("com.evsaro.baseapp.AddPhysicalCardActivity.intent_mifare_id", query);
                        // The query travels as the mifare id extra, with the NFC info flag set to
                        // false for the opened screen.
                        intent.putExtra("com.evsaro.baseapp.AddPhysicalCardActivity.intent_is_nfc_info_enabled", false);
                        cardQueryActivity2.openActivity(intent);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
