package unnamed

/**
 * One top-up ("LoadTransactions") of a virtual card's transaction list (VirtualCardTransactionResult).
 * No caller reads its fields.
 */
class LoadTransactionModel
