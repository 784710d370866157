package unnamed

import com.evsaro.baseapp.ui.virtual.verification.UpdateVerificationActivity

/**
 * Collects the verification events of the activity's view model.
 */
suspend fun VerificationCollector(activity: UpdateVerificationActivity) {
    // collect returns only when the flow completes or this coroutine is cancelled.
    activity.viewModel.verificationEvents.collect(ScreenStateCollector(activity, 0))
}
