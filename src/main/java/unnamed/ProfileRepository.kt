package unnamed

import com.evsaro.virtualcard.models.VirtualCard
import kotlinx.coroutines.flow.Flow

/**
 * The virtual card's backend calls and local store, as VirtualCardRepository implements them.
 * The DI component hands one VirtualCardService to the parameters typed ProfileRepository,
 * PassRepository, PassViewModelBase and VirtualCardRepository.
 */
interface ProfileRepository {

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

    /** The stored card, if any (the cached pass). */
    val virtualCard: VirtualCard?

    /** The stored card, if any. */
    fun getCachedPass(): VirtualCard?

    /** [loadCard] for this card type. */
    suspend fun getVirtualCard(cardTypeId: Int): Result<VirtualCard?>

    /** [fetchUserCard]. */
    suspend fun fetchCard(): Result<CheckUserVirtualCardResult>

    /** [validateQr]. */
    suspend fun sendQrValidation(request: QrValidationRequest): Result<QrValidationResponse?>

    /** [fetchLatestToken]: the token whose QR value the QR screen shows. */
    suspend fun getTokenId(value: String): Result<VirtualCardToken?>

    /** [fetchLatestToken]: the token whose QR value goes to the watch. */
    suspend fun getQrData(guid: String): Result<VirtualCardToken?>

    /** [fetchTokens] for this device's guid. */
    suspend fun syncPass(guid: String)

    /** The stored card refreshed from the server ([loadCard] for its type). */
    suspend fun refreshPass(): Result<VirtualCard?>

    /** [refreshPass], as the profile screen calls it. */
    suspend fun refresh(): Result<VirtualCard?>

    /** Wipes the stored card, tokens and passes (on logout or a terminated session). */
    suspend fun clearVirtualCards()

    /** VirtualCard/GetVirtualCardPhoto: the user's photo for the profile screen. */
    suspend fun loadProfile(): Result<GetVirtualCardPhoneResult>

    /**
     * The stored card refreshed from the server, as the splash starts it with the last known
     * position; no virtual-card call takes a position, so [lat] and [lng] are not sent.
     */
    fun getVirtualCardsAt(lat: String, lng: String): Flow<Result<VirtualCard?>>

    /** [sendTransactionList] for the unsent passes, which leave the store as they are sent. */
    suspend fun syncTransactions(): Any

    /** Whether the server answers a virtual-card call (the connection error screen's check). */
    suspend fun isConnected(): Boolean

    /** VirtualCard/VirtualCardParametersList as it comes: the card types on sale. */
    suspend fun allVirtualCardsQuery(): retrofit2.Response<VirtualCardParametersResponse2>?

    /** Keeps the card types on sale that [allVirtualCardsQuery] brought. */
    suspend fun insertVirtualCards(items: List<VirtualCardItem>)

    /** Payment/SellVirtualCardOrder for this card type, as it comes. */
    suspend fun sellVirtualCard(item: VirtualCardItem): retrofit2.Response<SellVirtualCardOrderResponse>?
}
