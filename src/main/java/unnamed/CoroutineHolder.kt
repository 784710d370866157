package unnamed

/**
 * Told the transaction filter the user chose in MoreTransactionFilterBottomSheet (the transactions
 * screens' callback dispatcher, strategy 13 for the card screen, any other for the virtual card's).
 */
interface CoroutineHolder
