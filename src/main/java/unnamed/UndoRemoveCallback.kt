package unnamed

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.google.android.material.snackbar.Snackbar

/**
 * The favourites' removal snackbar's callback (TaskRunnable 6): once the snackbar goes without its
 * "get back" action, the removed favourite is deleted from the database. [kind] 0 is a route of
 * FavouriteRoutesFragment, any other a station of FavouritesFragment.
 */
class UndoRemoveCallback(private val fragment: BaseFragment, private val item: Any, private val kind: Int) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        if (event == DISMISS_EVENT_ACTION) return
        when (kind) {
            0 -> (fragment as FavouriteRoutesFragment).viewModel.removeFavouriteRoute((item as RouteCodeResult).getCode())
            else -> (fragment as FavouritesFragment).viewModel.removeFavouriteStation((item as ActiveStationModel).stationId)
        }
    }
}
