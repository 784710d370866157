package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import com.google.android.material.snackbar.Snackbar

/**
 * Swiping a favourite route row takes it out of the list and offers it back on a snackbar; the
 * "get back" action puts it back at its former position (ClickActionListener2 2); without it, the
 * route is deleted from the favourites (UndoRemoveCallback). Rows are not dragged.
 */
class FavouriteRoutesSwipeCallback(
    private val adapter: FavouriteRoutesAdapter,
    private val context: Context
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        val routes = adapter.items
        // An empty route list skips both the removal and the snackbar.
        if (routes.isEmpty()) return
        val route = routes[position]
        routes.removeAt(position)
        // Rows after the removed one move up one place, so they are redrawn from there on.
        adapter.notifyItemRangeRemoved(position, 1)
        adapter.notifyItemRangeChanged(position, routes.size)

        val fragment = adapter.fragment as FavouriteRoutesFragment
        Snackbar.make(fragment.binding!!.root, context.getString(R.string.wait_for_route_removal), Snackbar.LENGTH_LONG)
            .setAction(context.getString(R.string.get_back), ClickActionListener2(fragment, position, route, 2))
            .addCallback(UndoRemoveCallback(fragment, route, 0))
            .show()
    }
}
