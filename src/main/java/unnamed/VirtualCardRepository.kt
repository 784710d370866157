/*
 * Wraps the virtual card server API and a local dao behind ProfileRepository, turning each
 * Retrofit response into Success or ErrorResult. loadCard prefers the stored card and refreshes it
 * through syncBalance. With no stored card it asks the server whether the user has one, then
 * builds a blank card for syncBalance to fill and save. Tokens are fetched in batches that replace
 * the local set, and fetchLatestToken consumes them one at a time. syncTransactions sends queued
 * offline transactions as one batch, then deletes the rows the server took. clearAll and
 * deleteTokenRecord need DatabaseImpl.database set first.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.sell.SomeThingWentWrong
import com.evsaro.database.DatabaseImpl
import com.evsaro.virtualcard.models.VirtualCard
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.UninitializedPropertyAccessException

abstract class VirtualCardRepository(val api: AppApiService, val dao: VirtualCardDao) :
    ProfileRepository {

    /**
     * No replay and a one-slot buffer with DROP_OLDEST, so tryEmit never fails and a newer value
     * replaces an undelivered one.
     */
    val cardsFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    val stateB = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    override suspend fun checkSellingSuitability(request: CardTypeRequest): Result<Boolean?> {
        val response = api.checkSellingVirtualCardSuitability(request).awaitResponse()
        val body = response.body()
        // Only the body's own statusCode is checked, not the HTTP status; a null body yields
        // ErrorResult with empty code and message.
        if (body?.statusCode == 200 && (body.result != null)) {
            return Success(
                body.result!!,
            )
        }

        val error = Throwable(body?.message ?: "")
        return ErrorResult(
            body?.messageCode ?: "",
            error,
        )
    }

    override suspend fun fetchUserCard(): Result<CheckUserVirtualCardResult> {
        val response = api.checkUserVirtualCard().awaitResponse()
        val body = response.body()
        when {
            // Success needs both an HTTP 2xx and a non-null virtualCard, but returns the whole
            // result object.
            response.isSuccessful && body?.result?.virtualCard != null -> return Success(
                body.result!!,
            )
        }

        return ErrorResult(
            "",
            Throwable(body?.message ?: ""),
        )
    }

    override suspend fun syncBalance(card: VirtualCard): Result<VirtualCard?> {
        val call =
            api.checkVirtualCardBalance(
                CheckBalanceRequest(
                    card.balance,
                    card.cardCounter,
                    card.paymentCounter,
                    card.loadCounter,
                    card.cardType,
                    card.mifareId,
                ),
            ).awaitResponse()
        val body = call.body()
        val result = body?.result
        when {
            // The server's answer is applied only when its cardCounter is not behind the local
            // one. For example, local 5 and server 5 or 6 updates and saves the card, while server
            // 4, or a null body, takes the error path.
            result != null && result.cardCounter >= card.cardCounter -> {
                card.balance = result.cardBalance
                card.loadCounter = result.loadCounter
                card.paymentCounter = result.paymentCounter
                // The server names the card's mifareId virtualCardId (the request sends it as uuid).
                card.mifareId = result.virtualCardId
                card.cardCounter = result.cardCounter
                card.loadCounter = result.loadCounter
                // Persists the updated card, which is how loadCard's blank card becomes the stored
                // card that later calls find first.
                dao.insertVirtualCard(card)
                return Success(
                    card,
                )
            }
            else -> {
                // push pending offline transactions before reporting the failure
                syncTransactions()
                return ErrorResult(
                    "",
                    Throwable(call.body()?.message ?: ""),
                )
            }
        }
    }


    /**
     * Keeps a local stock of tokens and returns nothing; callers see only the dao's new contents.
     */
    override suspend fun fetchTokens(value: String) {
        val tokenCount = tokenCount()
        val token = dao.getFirstToken()

        val isTokenValid = token?.let { t ->
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale("TR-tr"))

            // A date that fails to parse becomes 0, which is never later than now, so the token
            // counts as expired and a refetch follows.
            val time = try {
                df.parse(t.validityEndDate)!!.time
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            time > Calendar.getInstance().time.time
        } ?: false

        when {

            // The network is skipped only with at least three stored tokens and an unexpired first
            // token. For example, two valid tokens still trigger a refetch.
            tokenCount >= 3 && isTokenValid -> {
                return
            }
            else -> {
                val response = api.getVirtualCardToken(VirtualCardTokenRequest(value))
                    .awaitResponse()

                when {
                    // An empty or missing token list leaves the stored tokens and pass key as they
                    // were.
                    !response.body()?.getResult()?.virtualCardTokens.isNullOrEmpty() -> {
                        // deleteAll runs before the inserts, so the new batch replaces the old set
                        // rather than adding to it.
                        dao.deleteAll()
                        savePassKey(response.body()!!.getResult()!!.passKey)
                        response.body()!!.getResult()!!.virtualCardTokens!!.forEach {
                            dao.insertToken(
                                it,
                            )
                        }
                    }
                }
                return
            }
        }
    }

    override suspend fun loadCard(cardTypeId: Int): Result<VirtualCard?> {
        // A stored card is always refreshed through syncBalance, so the server lookup below runs
        // only when nothing is stored.
        val storedCard = firstVirtualCard()
        if (storedCard != null) {
            return syncBalance(
                storedCard,
            )
        }

        when (val cardFromApi = fetchUserCard()) {
            is ErrorResult -> return cardFromApi
            is Success -> {
                val t = cardFromApi.value
                when {
                    // isHaveStatus false means no card on the server; clearAll then wipes every
                    // table and the caller gets Success(null).
                    t.isHaveStatus -> {
                        // Zeroed counters mean any server cardCounter passes syncBalance's check
                        // (0 or more), so the first sync always fills this card.
                        val cardFromDb = VirtualCard("", 0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L)
                        cardFromDb.cardType = cardTypeId
                        cardFromDb.mifareId = t.virtualCard?.mifareId ?: ""
                        when (val syncedCard = syncBalance(
                            cardFromDb,
                        )) {
                            else -> return syncedCard
                        }
                    }
                    else -> {
                        clearAll()
                        return Success(
                            null,
                        )
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override suspend fun fetchParameters(): Result<VirtualCardItem> {
        val response = api.getVirtualCardParameters()
            .awaitResponse()
        val body = response.body()
        return when (val parametersDTO = body?.result) {
            // With no result, the message falls back to the HTTP reason phrase when the body
            // carries none.
            null -> ErrorResult(
                "",
                Throwable(
                    response.body()?.message
                        ?: response.message(),
                ),
            )
            else -> Success(
                parametersDTO,
            )
        }
    }

    override suspend fun fetchParametersList(): Result<List<VirtualCardItem>> {
        val response = api.getVirtualCardParametersList()
            .awaitResponse()
        val body = response.body()
        return when {
            // An empty list counts as failure here, unlike fetchVirtualCards, which returns an
            // empty list as Success.
            !body?.result.isNullOrEmpty() -> Success(
                response.body()?.result!!,
            )
            else -> ErrorResult(
                "",
                Throwable(
                    response.body()?.message ?: "",
                ),
            )
        }
    }

    /**
     * Hands out one token and removes it from storage, so each call gives a different token.
     */
    override suspend fun fetchLatestToken(value: String): Result<VirtualCardToken?> {
        val token = dao.getFirstToken()
        // Only the first token's end date is checked. There is no minimum count as in fetchTokens,
        // so a single valid token is used without a refetch.
        val isTokenValid = token?.let { t ->
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale("TR-tr"))

            val time = try {
                df.parse(t.validityEndDate)!!.time
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            time > Calendar.getInstance().time.time
        } ?: false

        return when {
            token != null && isTokenValid -> {
                // The record goes through DatabaseImpl's sync dao, which throws if the database is
                // not initialized.
                deleteTokenRecord(
                    token,
                )
                Success(
                    token,
                )
            }
            else -> {
                val response = api.getVirtualCardToken(VirtualCardTokenRequest(value))
                    .awaitResponse()
                when {
                    !response.body()?.getResult()?.virtualCardTokens.isNullOrEmpty() -> {
                        dao.deleteAll()
                        savePassKey(response.body()!!.getResult()!!.passKey)
                        response.body()!!.getResult()!!.virtualCardTokens!!.forEach {
                            dao.insertToken(
                                it,
                            )
                        }
                        // The first token after the replace is consumed at once. If getFirstToken
                        // finds none, the result is Success(null).
                        val curToken = dao.getFirstToken()
                        when (curToken) {
                            null -> {}
                            else -> {
                                deleteTokenRecord(
                                    curToken,
                                )
                            }
                        }
                        Success(
                            curToken,
                        )
                    }
                    else -> {
                        ErrorResult(
                            "",
                            Throwable(
                                response.body()?.getMessage() ?: "",
                            ),
                        )
                    }
                }
            }
        }
    }

    override suspend fun fetchTransactions(): Result<VirtualCardTransactionResult> {
        val transactionList: VirtualCardTransactionResult?

        val response = api.getVirtualCardPaymentTransactions()
            .awaitResponse()
        when {
            response.body()?.result != null -> {
                transactionList = response.body()?.result
                // A result with both lists null or empty is reported as ErrorResult, using the
                // body's message.
                if (!transactionList!!.loadTransactions.isNullOrEmpty() || !transactionList.paymentTransactions.isNullOrEmpty()) {
                    return Success(
                        transactionList,
                    )
                }
            }
        }

        return ErrorResult(
            "",
            Throwable(
                response.body()?.message ?: "",
            ),
        )
    }

    override suspend fun validateQr(request: QrValidationRequest): Result<QrValidationResponse?> {
        val error: String
        val response =
            api.qrValidation(request)
                .awaitResponse()
        val error2 = response.body()?.result?.content?.resultMessage
        error = response.body()?.message ?: ""
        return when {
            // Success needs a body, result and content, resultType 1 and statusCode 200. On
            // failure the code is the body message and the Throwable carries content's
            // resultMessage, which may be null.
            response.body() == null || response.body()?.result == null || response.body()?.result?.content == null || response.body()?.result?.content?.resultType != 1 || response.body()?.statusCode != 200 -> {
                ErrorResult(
                    error,
                    Throwable(
                        error2,
                    ),
                )
            }
            else -> {
                // Returns the whole response body, not just its content.
                Success(
                    response.body()!!,
                )
            }
        }
    }

    override suspend fun sendTransaction(
        transaction: VirtualCardTransaction,
        request: VirtualCardPaymentTransactionRequest,
    ) {
        val response = api.sendVirtualCardPaymentTransaction(request)
            .awaitResponse()

        when {
            // The local row is marked only when the server echoes this request's token id as
            // disableTicketId; any other answer leaves it unchanged.
            response.isSuccessful && response.body()?.statusCode == 200 && response.body() != null && response.body()?.result != null && response.body()?.result?.disableTicketId == request.getTokenId() -> {
                dao.updateStatus(
                    transaction.recId,
                )
            }
            else -> return
        }

        return
    }

    override suspend fun sendTransactionList(request: VirtualCardPaymentTransactionListRequest) {
        val vktl: VirtualCardTransactionList?

        val response = api.sendVirtualCardPaymentTransactionList(request)
            .awaitResponse()
        when {
            // A missing body, result or transaction list ends quietly, so the caller cannot tell
            // that nothing was marked.
            response.body() == null || response.body()?.result == null || response.body()
                ?.result
                ?.transactions == null -> {
                return
            }
            else -> {
                vktl = response.body()?.result
                // Each returned disableTicketId is passed to updateStatus. Only these rows stop
                // counting as unsynced, which syncTransactions relies on afterwards.
                vktl?.transactions?.forEach { t ->
                    dao.updateStatus(
                        t.disableTicketId,
                    )
                }
            }
        }

        return
    }

    fun tokenCount(): Int {
        // Counts every stored token, expired or not.
        return dao.getTokens().size
    }

    fun firstVirtualCard(): VirtualCard? {
        return dao.getFirstVirtualCard()
    }

    fun clearAll() {
        when {
            // Goes through DatabaseImpl rather than dao, so it clears all tables of that database,
            // cards included.
            DatabaseImpl.database == null -> {
                throw UninitializedPropertyAccessException("VirtualCardDatabase not initialized. If you use VirtualCardDatabase, you should init VirtualCardDatabase with initDatabase method in Application class")
            }
            else -> return DatabaseImpl.database!!.clearAllTables()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when DatabaseImpl.database is null, instead of
     * doing nothing.
     */
    fun deleteTokenRecord(t: VirtualCardToken) {
        when {
            DatabaseImpl.database == null -> {
                throw UninitializedPropertyAccessException("VirtualCardDatabase not initialized. If you use VirtualCardDatabase, you should init VirtualCardDatabase with initDatabase method in Application class")
            }
            else -> return DatabaseImpl.database!!.getSyncDao().deleteByRecId(t.id)
        }
    }

    /**
     * Called by syncBalance whenever a balance sync fails. It returns Unit in both branches,
     * because sendTransactionList returns nothing.
     */
    override suspend fun syncTransactions(): Any {

        val trs = dao.getUnsyncedTransactions()
        when {
            trs.isNotEmpty() -> {
                val payds = ArrayList<VirtualCardPaymentTransactionRequest>()
                // Each pending row is removed by tokenId once the batch is sent and the row is no
                // longer unsynced.
                trs.forEach {
                    // Every unsynced row is sent in one list request, not one request per
                    // transaction.
                    payds.add(it.toPaymentTransaction())
                }
                val sent = sendTransactionList(
                    VirtualCardPaymentTransactionListRequest(payds),
                )
                // For example, with rows A, B and C sent and the server returning A and B, only C
                // is still unsynced. A and B are then deleted and C stays for the next call.
                val stillUnsynced = dao.getUnsyncedTransactions().map { it.tokenId }
                trs.filter { it.tokenId !in stillUnsynced }.forEach {
                    dao.deleteTransactionsByTokenId(it.tokenId)
                }
                return sent
            }
            else -> return Unit
        }
    }

    /**
     * Reads the dao on every access; nothing is cached in the repository.
     */
    override val virtualCard: VirtualCard?
        get() = firstVirtualCard()

    override fun getCachedPass(): VirtualCard? = firstVirtualCard()

    override suspend fun getVirtualCard(cardTypeId: Int): Result<VirtualCard?> = loadCard(cardTypeId)

    override suspend fun fetchCard(): Result<CheckUserVirtualCardResult> = fetchUserCard()

    override suspend fun sendQrValidation(request: QrValidationRequest): Result<QrValidationResponse?> = validateQr(request)

    /**
     * getTokenId and getQrData both consume a token through fetchLatestToken.
     */
    override suspend fun getTokenId(value: String): Result<VirtualCardToken?> = fetchLatestToken(value)

    override suspend fun getQrData(guid: String): Result<VirtualCardToken?> = fetchLatestToken(guid)

    /**
     * Tops up the token stock only; see fetchTokens for when it reaches the network.
     */
    override suspend fun syncPass(guid: String) = fetchTokens(guid)

    /**
     * Reloads with the stored card's type, or 0 when nothing is stored. In that case loadCard uses
     * the server lookup and a new card gets type 0.
     */
    override suspend fun refreshPass(): Result<VirtualCard?> = loadCard(firstVirtualCard()?.cardType ?: 0)

    override suspend fun refresh(): Result<VirtualCard?> = refreshPass()

    /**
     * Like clearAll, this throws when the database is not initialized.
     */
    override suspend fun clearVirtualCards() = clearAll()

    override suspend fun loadProfile(): Result<GetVirtualCardPhoneResult> {
        val response = api.getVirtualCardPhoto().awaitResponse()
        val result = response.body()?.result
        // With no result, the message falls back to the HTTP reason phrase.
        return if (result != null) Success(result)
        else ErrorResult("", Throwable(response.body()?.message ?: response.message()))
    }

    /**
     * A cold flow: each collection runs refreshPass once and emits its single result, whatever the
     * coordinates.
     */
    override fun getVirtualCardsAt(lat: String, lng: String): Flow<Result<VirtualCard?>> = flow {
        emit(refreshPass())
    }

    /** A failed request (no network, server down) counts as not connected. */
    override suspend fun isConnected(): Boolean =
        runCatching { api.getVirtualCardParameters().awaitResponse().isSuccessful }.getOrDefault(false)

    /** The card types on sale, as [insertVirtualCards] last kept them. */
    var virtualCardItems: List<VirtualCardItem> = emptyList()

    /**
     * Returns the raw response without checking it. Network errors from awaitResponse propagate to
     * the caller.
     */
    override suspend fun allVirtualCardsQuery(): retrofit2.Response<VirtualCardParametersResponse2>? =
        api.getVirtualCardParametersList().awaitResponse()

    /**
     * The card types on sale, fetched anew: [Success] with the list, or [ErrorResult] when there is
     * no answer or the answer is not a success.
     */
    suspend fun fetchVirtualCards(): ApiResult<List<VirtualCardItem>> {
        // takeIf turns a non-2xx response into null, so that case and a missing body both give
        // ErrorResult.
        val cards = allVirtualCardsQuery()?.takeIf { it.isSuccessful }?.body()?.result
        return if (cards != null) Success(cards) else ErrorResult(SomeThingWentWrong())
    }

    /**
     * Keeps the list in memory only, replacing the previous one; nothing is written to the dao.
     */
    override suspend fun insertVirtualCards(items: List<VirtualCardItem>) {
        virtualCardItems = items
    }

    // No Masterpass merchant is chosen on the sell screen (the payment screen picks the bank), so
    // the order goes without one.
    override suspend fun sellVirtualCard(item: VirtualCardItem): retrofit2.Response<SellVirtualCardOrderResponse>? =
        api.sellVirtualCardOrder(SellVirtualCardRequest("", item.cardType ?: 0)).awaitResponse()
}
