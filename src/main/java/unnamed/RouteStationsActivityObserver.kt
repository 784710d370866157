package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

suspend fun observeRouteStationsActivity(activity: RouteStationsActivity) {
    activity.getRouteViewModel().stateFlow.collect { state ->
        when (state) {
            State.Init -> {}
            is State.Success -> {}
            is State.Error -> {}
            is State.Failed -> {
                when (state.requestResult) {
                    is ApiResult.Failed<*> -> {
                        state.requestResult.error?.invoke(activity)
                    }
                    is ApiResult.Success -> {

                    }
                }
            }
            State.ScrollToItem -> {
                // Scroll with given index and offset value to provide smooth transaction

                if (activity.selectedIndex == RouteStationsActivity.NO_RESULT) {
                    val firstVisibleItemPosition =
                        (activity.binding.listRouteStation.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                        activity.selectedIndex =
                            firstVisibleItemPosition ?: RouteStationsActivity.NO_RESULT
                    }
                }

                // Skip this event while a scroll is pending and the offset is under 5.
                if (activity.pendingScroll && activity.firstItemTopOffset < 5) {
                    return@collect
                }

                // The target is the row after the selection. If there is no such row, nothing
                // scrolls.
                val fitstItem = activity
                    .getAdapter()
                    .currentList.getOrNull(activity.selectedIndex + 1) ?: return@collect
                // Only RouteResult rows can match. If none does, the index is -1.
                val firstItemIndex = activity.getAdapter().currentList.indexOfFirst {
                    it is RouteResult && it.equalsToStation(fitstItem)
                }
                (activity.binding.listRouteStation.layoutManager as GridLayoutManager).apply {
                    // The offset is reset here, so scrollToItem always receives 0.
                    activity.pendingScroll = true
                    activity.firstItemTopOffset = 0
                }
                activity.getRouteViewModel().scrollToItem(
                    firstItemIndex,
                    activity.firstItemTopOffset,
                    activity.binding.listRouteStation,
                    activity
                )
            }
        }
    }
}
