/*
 * Handles the two click actions of the card options screen, choosing the behavior by the action
 * code fixed at construction. Action 0 reads the card number from the activity's view model and
 * wraps it in a MifareIdRequest. It then launches a CardRequestCoroutine in the view model's scope
 * on the card state's context. Every other action builds a remove-card confirmation dialog whose
 * message contains the card title and whose confirm callback is a CardOptionsCallback created with
 * code 2.
 */
package unnamed;

import android.view.View;

import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity;
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel;
import com.evsaro.coreapp.R$string;

import java.util.Arrays;

public final class CardOptionsClickListener implements View.OnClickListener {
    /**
     * Only 0 is told apart; every other value, including negatives, takes the remove-card path.
     */
    public final int action;
    public final CardOptionsActivity activity;

    public CardOptionsClickListener(CardOptionsActivity cardOptionsActivity, int i) {
        this.action = i;
        this.activity = cardOptionsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CardOptionsActivity cardOptionsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = CardOptionsActivity.INITIAL_STATE;
                Intrinsics.e0(cardOptionsActivity, "this$0");
                CardOptionsViewModel viewModel = cardOptionsActivity.getViewModel();
                String str = cardOptionsActivity.getViewModel().cardNumber;
                Intrinsics.e0(str, "mifareId");
                MifareIdRequest request = new MifareIdRequest(str);
                CoroutineBuilders.launch(ActivityNavigator.scopeOf(viewModel), viewModel.cardState.getContext(), 0, new CardRequestCoroutine(viewModel, request, null), 2);
                return;
            default:
                int i3 = CardOptionsActivity.INITIAL_STATE;
                Intrinsics.e0(cardOptionsActivity, "this$0");
                String string = cardOptionsActivity.getString(R$string.remove_card);
                Intrinsics.d0(string, "getString(...)");
                String string2 = cardOptionsActivity.getString(R$string.are_you_sure_remove_card);
                Intrinsics.d0(string2, "getString(...)");
                // String.format uses the default locale, and the are_you_sure_remove_card text
                // receives the card title as its single argument, so that text may hold only one
                // argument placeholder.
                String format = String.format(string2, Arrays.copyOf(new Object[]{cardOptionsActivity.getViewModel().cardTitle}, 1));
                Intrinsics.d0(format, "format(...)");
                String string3 = cardOptionsActivity.getString(R$string.yes);
                Intrinsics.d0(string3, "getString(...)");
                // This only shows the dialog with the DEFAULT icon; the removal itself runs in
                // CardOptionsCallback once the user confirms.
                BaseActivity.showConfirmDialog(cardOptionsActivity, string, format, string3, new CardOptionsCallback(cardOptionsActivity, 2), DialogIconProvider.DEFAULT, null, 96);
                return;
        }
    }
}
