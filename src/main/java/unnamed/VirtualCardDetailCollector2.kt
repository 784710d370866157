/*
 * Runs the view model's state through runSuspendingWithFlag with the flag false.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailViewModel

internal suspend fun VirtualCardDetailViewModel.`collectState`() {
	state.runSuspendingWithFlag(false)
}
