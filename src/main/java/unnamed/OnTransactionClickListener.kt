package unnamed

/**
 * What a financial transaction row's clicks act on (OrderNumberClickListener): the screen that
 * lists the rows, whose view model asks for a receipt.
 */
class OnTransactionClickListener(val fragment: FinancialTransactionsFragment)
