package unnamed

/**
 * Runs when a fade on the transactions screen ends: 0 (the shimmer faded out, loading is over)
 * fades the list in; 1 (the list faded out while loading) leaves the shimmer on its own.
 */
class TransactionsLayoutCallback(private val binding: ActivitySubsTypeSelectBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) binding.transactionsList.fadeIn()
    }
}
