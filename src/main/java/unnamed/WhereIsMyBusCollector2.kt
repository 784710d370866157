/*
 * Feeds each direction event to a PaymentStateCollector built with 1.
 */
package unnamed

class WhereIsMyBusCollector2(
    private val owner: WhereIsMyBusFragment
) {
    suspend fun collect() {
        owner.viewModel.directionEvents.collect(PaymentStateCollector(owner, 1))
    }
}
