/*
 * Observer for FavouriteRoutesFragment, where the index decides what the value means. Index 0
 * receives the route list. It shows the recycler and hides the empty state. On first use it builds
 * the adapter, layout manager and swipe helper; later it refills the existing adapter. Any other
 * index receives a RequestStatus, and only the no-favourite-routes error changes the screen. A
 * stored preference flag lets the favourites animation run once, the first time more than two
 * routes arrive.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch

public class FavouriteRoutesListObserver(
    private val fragment: FavouriteRoutesFragment,
    private val index:Int
) : (Any) -> Unit {

    public override fun invoke(value:Any){
        with(fragment) {
            when {
                // Any non-zero index expects a RequestStatus. Only NO_FAVOURITE_ROUTES swaps the
                // list for the empty state; other statuses are ignored.
                index != 0 -> {
                    when(val message = value as RequestStatus){
                        is ErrorStatus -> {
                            when(message.error){
                                FavouriteMessages.NO_FAVOURITE_ROUTES -> {
                                    binding!!.favouriteRoutesRecycler.gone()
                                    binding!!.emptyState.visible()
                                    binding!!.emptyText.text = getString(R.string.favourite_routes_not_found)
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
                else -> {
                    // The adapter is built from this list cast to ArrayList, so the emitted list
                    // must be one or that cast throws.
                    val routesList = value as List<RouteCodeResult>
                    binding!!.favouriteRoutesRecycler.run {
                        if(visibility == View.GONE) visible()
                        binding!!.emptyState.gone()
                        // Setup runs only while no FavouriteRoutesAdapter is installed. Later
                        // emissions just replace its items, so the swipe helper is never attached
                        // twice.
                        if(adapter !is FavouriteRoutesAdapter){
                            val adapter = FavouriteRoutesAdapter(
                                routesList as ArrayList<RouteCodeResult>,
                                fragment,
                                fragment
                            )
                            layoutManager = LinearLayoutManager(requireContext())
                            this.adapter = adapter
                            ItemTouchHelper(FavouriteRoutesSwipeCallback(adapter,requireContext())).attachToRecyclerView(this)
                        }
                        else{
                            (adapter as FavouriteRoutesAdapter).let {
                                it.items.clear()
                                it.items.addAll(routesList)
                                it.notifyDataSetChanged()
                            }
                        }
                    }
                    // Example: three routes with the flag unset launch the animation and then
                    // store true, so every later list, whatever its size, skips it.
                    if(routesList.size > 2 && !(baseActivity!!.appPref as CityCodeStore).preferences.getPreferences().getBoolean("show_favorites_animation",false)) {
                        lifecycleScope.launch(block = FavouriteRoutesAnimator(fragment))
                        (baseActivity!!.appPref as CityCodeStore).preferences.putBoolean("show_favorites_animation",true)
                    }
                }
            }
        }
    }
}
