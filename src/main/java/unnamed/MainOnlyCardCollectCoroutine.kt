package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity

/** Coroutine body: collects the selected card state into [MainOnlyCardObserver]. */
internal suspend fun collectMainOnlyCards(activity: MainOnlyCardActivity) {
    // Each state is passed on in order. This suspends until the flow ends or the caller is
    // cancelled.
    activity.viewModel.selectedCardState.collect(
        MainOnlyCardObserver(activity, 0)
    )
}
