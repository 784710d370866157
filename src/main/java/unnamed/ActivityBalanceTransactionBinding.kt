package unnamed

/** The name CardInfoUpdater gives the balance transaction screen's binding (balance_transaction). */
typealias ActivityBalanceTransactionBinding = BalanceTransactionBinding
