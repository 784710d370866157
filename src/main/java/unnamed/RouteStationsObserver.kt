package unnamed

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

suspend fun observeRouteStations(owner: RouteStationListFragment) {
    owner.viewModel.stateFlow.collect{ state ->
        when (state) {
            State.Init -> {}
            is State.Success -> {
                val items = state.requestResult
                val routes = items.routes.filter { it.equalsToActivity(owner.requireActivity() as Activity) }
                // Submitting null first empties the adapter, so the new routes replace the old
                // rows instead of being diffed against them. The selection and scroll position
                // also go back to DEFAULT_INDEX.
                owner.getAdapter().submitList(null)
                owner.selectedIndex = RouteStationListFragment.DEFAULT_INDEX
                owner.binding.listRouteStation.smoothScrollToPosition(RouteStationListFragment.DEFAULT_INDEX)
                owner.getAdapter().submitList(routes)
            }
            is State.Error -> {

            }
            is State.Failed -> {
                when (state.requestResult) {
                    is ApiResult.Failed<*> -> {
                        state.requestResult.error?.invoke(owner.requireContext())
                    }
                    is ApiResult.Success -> {

                    }
                }
            }
            State.ScrollToItem -> {
                with(owner) {
                    // With no selection, the first visible row becomes the selection. NO_POSITION
                    // leaves it unchanged, and a non-linear layout manager falls back to
                    // DEFAULT_INDEX.
                    if (selectedIndex == RouteStationListFragment.DEFAULT_INDEX) {
                        val firstVisibleItemPosition =
                            (binding.listRouteStation.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                        if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                            selectedIndex = firstVisibleItemPosition ?: RouteStationListFragment.DEFAULT_INDEX
                        }
                    }
                    // A scroll is still pending near the top, so skip this event rather than
                    // stacking another scroll.
                    if (pendingScroll && firstItemTopOffset < 5) {
                        return@collect
                    }
                    // The target is the row after the selection, e.g. selectedIndex 3 targets row
                    // 4. At the end of the list nothing scrolls.
                    val firstItem = this
                        .getAdapter()
                        .currentList.getOrNull(selectedIndex + 1) ?: return@collect
                    val firstItemIndex = getAdapter()
                        .currentList.indexOfFirst { it.equalsToRoute(firstItem) == true }
                    with(binding.listRouteStation.layoutManager as GridLayoutManager) {
                        // The offset is reset here, so scrollToItem always receives 0.
                        pendingScroll = true
                        firstItemTopOffset = 0
                    }
                    viewModel.scrollToItem(
                        firstItemIndex,
                        firstItemTopOffset,
                        binding.listRouteStation,
                        requireContext()
                    )
                }
            }
        }
    }
}
