package unnamed

import android.content.DialogInterface
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity

/**
 * The "yes" of the card options screen's "remove balance notifier?" dialog (ClickActionListener
 * 4): asks the screen's view model to remove the notifier [notifierId].
 */
class ResetBalanceListener(
    private val activity: CardOptionsActivity,
    private val notifierId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.viewModel.removeBalanceNotifier(notifierId)
    }
}
