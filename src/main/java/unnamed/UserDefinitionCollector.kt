package unnamed

import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity

/** Hands the user definition view model's states to StateCollector (branch 6) until cancelled. */
suspend fun UserDefinitionCollector(activity: UserDefinitionActivity) {
    activity.viewModel.events.collect(StateCollector(activity, 6))
}
