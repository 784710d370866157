/*
 * Turns a click into one action on MainActivity, chosen by an integer id fixed when the listener
 * is built; the clicked view itself is never read. Most ids open a screen through
 * startSafeActivity, and some of those intents carry list-type extras. Ids 0 and 7 show dialogs
 * instead, and id 8 starts the QR reader through the activity's qrReadResultLauncher so that its
 * result returns there. Any id outside 0 to 9 opens favourites.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesWebViewActivity
import com.evsaro.baseapp.ui.common.favourites.FavouritesActivity
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListType
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListType
import com.evsaro.baseapp.ui.common.settings.SettingsActivity
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.coreapp.R

class MainActivityClickListener(
    private val activity: MainActivity,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            // Id 0 shows the login-required dialog and opens nothing.
            0 -> activity.showLoginRequireDialog()
            1 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, SettingsActivity::class.java)
                )
            }
            2 -> {
                // Ids 2 and 6 both build this same station search intent, using the application
                // context rather than the activity as the intent's context.
                val applicationContext = activity.applicationContext
                activity.router
                activity.startSafeActivity(
                    Intent(applicationContext, SelectableListActivity::class.java).apply {
                        putExtra("selectable_list_type", SelectableListType.StationSearchWithNoFilter)
                    }
                )
            }
            3 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, SmartStationsActivity::class.java)
                )
            }
            4 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, FilterableListActivity::class.java).apply {
                        // Sends FilterableListType.ToWhereIsMyBus with route search as the list
                        // type; the departure branch of id 5 reuses the same two keys.
                        putExtra("filterable_list_to_type", FilterableListType.ToWhereIsMyBus)
                        putExtra("selectable_list_type", SelectableListType.RouteSearchWithNoFilter)
                    }
                )
            }
            5 -> {
                // The cast throws ClassCastException if the application object is not a
                // BaseApplication.
                val app = activity.applicationContext as BaseApplication
                // Only city id 65 gets the web view of departure times; any other id, say 34, gets
                // the filterable list set up for departure search, under the same keys as id 4.
                if (app.selectedCityId == 65) {
                    activity.router
                    activity.startSafeActivity(
                        Intent(activity, DepartureTimesWebViewActivity::class.java)
                    )
                } else {
                    activity.router
                    activity.startSafeActivity(
                        Intent(activity, FilterableListActivity::class.java).apply {
                            putExtra("filterable_list_to_type", FilterableListType.ToDeparture)
                            putExtra("selectable_list_type", SelectableListType.ForDepartureTimeSearch)
                        }
                    )
                }
            }
            6 -> {
                val applicationContext = activity.applicationContext
                activity.router
                activity.startSafeActivity(
                    Intent(applicationContext, SelectableListActivity::class.java).apply {
                        putExtra("selectable_list_type", SelectableListType.StationSearchWithNoFilter)
                    }
                )
            }
            // Warns that a virtual card is required. The positive button goes on as the "create
            // virtual card" tile does.
            7 -> activity.showCustomDialog(
                CustomDialogParams(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.you_must_have_virtual_card),
                    R.drawable.ic_warning,
                    positiveButtonText = activity.getString(R.string.create_virtual_card)
                ),
                { activity.onActionSelected(CardType.VIRTUAL_CARD) }
            )
            8 -> {
                val applicationContext = activity.applicationContext
                activity.router
                val intent = Intent(applicationContext, QrReadActivity::class.java)
                // Started through the activity's registered launcher instead of startSafeActivity,
                // so the QR reader's result reaches that launcher's callback.
                activity.startSafeActivityWithResult(
                    activity.qrReadResultLauncher,
                    intent
                )
            }
            9 -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, TripPlannerActivity::class.java)
                )
            }
            else -> {
                activity.router
                activity.startSafeActivity(
                    Intent(activity, FavouritesActivity::class.java)
                )
            }
        }
    }
}
