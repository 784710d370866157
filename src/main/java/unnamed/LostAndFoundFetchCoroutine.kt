/*
 * Builds a coroutine block that sends a lost-and-found notification. It emits ErrorFeedback show
 * true first, then FormSent on success or the error's localized message on failure.
 */
package unnamed

import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundViewModel
import kotlinx.coroutines.CoroutineScope

fun LostAndFoundFetchCoroutine(
    model: LostAndFoundViewModel,
    lostAndFoundRequest: LostAndFoundRequest
): suspend CoroutineScope.() -> Unit = {
    model.events.emit(ErrorFeedback(show = true))

    when (val result = model.savedStateHandle.sendLostStuffNotification(lostAndFoundRequest)) {
        is ApiSuccess -> {
            // The result event is emitted before the feedback is hidden, in both branches.
            model.events.emit(FormSentSuccess(FormSent))
            model.events.emit(ErrorFeedback(show = false))
        }
        is ApiError -> {
            model.events.emit(ErrorResult2(ErrorMessage(result.error.localizedMessage ?: "")))
            model.events.emit(ErrorFeedback(show = false))
        }
        else -> {}
    }
}
