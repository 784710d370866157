/*
 * Observer for a FavouritesFragment, where kind picks the payload: kind 0 expects the station
 * list, any other kind expects a FeedbackMessage. A list update stores the list on the fragment
 * and shows it in the recycler view. The first update builds the adapter, layout manager and swipe
 * helper; later updates refill the existing adapter. Feedback results are passed to
 * fragment.renderState.
 */
package unnamed

import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as DragTouchHelper
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel as FavouriteStation1
import unnamed.FavouriteStationsAdapter as FavouriteStationsAdapter2
import unnamed.RequestStatus as FavouriteStationsState

class FavouriteStationsObserver(private val fragment: FavouritesFragment, private val kind: Int) :
    (Any) -> Unit {

    override fun invoke(obj: Any) {
        when (kind) {
            // Updated list of favourite stations
            0 -> {
                // The fragment's binding must be non-null when this runs, or the !! calls below
                // throw.
                fragment.stationList = obj as List<FavouriteStation1>?

                with(fragment.binding!!.recyclerView) {
                    // A list always makes the recycler visible and hides the error container, even
                    // when the list is empty.
                    if (fragment.binding!!.recyclerView.isGone)
                        fragment.binding!!.recyclerView.isGone = false
                    fragment.binding!!.errorInfoContainer.isGone = true

                    // Setup runs only while no FavouriteStationsAdapter is attached, so later
                    // updates do not attach a second swipe helper.
                    if (adapter !is FavouriteStationsAdapter2) {
                        // obj must be an ArrayList here, not just any List, or this cast throws
                        // ClassCastException.
                        val adapter = FavouriteStationsAdapter2(obj as ArrayList<FavouriteStation1>, fragment, fragment)
                        layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                        this.adapter = adapter
                        DragTouchHelper(
                            FavouriteSwipeCallback(adapter, fragment.requireContext())).attachToRecyclerView(this)
                    }
                    else {
                        val favouriteAdapter = adapter as FavouriteStationsAdapter2
                        favouriteAdapter.items.let {
                            it.clear()
                            it.addAll(obj)
                        }
                        // The whole list is redrawn because the new contents are not compared with
                        // the old.
                        favouriteAdapter.notifyDataSetChanged()
                    }
                }
            }
            // Result of a request; loading states are ignored
            else -> {
                // A payload that is not a FeedbackMessage fails this cast with ClassCastException.
                obj as FeedbackMessage?
                if (obj is FormSentSuccess)
                    fragment.renderState(obj.message as FavouriteStationsState)
                else if (obj is ErrorResult2)
                    fragment.renderState(obj.message as FavouriteStationsState)
            }
        }
    }
}
