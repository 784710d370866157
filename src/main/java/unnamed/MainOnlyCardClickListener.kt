/*
 * Turns a click into one action on MainOnlyCardActivity, chosen by an integer id fixed at
 * construction; the clicked view is not read. Most ids open a screen with startSafeActivity, while
 * ids 5 and 7 first check whether the application holds user preferences. The profile screen and
 * the QR reader go through result launchers the activity owns, so their results return to it. Any
 * id outside 0 to 8 opens the QR reader.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import com.evsaro.baseapp.ui.common.feedback.FeedbackActivity
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.baseapp.ui.common.settings.SettingsActivity
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.coreapp.R

class MainOnlyCardClickListener(
    private val activity: MainOnlyCardActivity,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            // Id 0 only warns that a virtual card is needed. The positive button goes on as the
            // "create virtual card" tile does.
            0 -> activity.showCustomDialog(
                CustomDialogParams(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.you_must_have_virtual_card),
                    R.drawable.ic_warning,
                    positiveButtonText = activity.getString(R.string.create_virtual_card)
                ),
                { activity.onActionSelected(CardType.VIRTUAL_CARD) }
            )
            // Id 1 shows the login-required dialog whether or not preferences exist.
            1 -> activity.showLoginRequireDialog()
            2 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, TripPlannerActivity::class.java)
                )
            }
            3 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, FeedbackActivity::class.java)
                )
            }
            4 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, SettingsActivity::class.java)
                )
            }
            5 -> {
                // With no user preferences the user goes to the login screen. With preferences
                // present, the profile screen opens through userLogoutResultLauncher, whose
                // callback on the activity receives that screen's result.
                if ((activity.applicationContext as BaseApplication).userPreferences == null) {
                    activity.navigateToLogin()
                } else {
                    val launcher = activity.userLogoutResultLauncher
                    activity.router
                    activity.startSafeActivityWithResultOfClass(
                        launcher,
                        ProfileActivity::class.java
                    )
                }
            }
            6 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, DealerCentersActivity::class.java)
                )
            }
            7 -> {
                // Same check as id 5 but with a different fallback: without preferences only the
                // login-required dialog appears, and the card list opens only when preferences
                // exist.
                if ((activity.applicationContext as BaseApplication).userPreferences == null) {
                    activity.showLoginRequireDialog()
                } else {
                    activity.router
                    activity.startSafeActivity(
                        Intent(activity, CardListActivity::class.java)
                    )
                }
            }
            8 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, BalanceTransactionActivity::class.java)
                )
            }
            else -> {
                // Reached by ids 9 and above and by negatives; as id 8 does in the main screen
                // listener, it hands the QR intent to qrReadResultLauncher.
                val applicationContext = activity.applicationContext
                activity.router
                val intent = Intent(applicationContext, QrReadActivity::class.java)
                activity.startSafeActivityWithResult(
                    activity.qrReadResultLauncher,
                    intent
                )
            }
        }
    }
}
