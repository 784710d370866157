/*
 * Feeds every cards-state value of the activity's view model to a MainOnlyCardObserver built with
 * 3.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity

class MainOnlyCardCollector(
    private val activity: MainOnlyCardActivity
) {
    suspend fun collect() {
        activity.viewModel.cardsState.collect(
            MainOnlyCardObserver(activity, 3)
        )
    }
}
