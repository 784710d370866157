package unnamed

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.data.models.payment.codedefinition.CodeDefinitionRequestModel

/**
 * The backend calls that screens make through [ApiRepository]: cards, payments, card applications,
 * dealers, feedback and reports. Each returns [Success] with the data or an error result.
 */
interface CardInfoRepository : FinancialRepositoryContract {
    suspend fun getCardInfo(query: String): Result<Any?>
    suspend fun getUserCardList(): Result<Any?>
    suspend fun addNewCard(cardCode: String, cardTitle: String, isDefault: Boolean): Result<Any?>
    suspend fun getQrTicketTypes(): Result<Any?>
    suspend fun createTransaction(request: CreateTransactionRequest): Result<Any?>
    suspend fun sendFeedbackForm(request: FeedbackFormRequest): Result<Any?>
    suspend fun verifyPassword(password: String): Result<Any?>
    suspend fun getPaymentCodeDefinition(request: CodeDefinitionRequestModel): Result<Any?>
    suspend fun getUserCardTransactions(mifareId: String): Result<Any?>
    suspend fun getUserActiveQrTickets(): Result<Any?>
    suspend fun getUserPassiveQrTickets(): Result<Any?>
    suspend fun getTopUpCommission(): Result<Any?>
    suspend fun checkTopUpLimit(mifareId: String): Result<Any?>
    suspend fun createTransactionGuest(request: CreateTransactionGuestRequest): Result<Any?>
    suspend fun getUserPastContacts(): Result<Any?>
    suspend fun sendLostStuffNotification(request: LostAndFoundRequest): Result<Any?>
    suspend fun getCardApplicationCenterQuery(): Result<Any?>
    suspend fun getCardApplicationCardTypes(): Result<Any?>
    suspend fun getCardApplicationQuery(request: ApplicationQueryRequest): Result<Any?>
    suspend fun getCardApplicationDeliveryDateTime(request: CardApplicationDateTimeRequest): Result<Any?>
    suspend fun getCardApplicationDeliveryDate(request: CardApplicationDateRequest): Result<Any?>
    suspend fun createCardApplication(request: CreateCardApplicationRequest): Result<Any?>
    suspend fun getDealerTypes(): Result<Any?>
    suspend fun getDealers(): Result<Any?>
    suspend fun getLoadingAmountParameter(request: LoadingAmountParameterRequest): Result<Any?>
    suspend fun getCommissionByBalance(request: TransactionCommissionRequest): Result<Any?>
    suspend fun initiateLowBalanceNotifier(request: BalanceNotifierRequest): Result<Any?>
    suspend fun checkBalanceNotifier(request: CheckBalanceNotifierRequest): Result<Any?>
    suspend fun getRecurringPaymentOrder(orderId: String): Result<Any?>
    suspend fun getRouteSchedule(request: RouteScheduleRequest): Result<Any?>
    suspend fun checkCardSubscription(request: CheckCardSubsRequest): Result<Any?>
    suspend fun createRecurringPaymentOrder(request: CreateRecurringPaymentOrderRequest): Result<Any?>
    suspend fun updateRecurringPaymentOrder(request: UpdateRecurringPaymentOrderRequest): Result<Any?>
    suspend fun deleteRecurringPaymentOrder(request: DeleteRecurringPaymentOrderRequest): Result<Any?>

    /**
     * The top-up amount limits, or null when they could not be read: the lowest and highest amount
     * of the commission bands (TopUpCommission), the highest capped by the city's top-up limit
     * (CheckTopupLimitByCityCode for [cityCode]) when that can be read. The commission is the
     * first band's.
     */
    suspend fun getCardLoadParameters(cityCode: String): TopUpCommissionResult? {
        val bands = ((getTopUpCommission() as? Success<*>)?.data as? List<*>)?.filterIsInstance<TopUpCommissionResult>()
        if (bands.isNullOrEmpty()) return null
        val cityLimit = ((checkTopUpLimit(cityCode) as? Success<*>)?.data as? CheckTopUpLimitResult)?.limit?.toDouble()
        val maxAmount = bands.maxOf { it.maxAmount }
        return TopUpCommissionResult(bands[0].commission, bands.minOf { it.minAmount }, if (cityLimit == null) maxAmount else minOf(maxAmount, cityLimit))
    }

    /** The card's balance, read from its card info (CardInfo). */
    suspend fun getCardBalance(model: UniqMifareIdModel): Result<Double?> =
        when (val result = getCardInfo(model.mifareId)) {
            is ApiResult.Success -> Success((result.data as? CardInfoResult)?.balance)
            else -> ErrorResult(result.errorMessage, IllegalStateException(result.errorMessage))
        }

    /** Whether the card has a low-balance notifier for this device's messaging [token]. */
    suspend fun isBalanceNotifierEnabled(mifareId: String, token: String): Boolean =
        (checkBalanceNotifier(CheckBalanceNotifierRequest(mifareId, token)) as? ApiResult.Success<*>)?.data != null
}

/** The account's financial transactions and the user's issue reports. */
interface FinancialRepositoryContract {
    suspend fun getFinancialTransactions(request: FinancialTransactionsRequest): Result<Any?>
    suspend fun createReceiptTransaction(request: CreateReceiptTransactionRequest): Result<Any?>
    suspend fun insertScreenIssue(request: InsertScreenIssueRequest): Result<Any?>
    suspend fun getScreenIssueByUserId(): Result<Any?>
}
