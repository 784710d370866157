package unnamed

import com.evsaro.virtualcard.models.VirtualCard

/** The virtual card's backend calls and local store, as VirtualCardRepository implements them. */
interface VirtualCardDataSource {

    /** VirtualCard/CheckSellingVirtualCardSuitability: whether the user may buy this card type. */
    suspend fun checkSellingSuitability(request: CardTypeRequest): Result<Boolean?>

    /** VirtualCard/CheckUserVirtualCard: the user's virtual card, if any. */
    suspend fun fetchUserCard(): Result<CheckUserVirtualCardResult>

    /** VirtualCard/CheckBalance: the server's balance and counters for the stored card. */
    suspend fun syncBalance(card: VirtualCard): Result<VirtualCard?>

    /** VirtualCard/CreateVirtualCardToken unless enough valid tokens are stored. */
    suspend fun fetchTokens(value: String)

    /** The stored card, refreshed from the server, or the user's card from the server. */
    suspend fun loadCard(cardTypeId: Int): Result<VirtualCard?>

    /** VirtualCard/VirtualCardParameters. */
    suspend fun fetchParameters(): Result<VirtualCardItem>

    /** VirtualCard/VirtualCardParametersList: the card types on sale. */
    suspend fun fetchParametersList(): Result<List<VirtualCardItem>>

    /** One unused token, taken out of the store (refilled from the server when needed). */
    suspend fun fetchLatestToken(value: String): Result<VirtualCardToken?>

    /** VirtualCard/GetVirtualCardTransactions. */
    suspend fun fetchTransactions(): Result<VirtualCardTransactionResult>

    /** VirtualCard/QrValidation: pays a merchant QR from the virtual card. */
    suspend fun validateQr(request: QrValidationRequest): Result<QrValidationResponse?>

    /** VirtualCard/InsertPaymentTransaction for one stored pass. */
    suspend fun sendTransaction(transaction: VirtualCardTransaction, request: VirtualCardPaymentTransactionRequest)

    /** VirtualCard/InsertPaymentTransactionList for the unsent passes. */
    suspend fun sendTransactionList(request: VirtualCardPaymentTransactionListRequest)
}
