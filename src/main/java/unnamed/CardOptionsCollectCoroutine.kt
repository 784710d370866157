/*
 * Hands each notification from the view model's flow to a StateCollector bound to this activity.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsActivity

suspend fun CardOptionsActivity.CardOptionsCollectCoroutine() {
    val cardOptionsNotificationsCollector = StateCollector(this@CardOptionsCollectCoroutine, 5)
    viewModel.notifications.collect(cardOptionsNotificationsCollector)
}
