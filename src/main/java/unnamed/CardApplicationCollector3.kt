/*
 * Collects the view model's error events into a StateCollector built with code 3.
 */
package unnamed

internal class CardApplicationCollector3(private val owner: CardApplicationFragment) {

    suspend operator fun invoke() {
        owner.viewModel.errorEvents.collect(StateCollector(owner, 3))
    }
}
