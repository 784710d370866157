/*
 * Collects the fragment's view-model event flow until cancelled and never returns normally.
 */
package unnamed

suspend fun ChangePhoneCollector2(activity: ChangePhoneFragment): Nothing =
    activity.viewModel.eventFlow.collect(PhoneChangeFlowCollector(activity, 1))
