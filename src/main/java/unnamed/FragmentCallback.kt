package unnamed

import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment

/**
 * Runs when the transactions list has faded out because nothing is left to show (kind 13): the
 * "no transaction" icon and text appear in its place.
 */
class FragmentCallback(private val fragment: TransactionsCardFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 13) {
            val binding = fragment.binding ?: return
            binding.iconTransactionNotAvailable.show()
            binding.transactionDataNotAvailable.show()
        }
    }
}
