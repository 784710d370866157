/*
 * Handles two activity callbacks: a chosen money amount and toolbar menu clicks. A money change
 * clears focus from the amount field, hides the soft keyboard, then passes the amount to
 * submitLoadRequest. The report item opens ReportIssueDialog with the load-balance screen code.
 */
package unnamed

import android.content.Context
import android.os.IBinder
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R

class CardLoadBalanceToolbarListener(private val activity: CardLoadBalanceSelectActivity) :
    Toolbar.OnMenuItemClickListener, OnMoneySelectedListener {
    override fun onMoneyChanged(money: String) {
        with(activity) {
            (binding.loadingBalanceAmount.editText)?.let {
                it.clearFocus()
                val token: IBinder = it.windowToken
                val inputManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The token is read from the field itself so the keyboard for that field's window
                // is the one hidden.
                inputManager.hideSoftInputFromWindow(token, 0)
            }
            submitLoadRequest(money)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(activity) {
            when (item.itemId) {
                R.id.report_button -> {
                    val reportDialog = ReportIssueDialog()
                    val screenCode = ScreenCode.LOAD_BALANCE
                    reportDialog.show(supportFragmentManager, screenCode)
                }
            }
        }
        // False is returned for every item, including the report button, so the click is reported
        // as not consumed.
        return false
    }
}
