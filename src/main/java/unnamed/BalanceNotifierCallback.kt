package unnamed

import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierActivity

/** The balance notifier screen's fetch error dialog (kind 1): closing it fetches the reminder again. */
class BalanceNotifierCallback(private val activity: BalanceNotifierActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.viewModel.getBalanceNotifier()
    }
}
