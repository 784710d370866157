/*
 * Sends NOT_LOGGED_IN or LOGGED_IN on the event channel depending on whether preferences hold a
 * user, and sets busy only for a logged-in user.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardquery.CardQueryViewModel

suspend fun CardQueryValidateCoroutine(model: CardQueryViewModel) {
    val loggedInUser = model.userPreferences.user
    if (loggedInUser == null) {
        model.eventChannel.runSuspendingWithValue(CardQueryState.NOT_LOGGED_IN)
    } else {
        model.eventChannel.runSuspendingWithValue(CardQueryState.LOGGED_IN)
        model.busy = true
    }
}
