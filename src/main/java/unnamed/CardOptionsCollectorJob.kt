/*
 * Collects the view model's UI events into a CardOptionsCollector created with kind 1.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity

suspend fun cardOptionsCollectorJob(activity: CardOptionsActivity) {
    activity.viewModel.uiEvents.collect(CardOptionsCollector(activity, 1))
}
