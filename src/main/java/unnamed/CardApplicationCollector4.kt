/*
 * Suspends while the owner's result state flow is collected by CardCenterScheduleCollector with
 * kind 0.
 */
package unnamed

class CardApplicationCollector4(private val owner: CardDeliveryInfoFragment) {
	suspend fun collectResult() {
		with(owner) {
			viewModel.resultState.collect(CardCenterScheduleCollector(this, 0))
		}
	}
}
