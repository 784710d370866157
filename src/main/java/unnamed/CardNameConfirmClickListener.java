/*
 * Handles the buttons of a card-naming dialog, with kind choosing the action: kind 0 validates the
 * typed name and, when it is 1 to 10 characters long, dismisses the dialog and passes the name on;
 * any other kind only dismisses the handler's dialog. The handler comes from the dialog's
 * listener, cast to CardOptionsConfirmHandler. That handler's own kind selects either the common
 * or the virtual card options activity. On an invalid name the dialog stays open and the input
 * layout shows a too-long or too-short error.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.evsaro.baseapp.data.models.cards.UserCardModel;
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel;
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity;
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel;
import com.evsaro.coreapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardNameConfirmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the validate-and-rename path, any other value for the
     * plain dismiss path.
     */
    public final int kind;
    public final ScreenViewDialogFragment owner;

    public CardNameConfirmClickListener(ScreenViewDialogFragment screenViewDialogFragment, int i) {
        this.kind = i;
        this.owner = screenViewDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ScreenViewDialogFragment screenViewDialogFragment = this.owner;
        switch (i) {
            case 0: {
                int index = ScreenViewDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(screenViewDialogFragment, "this$0");
                EditText editText = screenViewDialogFragment.getBinding().cardNameLayout.getEditText();
                boolean valid = true;
                // Reads the current text of the layout's EditText; a layout without an EditText
                // does not throw here.
                String name = String.valueOf(editText != null ? editText.getText() : null);
                // Clears any error left from an earlier tap before validating again, so a
                // corrected name does not keep the old message.
                screenViewDialogFragment.getBinding().cardNameLayout.setErrorEnabled(false);
                screenViewDialogFragment.getBinding().cardNameLayout.setError("");
                // An empty name or one longer than ten characters fails here.
                if (name.length() <= 0 || name.length() > 10) {
                    valid = false;
                }
                if (valid) {
                    // The name dialog is dismissed before the handler runs; each handler branch
                    // then also dismisses the handler's own dialog.
                    screenViewDialogFragment.dismiss();
                    DialogActionListener listener = screenViewDialogFragment.getListener();
                    // The dialog's listener must be set; it throws if it was never set.
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onConfirmClickListener");
                        throw null;
                    }
                    // Any other DialogActionListener implementation fails this cast with
                    // ClassCastException; the handler's kind, dialog, card and activity fields
                    // drive the branches below.
                    CardOptionsConfirmHandler handler = (CardOptionsConfirmHandler) listener;
                    int handlerKind = handler.kind;
                    DialogFragment dialog = handler.dialog;
                    Parcelable card = handler.card;
                    BaseActivity host = handler.activity;
                    switch (handlerKind) {
                        // Common card options: shows loading, then asks the view model to rename
                        // the given UserCardModel to the validated name, then dismisses the
                        // handler's dialog.
                        case 0: {
                            CardOptionsActivity activity = (CardOptionsActivity) host;
                            activity.showLoading();
                            CardOptionsViewModel model = activity.getViewModel();
                            UserCardModel userCardModel = (UserCardModel) card;
                            Intrinsics.checkNotNullParameter(userCardModel, "userCardModel");
                            model.renameCard(userCardModel, name);
                            dialog.dismiss();
                            break;
                        }
                        // Any handler kind other than 0 targets the virtual card options activity;
                        // the card is only cast and null-checked, and updateCard receives just the
                        // name.
                        default: {
                            com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity activity = (com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity) host;
                            activity.showLoading();
                            com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel model = activity.getViewModel();
                            UserCardListModel userCardListModel = (UserCardListModel) card;
                            Intrinsics.checkNotNullParameter(userCardListModel, "userCardModel");
                            model.updateCard(name);
                            dialog.dismiss();
                            break;
                        }
                    }
                    return;
                } else {
                    // Names over ten characters get the too-long message; the only other failing
                    // case, an empty name, gets the too-short message. Example: 11 characters
                    // gives too long, 0 gives too short.
                    if (name.length() > 10) {
                        screenViewDialogFragment.getBinding().cardNameLayout.setErrorEnabled(true);
                        screenViewDialogFragment.getBinding().cardNameLayout.setError(screenViewDialogFragment.getString(R.string.card_name_too_long));
                    } else {
                        screenViewDialogFragment.getBinding().cardNameLayout.setErrorEnabled(true);
                        screenViewDialogFragment.getBinding().cardNameLayout.setError(screenViewDialogFragment.getString(R.string.card_name_too_small));
                    }
                    return;
                }
            }
            // No validation here: both handler kinds just dismiss the handler's dialog, and this
            // branch does not call dismiss on the name dialog itself.
            default: {
                int index = ScreenViewDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(screenViewDialogFragment, "this$0");
                DialogActionListener listener = screenViewDialogFragment.getListener();
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onConfirmClickListener");
                    throw null;
                }
                CardOptionsConfirmHandler handler = (CardOptionsConfirmHandler) listener;
                int handlerKind = handler.kind;
                DialogFragment dialog = handler.dialog;
                switch (handlerKind) {
                    case 0:
                        dialog.dismiss();
                        break;
                    default:
                        dialog.dismiss();
                        break;
                }
                return;
            }
        }
    }
}
