/*
 * Passes each error event from the card application activity's view model to a StateCollector
 * built with branch 2 and the activity as owner.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationActivity

class CardApplicationStateCollector(
    private val activity: CardApplicationActivity
) {
    suspend fun collect() {
        activity.viewModel.errorEvents.collect(
            StateCollector(
                branchId = 2,
                owner = activity
            )
        )
    }
}
