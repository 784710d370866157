/*
 * Collects the view model's events, handing each value to a StateCollector built from the activity
 * and 6.
 */
package unnamed

import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity

suspend fun collectUserDefinition(activity: UserDefinitionActivity) {
    val flowCollector = StateCollector(activity, 6)
    activity.viewModel.events.collect(flowCollector)
}
