/*
 * Handles taps on the balance-transaction screen, with the action code given at construction
 * picking one of four branches. Code 0 prepares navigation and opens the card-info screen. Code 1
 * opens the add-physical-card flow, or a login-required dialog when the application holds no user
 * preferences. Code 2 starts a visa check in the background. Any other code submits the typed card
 * number. Every branch reads the activity's view model or binding at click time, so both must be
 * set up before a tap arrives.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionViewModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch

class BalanceTransactionClickListener(activity: BalanceTransactionActivity, action: Int) : View.OnClickListener {

    /**
     * Fixed for the listener's lifetime; only 0, 1 and 2 have their own branches, and every other
     * value, negatives included, falls to the search-submit branch.
     */
    private val action: Int = action
    internal val activity: BalanceTransactionActivity = activity

    override fun onClick(view: View) {
        val activity = this.activity
        when (action) {
            1 -> {
                // Opens the add-card flow for a signed-in user, otherwise asks to sign in
                val mifareId = activity.viewModel.mifareId
                val app = activity.getApplicationContext()
                // The cast throws ClassCastException if the application object is not a
                // BaseApplication.
                val cast = app as BaseApplication
                val pref = cast.userPreferences
                // A null preferences object is the only test for "not signed in" here; no other
                // field of it is checked.
                if (pref == null) {
                    activity.showLoginRequireDialog()
                } else {
                    activity.openAddPhysicalCard(mifareId)
                }
                return
            }
            2 -> {
                val vm: BalanceTransactionViewModel = activity.viewModel
                val scope = vm.viewModelScope
                val context = vm.dispatchers.io()
                // The call is launched and not awaited, so onClick returns at once; the job runs
                // on the IO dispatcher, is cancelled with viewModelScope, and its result is not
                // handled here.
                scope.launch(context) { vm.visaRepository.checkVisa(vm.mifareId) }
                return
            }
            0 -> {
                // Runs before the intent is built, so any state it sets is in place when the
                // card-info screen opens.
                activity.prepareNavigation()
                val c = cardInfoActivityClass().java
                val intent = Intent(activity, c)
                activity.openActivity(intent)
                return
            }
            else -> {
                // Submits the entered card number once it has at least six characters
                val input = activity.binding.cardSearchView.query
                val t = input.toString()
                val len = t.length
                // The length counts every character without trimming: "12345" (5) shows the error,
                // while "123456" or "12345 " (6) is submitted.
                if (len >= 6) {
                    activity.submitMifareId(t)
                    val root5 = activity.binding.nfcReadInfoContainer
                    // The NFC info container is hidden only after a successful submit; a too-short
                    // entry leaves it as it was.
                    ViewUtils.hideView(root5)
                } else {
                    val title = activity.getString(R.string.error)
                    val msg = activity.getString(R.string.please_enter_least_six_card_number)
                    activity.showErrorMessage(title, msg)
                }
                return
            }
        }
    }
}
