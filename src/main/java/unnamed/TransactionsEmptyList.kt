package unnamed

/** The transactions screen's list after filtering: [data] may be empty (nothing matches). */
class TransactionsEmptyList(val data: List<TransactionItem>) : TransactionsState()
