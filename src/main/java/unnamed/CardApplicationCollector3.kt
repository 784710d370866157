package unnamed

internal class CardApplicationCollector3(private val owner: CardApplicationOwner) {

    suspend operator fun invoke() {
        // Every error event is handed to StateCollector with kind 3.
        owner.viewModel.value.errorEvents.collect(StateCollector(owner, 3))
    }
}
