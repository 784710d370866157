package unnamed

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationActivity

class CardApplicationStateCollector(
    private val activity: CardApplicationActivity
) {
    suspend fun collect() {
        activity.viewModel.value.errorEvents.collect(
            StateCollector(
                collectorType = 2,
                activity = activity
            )
        )
    }
}
