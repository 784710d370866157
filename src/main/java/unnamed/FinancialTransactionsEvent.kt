package unnamed

/** What the financial transactions screen is told besides the loading flag. */
sealed class FinancialTransactionsEvent {
    data class ShowError(val message: String) : FinancialTransactionsEvent()

    /** The receipt of a transaction, at the server's [url]. */
    data class ShowReceipt(val url: String) : FinancialTransactionsEvent()
}
