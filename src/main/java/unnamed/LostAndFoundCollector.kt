/*
 * Maps each view-model event to the activity's viewState for as long as the calling coroutine
 * collects.
 */
package unnamed

import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity

internal suspend fun LostAndFoundActivity.collectEvents() = viewModel.eventFlow.collect {
    when (it) {
        is LostAndFoundSubmitted -> {
            // A submission changes the state only while the pending request is REQ_TYPE_LOST_SUB;
            // otherwise the event is dropped.
            if (pendingRequest == REQ_TYPE_LOST_SUB) {
                viewState = LostAndFoundState.SubmitError(it.error.orEmpty())
            }
        }
        is LostAndFoundItemsLoaded -> viewState = LostAndFoundState.ItemList(
            it.value,

            rtn = this
        )
        LostAndFoundListError -> viewState = LostAndFoundState.ListError
        LostAndFoundAppliedForRefundSubmitted -> {
            viewState = LostAndFoundState.Empty
        }
    }
}
