/*
 * Dialog button handler whose kind decides how the stored target is used. Kind 0 treats the target
 * as the card options screen and starts deleting its selected card. Kinds 1 and 2 finish the main
 * or card-only main screen, and any other kind finishes the activity held by a finish action. The
 * target must have the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.evsaro.baseapp.data.models.cards.UserCardModel;
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity;
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel;
import com.evsaro.baseapp.ui.virtual.main.MainActivity;
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener{
    public final int kind;
    public final Object target;

    public DialogClickListener2(Object obj,int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                CardOptionsActivity activity = (CardOptionsActivity) target;
                int i1 = CardOptionsActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The loading view and loading task start before the user and card checks, so they
                // run even when nothing is deleted.
                activity.showLoading();
                CardOptionsViewModel model = activity.getViewModel();
                CoroutineLauncher.launch(ActivityNavigator.getViewModelScope(model), null, 0, new CardDeleteLoadingTask(model, null), 3);
                UserInfo user = ((UserRepositoryImpl) model.userRepository).getUser();
                // Deletion proceeds only when the repository returns a user and the view model has
                // a selected card; otherwise the handler just returns.
                if (user != null) {
                    UserCardModel card = (UserCardModel) model.selectedCard.getValue();
                    if (card != null) {
                        if (Integer.valueOf(user.getId()) != null) {
                            // The delete task runs on the IO dispatcher from the view model's
                            // dispatchers, inside the view model's scope.
                            CoroutineLauncher.launch(ActivityNavigator.getViewModelScope(model), model.dispatchers.io(), 0, new CardDeleteTask(model, card, null), 2);
                        } else {
                            CoroutineLauncher.launch(ActivityNavigator.getViewModelScope(model), null, 0, new CardDeleteErrorTask(model, null), 3);
                        }
                    }
                }
                return;
            }
            case 1: {
                Activity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                Activity activity = (MainOnlyCardActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                FinishActivityAction action = (FinishActivityAction) target;
                int n = FinishActivityAction.NO_RESULT;
                // Finishes whichever activity the action holds; the action itself is not
                // null-checked.
                action.activity.finish();
                return;
            }
        }
    }
}
