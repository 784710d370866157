/*
 * Handles a click on one card option by switching on an action id fixed at construction. The three
 * choices are opening the endless card screen for the card, showing an update dialog for it, or
 * sharing its Mifare id as text. The activity and card model are captured once and reused by every
 * branch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evsaro.baseapp.data.models.cards.UserCardModel;
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity;
import com.evsaro.baseapp.ui.common.endless.EndlessCardActivity;

public final class CardOptionsClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final CardOptionsActivity activity;
    public final UserCardModel cardModel;

    public CardOptionsClickListener2(CardOptionsActivity cardOptionsActivity, UserCardModel userCardModel, int i) {
        this.actionId = i;
        this.activity = cardOptionsActivity;
        this.cardModel = userCardModel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        UserCardModel userCardModel = this.cardModel;
        CardOptionsActivity activity = this.activity;
        // Action 0 navigates and 1 opens the update dialog; every other value, not only 2, falls
        // to the share branch.
        switch (i) {
            case 0:
                int i2 = CardOptionsActivity.INITIAL_VALUE;
                NullChecks.checkParameter(activity, "");
                NullChecks.checkParameter(userCardModel, "$cardModel");
                // Options are closed first; the card model then travels to EndlessCardActivity as
                // an intent extra under the endless package key.
                activity.closeOptions();
                ActivityNavigator.navigate(activity, new Intent(activity, CommonUtils3.javaClassOf(ClassReflection.kotlinClassOf(EndlessCardActivity.class))).putExtra("com.evsaro.baseapp.ui.common.endless.intent_user_card_model", userCardModel));
                return;
            case 1:
                int i3 = CardOptionsActivity.INITIAL_VALUE;
                NullChecks.checkParameter(activity, "");
                NullChecks.checkParameter(userCardModel, "$cardModel");
                ScreenViewDialogFragment dialogFragment = new ScreenViewDialogFragment();
                // The helper is set on the dialog before show, so it receives the activity, the
                // card and the dialog itself; "UpdateCardDialog" is the tag the fragment manager
                // stores it under.
                dialogFragment.tempBinding = new CardUpdateHelper(activity, userCardModel, dialogFragment, 0);
                dialogFragment.show(activity.getSupportFragmentManager(), "UpdateCardDialog");
                return;
            default:
                int i4 = CardOptionsActivity.INITIAL_VALUE;
                NullChecks.checkParameter(activity, "");
                NullChecks.checkParameter(userCardModel, "$cardModel");
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", userCardModel.getMifareId());
                shareIntent.setType("text/plain");
                // A null chooser title leaves the system default title; the card's Mifare id is
                // the plain text that gets sent.
                activity.startActivity(Intent.createChooser(shareIntent, null));
                return;
        }
    }
}
