package unnamed

/** The virtual card's transaction list, as the virtual-card transactions screen loads it. */
interface VirtualCardApi {

    /** VirtualCard/GetVirtualCardTransactions: [Success] with the lists, or an [ErrorResult]. */
    suspend fun fetchTransactions(): Result<VirtualCardTransactionResult>
}
