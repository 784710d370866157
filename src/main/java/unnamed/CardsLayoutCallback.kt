package unnamed

/** Runs when the card fragment's shimmer has faded out (kind 0): the transactions list fades in. */
class CardsLayoutCallback(private val binding: RouteMapBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) binding.transactionsList.fadeIn()
    }
}
