/*
 * Handles clicks on an AmountSelectDialogFragment, and signalType picks the behaviour. With type 0
 * the dialog's amount text is reduced to its digits and turned into an integer. The dialog then
 * closes, and the card options view model gets an INSERT balance update for that amount. Any other
 * type only dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity;

import java.util.regex.Pattern;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int signalType;
    public final AmountSelectDialogFragment dialog;

    public DialogButtonClickListener(AmountSelectDialogFragment dialog, int action) {
        this.signalType = action;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        switch (signalType) {
            case 0:
                int i = AmountSelectDialogFragment.DEFAULT_INDEX;
                wf4.e0(dialog, "this$0");
                String input = dialog.amountInput.toString();
                // Every run of non-digit characters is removed, so "1,250 $" becomes "1250", and
                // text with no digits leaves an empty string.
                Pattern compile = Pattern.compile("[^0-9]+");
                wf4.d0(compile, "compile(...)");
                wf4.e0(input, "input");
                String replaceAll = compile.matcher(input).replaceAll("");
                wf4.d0(replaceAll, "replaceAll(...)");
                Integer amount = d04.U(replaceAll);
                // If the digit string yields no integer, the click does nothing and the dialog
                // stays open.
                if (amount != null) {
                    CallbackDispatcher callback = dialog.onConfirmClickListener;
                    if (callback == null) {
                        wf4.P0("onConfirmClickListener");
                        throw null;
                    }
                    int intValue = amount.intValue();
                    // The confirm callback must hold the dialog as its first receiver and the
                    // activity as its second, or these casts fail.
                    AmountSelectDialogFragment confirmedDialog = (AmountSelectDialogFragment) callback.firstReceiver;
                    CardOptionsActivity cardOptionsActivity = (CardOptionsActivity) callback.secondReceiver;
                    confirmedDialog.dismiss();
                    cardOptionsActivity.getViewModel().updateBalance(intValue, CoroutineBuilders.CARD_OPTIONS, BalanceAction.INSERT);
                }
                return;
            default:
                int i3 = AmountSelectDialogFragment.DEFAULT_INDEX;
                wf4.e0(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
