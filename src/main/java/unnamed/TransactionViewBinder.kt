package unnamed

/**
 * Runs when the virtual card's transactions list has faded out because the filter left nothing
 * (kind 21): the "no transaction" icon and text appear in its place.
 */
class TransactionViewBinder(private val fragment: VirtualTranCardFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 21) {
            val binding = fragment.binding ?: return
            binding.iconTransactionNotAvailable.show()
            binding.transactionDataNotAvailable.show()
        }
    }
}
