package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import com.google.android.material.snackbar.Snackbar

/**
 * Swiping a favourite station row takes it out of the list and offers it back on a snackbar; the
 * "get back" action puts it back at its former position (ClickActionListener2 3); without it, the
 * station is deleted from the favourites (UndoRemoveCallback). Rows are not
 * dragged. The stations' twin of FavouriteRoutesSwipeCallback.
 */
class FavouriteSwipeCallback(
    private val adapter: FavouriteStationsAdapter,
    private val context: Context
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        val stations = adapter.items
        if (stations.isEmpty()) return
        val station = stations[position]
        stations.removeAt(position)
        adapter.notifyItemRangeRemoved(position, 1)
        adapter.notifyItemRangeChanged(position, stations.size)

        val fragment = adapter.fragment as FavouritesFragment
        Snackbar.make(fragment.binding!!.root, context.getString(R.string.wait_for_station_remove_favourite), Snackbar.LENGTH_LONG)
            .setAction(context.getString(R.string.get_back), ClickActionListener2(fragment, position, station, 3))
            .addCallback(UndoRemoveCallback(fragment, station, 1))
            .show()
    }
}
