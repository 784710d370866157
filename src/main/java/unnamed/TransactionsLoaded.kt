package unnamed

/** The virtual card's transactions were loaded: itemList is what the list shows. */
class TransactionsLoaded(val itemList: List<TransactionItem>) : TransactionsState()
