package unnamed

/** What the transactions screen shows after a load: the fetched list (TransactionListFetched), a failure message (TransactionListNotFetch) or nothing. */
abstract class TransactionsState
