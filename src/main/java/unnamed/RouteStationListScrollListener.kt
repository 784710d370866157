package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the bus finder button while the station list is dragged and shows it again when the list
 * rests; a button that was already hidden stays hidden.
 */
class RouteStationListScrollListener(private val binding: RouteMapBinding) : RecyclerView.OnScrollListener() {
    private var hiddenByScroll = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val icon = binding.imageViewBusFinderIcon
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && icon.visibility == View.VISIBLE) {
            icon.hide()
            hiddenByScroll = true
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && hiddenByScroll) {
            icon.show()
            hiddenByScroll = false
        }
    }
}
