/*
 * Wraps each AppApiService call in a suspend method that awaits the Retrofit response and turns it
 * into a Result. That Result is one of three things: a Success with the payload, a Success(null)
 * for an accepted but empty answer, or an error from getErrorResult or ErrorResult3. Methods
 * differ in what decides success (HTTP 200, isSuccessful, isSuccessResponse, the body's own
 * statusCode, or just a non-null result) and in whether an empty result counts as success. The
 * helpers at the end return kotlin.Result through runCatching and reuse getUserCardList and
 * setBalanceNotifier. Only the api is held, so calls keep no state between them and need no order.
 */
package unnamed

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.data.models.payment.codedefinition.CodeDefinitionRequestModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import retrofit2.awaitResponse

/**
 * awaitResponse throws when the request cannot complete, and the overrides catch nothing, so such
 * exceptions reach their callers; only the runCatching helpers at the end turn them into a failed
 * kotlin.Result.
 */
class ApiRepository2(val api: AppApiService) : CardInfoRepository,
    FinancialRepositoryContract {
    /**
     * Only the first match is returned: a 200 with three results gives results[0]. A 200 with a
     * null or empty list gives Success(null). Any other code gives getErrorResult, even when a
     * body arrived.
     */
    override suspend fun getCardInfo(query: String): Result<Any?> {
        val response = api.getCardInfo(CardInfoRequest(query)).awaitResponse()
        // This is null when the body itself is missing, so a 200 with no body is treated like an
        // empty result.
        val cardInfoResults = response.body()?.cardInfoResults
        return if (response.code() == 200 && cardInfoResults.isNullOrEmpty())
            Success(null)
        else if (response.code() == 200 && !cardInfoResults.isNullOrEmpty())
            cardInfoResults[0].toSuccess()
        else
            response.getErrorResult()
    }

    override suspend fun getUserCardList(): Result<Any?> {
        val response = api.getUserCardList().awaitResponse()
        // Boolean sorts false before true, so descending puts default cards first, and the stable
        // sort keeps server order among equals: [A(false), B(true), C(false)] becomes [B, A, C]. A
        // missing body or result goes to getErrorResult whatever the HTTP code.
        return response.body()?.result?.let { data ->
            data.sortedByDescending { it.isDefault }.toSuccess()
        } ?: response.getErrorResult()
    }

    override suspend fun addNewCard(cardCode: String, cardTitle: String, isDefault: Boolean): Result<Any?> {
        val response = api.addNewCard(AddUserCardRequest(cardCode, cardTitle, isDefault)).awaitResponse()
        // Only the first element is read. When that element or its status is null, the inner let
        // yields null and the elvis falls through to getErrorResult.
        return response.body()?.result?.let {
            it[0]?.status?.let {
                // Status strings map one-to-one to AddCardResultType, and any other string,
                // including a different case such as "added", becomes UNKNOWN.
                val resultType = when (it) {
                    "ADDED" -> AddCardResultType.ADDED
                    "NEED_CONFIRM" -> AddCardResultType.NEED_CONFIRM
                    "UPDATED" -> AddCardResultType.UPDATED
                    "REMOVED" -> AddCardResultType.REMOVED
                    "INTERRUPTED" -> AddCardResultType.INTERRUPTED
                    else -> AddCardResultType.UNKNOWN
                }
                // Here `it` is the status string, so the first item's message is read again
                // through response.body(); a null message becomes "".
                Success(resultType, "${response.body()?.result?.get(0)?.message ?: ""}")
            }
        } ?: response.getErrorResult()
    }

    override suspend fun getQrTicketTypes(): Result<Any?> {
        val response = api.getQrTicketTypes().awaitResponse()
        // Only the result is returned; a missing body or result goes to getErrorResult.
        return response.body()?.result?.let {
            it.toSuccess()
        } ?: response.getErrorResult()
    }

    override suspend fun createTransaction(request: CreateTransactionRequest): Result<Any?> {
        val response = api.createTransaction(request).awaitResponse()
        // On success the whole body is kept, not just its result. A body with a null result
        // becomes ErrorResult3 carrying the body's message, and only a missing body reaches
        // getErrorResult.
        return response.body()?.let {
            if (it.result != null)
                Success(it)
            else
                ErrorResult3(Throwable(it.message))
        } ?: response.getErrorResult()
    }

    override suspend fun sendFeedbackForm(request: FeedbackFormRequest): Result<Any?> {
        val response = api.sendFeedbackForm(request).awaitResponse()
        // Success is decided by the body's statusCode, not the HTTP code. A body with any other
        // statusCode goes to getErrorResult, and a missing body gives ErrorResult3 with a
        // Throwable that has no message.
        return response.body()?.let {
            if (it.statusCode == 200)
                Success(it)
            else
                response.getErrorResult()
        } ?: ErrorResult3(Throwable())
    }

    override suspend fun verifyPassword(password: String): Result<Any?> {
        val response = api.passwordVerification(PasswordVerificationRequest(password)).awaitResponse()
        // Only the body's result is returned; a missing body or result goes to getErrorResult.
        return response.body()?.result?.toSuccess() ?: response.getErrorResult()
    }

    override suspend fun getPaymentCodeDefinition(request: CodeDefinitionRequestModel): Result<Any?> {
        val response = api.getPaymentCodeDefinition(request).awaitResponse()
        // The whole body is returned here rather than a result field inside it.
        return response.body()?.toSuccess() ?: response.getErrorResult()
    }

    override suspend fun getUserCardTransactions(mifareId: String): Result<Any?> {
        val response = api.getUserCardTransactions(UserCardTransactionRequest(mifareId)).awaitResponse()
        // This uses a plain let, not ?.let. A failed call gives its error; a null result and an
        // empty list give Success(null).
        return response.body()?.result.let { transactionList ->
            if (!response.isSuccessResponse())
                response.getErrorResult()
            else if (transactionList.isNullOrEmpty())
                Success(null)
            else if (transactionList.isNotEmpty())
                transactionList.toSuccess()
            else
                response.getErrorResult()
        }
    }

    override suspend fun getUserActiveQrTickets(): Result<Any?> {
        val response = api.getUserActiveQrTickets().awaitResponse()
        // Only the result is returned; a missing body or result goes to getErrorResult.
        return response.body()?.result?.toSuccess() ?: response.getErrorResult()
    }

    override suspend fun getUserPassiveQrTickets(): Result<Any?> {
        val response = api.getUserPassiveQrTickets().awaitResponse()
        // Same handling as getUserActiveQrTickets, for the passive tickets call.
        return response.body()?.result?.toSuccess() ?: response.getErrorResult()
    }

    override suspend fun getTopUpCommission(): Result<Any?> {
        val response = api.getTopUpCommission().awaitResponse()
        // Same handling as getUserCardTransactions: a failed call gives its error, an empty result
        // Success(null).
        return response.body()?.result.let {
            if (!response.isSuccessResponse())
                response.getErrorResult()
            else if (it.isNullOrEmpty())
                Success(null)
            else if (it.isNotEmpty())
                it.toSuccess()
            else
                response.getErrorResult()
        }
    }

    override suspend fun checkTopUpLimit(mifareId: String): Result<Any?> {
        val response = api.checkTopUpLimit(mifareId).awaitResponse()
        // This follows getTopUpCommission but returns only the first element: a list of two limits
        // yields limits[0]. The mifareId goes to the api as is, not wrapped in a request object.
        return response.body()?.result.let {
            if (!response.isSuccessResponse())
                response.getErrorResult()
            else if (it.isNullOrEmpty())
                Success(null)
            else if (it.isNotEmpty())
                it[0].toSuccess()
            else
                response.getErrorResult()
        }
    }

    override suspend fun getFinancialTransactions(request: FinancialTransactionsRequest): Result<Any?> {
        val response = api.financialTransactions(request).awaitResponse()
        // A missing body or result goes to getErrorResult; an empty list still counts as Success.
        return response.body()?.result?.let { items ->
            items.toSuccess()
        } ?: response.getErrorResult()
    }

    override suspend fun createTransactionGuest(request: CreateTransactionGuestRequest): Result<Any?> {
        val response = api.createTransactionGuest(request).awaitResponse()
        // Same handling as createTransaction: the whole body on success, the body's message in
        // ErrorResult3 when result is null.
        return response.body()?.let {
            if (it.result != null)
                Success(it)
            else
                ErrorResult3(Throwable(it.message))
        } ?: response.getErrorResult()
    }

    override suspend fun getUserPastContacts(): Result<Any?> {
        val response = api.getUserPastContacts().awaitResponse()
        // Same statusCode-based check as sendFeedbackForm.
        return response.body()?.let {
            if (it.statusCode == 200)
                Success(it)
            else
                response.getErrorResult()
        } ?: ErrorResult3(Throwable())
    }


    override suspend fun sendLostStuffNotification(request: LostAndFoundRequest): Result<Any?> {
        val response = api.sendLostStuffNotification(request).awaitResponse()
        // This needs both a 2xx HTTP code and a body statusCode of 200. A failing HTTP code, a
        // missing body or any other statusCode all go to getErrorResult, and Success holds the
        // whole body.
        return if (response.isSuccessful) {
            response.body()?.let {
                if (it.statusCode == 200 && response.body() != null)
                    Success(response.body())
                else
                    response.getErrorResult()
            } ?: response.getErrorResult()
        } else
            response.getErrorResult()
    }

    override suspend fun insertScreenIssue(request: InsertScreenIssueRequest): Result<Any?> {
        val response = api.insertScreenIssue(request).awaitResponse()
        // Same statusCode-based check as sendFeedbackForm.
        return response.body()?.let {
            if (it.statusCode == 200)
                Success(it)
            else
                response.getErrorResult()
        } ?: ErrorResult3(Throwable())
    }

    override suspend fun getScreenIssueByUserId(): Result<Any?> {
        val response = api.getScreenIssueByUserId().awaitResponse()
        return response.body()?.let {
            if (it.statusCode == 200)
                // orEmpty turns a null result into an empty list, so Success here never holds
                // null.
                Success(it.result.orEmpty())
            else
                response.getErrorResult()
        } ?: ErrorResult3(Throwable())
    }

    override suspend fun getCardApplicationCenterQuery(): Result<Any?> {
        val response = api.getCardApplicationCenterQuery().awaitResponse()
        // An empty list counts as failure here, unlike getDealerTypes. Errors come from
        // toThrowable in ErrorResult3 rather than getErrorResult. The == true check rules out a
        // null body or result, so the !! that follows holds.
        return if (response.isSuccessResponse() && response.body()?.result?.isNotEmpty() == true)
            response.body()?.result!!.toSuccess()
        else
            ErrorResult3(response.toThrowable())
    }

    override suspend fun getCardApplicationCardTypes(): Result<Any?> {
        val response = api.getCardApplicationCardTypes().awaitResponse()
        // Same rule as getCardApplicationCenterQuery: a non-empty result is required, otherwise
        // ErrorResult3 from toThrowable.
        return if (response.isSuccessResponse() && response.body()?.result?.isNotEmpty() == true)
            response.body()?.result!!.toSuccess()
        else
            ErrorResult3(response.toThrowable())
    }

    override suspend fun getCardApplicationQuery(request: ApplicationQueryRequest): Result<Any?> {
        val response = api.getCardApplicationQuery(request).awaitResponse()
        return if (response.isSuccessResponse() && response.body()?.result?.isNotEmpty() == true)
            // distinct drops repeated entries by equals and keeps the first of each, so [a, b, a]
            // becomes [a, b].
            response.body()?.result!!.distinct().toSuccess()
        else
            ErrorResult3(response.toThrowable())
    }

    override suspend fun getCardApplicationDeliveryDateTime(request: CardApplicationDateTimeRequest): Result<Any?> {
        val response = api.getCardApplicationDeliveryDateTime(request).awaitResponse()
        // Same non-empty rule as the other card application lookups.
        return if (response.isSuccessResponse() && response.body()?.result?.isNotEmpty() == true)
            response.body()?.result!!.toSuccess()
        else
            ErrorResult3(response.toThrowable())
    }

    override suspend fun getCardApplicationDeliveryDate(request: CardApplicationDateRequest): Result<Any?> {
        val response = api.getCardApplicationDeliveryDate(request).awaitResponse()
        // Same non-empty rule as the other card application lookups.
        return if (response.isSuccessResponse() && response.body()?.result?.isNotEmpty() == true)
            response.body()?.result!!.toSuccess()
        else
            ErrorResult3(response.toThrowable())
    }

    override suspend fun createCardApplication(request: CreateCardApplicationRequest): Result<Any?> {
        val response = api.createCardApplication(request).awaitResponse()
        // Only the response status is checked, so a successful response with no body or no
        // createCardApplicationResult still reaches toSuccess with null.
        return if (response.isSuccessResponse())
            response.body()?.createCardApplicationResult.toSuccess()
        else
            ErrorResult3(response.toThrowable())
    }

    override suspend fun getDealerTypes(): Result<Any?> {
        val response = api.getDealerTypes().awaitResponse()
        // A 2xx with a null or empty result gives Success(null), a 2xx with items gives the list,
        // and any other code gives getErrorResult.
        return if (response.isSuccessful && response.body()?.result.isNullOrEmpty()) {
            Success(null)
        } else if (response.isSuccessful && response.body()?.result?.isNotEmpty() == true) {
            response.body()!!.result!!.toSuccess()
        } else response.getErrorResult()
    }

    override suspend fun getDealers(): Result<Any?> {
        val response = api.getDealers().awaitResponse()
        // Unlike getDealerTypes, the empty case passes the null or empty list itself into Success.
        return if (response.isSuccessful && response.body()?.result.isNullOrEmpty()) {
            Success(response.body()?.result)
        } else if (response.isSuccessful && response.body()?.result?.isNotEmpty() == true) {
            response.body()!!.result!!.toSuccess()
        } else response.getErrorResult()
    }

    override suspend fun getLoadingAmountParameter(request: LoadingAmountParameterRequest): Result<Any?> {
        val response = api.getLoadingAmountParameter(request).awaitResponse()
        // The HTTP status is not read here: any response whose body has no result, or an empty
        // one, yields Success(null), and a non-empty result yields the list.
        return response.body()?.result.let {
            if (it.isNullOrEmpty())
                Success(null)
            else if (it.isNotEmpty())
                it.toSuccess()
            else
                response.getErrorResult()
        }
    }

    override suspend fun getCommissionByBalance(request: TransactionCommissionRequest): Result<Any?> {
        val response = api.getCommissionByBalance(request).awaitResponse()
        // A 2xx with a body returns the whole body, not its result; anything else goes to
        // getErrorResult.
        return if (response.isSuccessful && response.body() != null) {
            response.body().toSuccess()
        } else {
            response.getErrorResult()
        }
    }

    override suspend fun initiateLowBalanceNotifier(request: BalanceNotifierRequest): Result<Any?> {
        val response = api.initiateLowBalanceNotifier(request).awaitResponse()
        // This needs a 2xx code and a body statusCode of 200; the body's result is then returned.
        return if (response.isSuccessful && response.body()?.statusCode == 200 && response.body() != null) {
            response.body()!!.result!!.toSuccess()
        } else {
            response.getErrorResult()
        }
    }

    override suspend fun checkBalanceNotifier(request: CheckBalanceNotifierRequest): Result<Any?> {
        val response = api.checkBalanceNotifier(request).awaitResponse()
        // A 2xx with a body returns checkBalanceNotifierResult, which may itself be null.
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!.checkBalanceNotifierResult.toSuccess()
        } else
            response.getErrorResult()
    }


    override suspend fun getRecurringPaymentOrder(orderId: String): Result<Any?> {
        val response = api.getRecurringPaymentOrder(orderId).awaitResponse()
        // A 2xx without a result gives Success(null); only a non-2xx code reaches getErrorResult.
        return if (response.isSuccessful && response.body()?.result != null) {
            response.body()!!.result.toSuccess()
        } else if (response.isSuccessful)
            Success(null)
        else
            response.getErrorResult()
    }

    override suspend fun createReceiptTransaction(request: CreateReceiptTransactionRequest): Result<Any?> {
        val response = api.createReceiptTransaction(request).awaitResponse()
        // A missing body or result goes to getErrorResult.
        return response.body()?.result?.let {
            it.toSuccess()
        } ?: response.getErrorResult()
    }

    override suspend fun getRouteSchedule(request: RouteScheduleRequest): Result<Any?> {
        val response = api.getRouteSchedule(request).awaitResponse()
        // Only code 200 exactly counts, so a 201 or 204 goes to getErrorResult even though
        // isSuccessful would accept it.
        return if (response.code() == 200 && response.body()?.result != null) {
            response.body()!!.result.toSuccess()
        } else {
            response.getErrorResult()
        }
    }

    override suspend fun checkCardSubscription(request: CheckCardSubsRequest): Result<Any?> {
        val response = api.checkCardSubscription(request).awaitResponse()
        // Only the body's statusCode is checked, not the HTTP code. The body's message, or "" if
        // it is null, goes as Success's second argument.
        return if (response.body()?.statusCode == 200) {
            Success(response.body()!!.checkCardSubsResult!!, response.body()?.message ?: "")
        } else {
            response.getErrorResult()
        }
    }

    override suspend fun createRecurringPaymentOrder(request: CreateRecurringPaymentOrderRequest): Result<Any?> {
        val response = api.createRecurringPaymentOrder(request).awaitResponse()
        // A 2xx with no result gives Success(null), a 2xx with a result returns it, and a non-2xx
        // code gives getErrorResult.
        return if (response.isSuccessful && response.body()?.result == null) {
            Success(null)
        } else if (response.isSuccessful && response.body()?.result != null) {
            response.body()!!.result.toSuccess()
        } else {
            response.getErrorResult()
        }
    }

    override suspend fun updateRecurringPaymentOrder(request: UpdateRecurringPaymentOrderRequest): Result<Any?> {
        val response = api.updateRecurringPaymentOrder(request).awaitResponse()
        // Same three-way split as createRecurringPaymentOrder.
        return if (response.isSuccessful && response.body()?.result == null) {
            Success(null)
        } else if (response.isSuccessful && response.body()?.result != null) {
            response.body()!!.result.toSuccess()
        } else {
            response.getErrorResult()
        }
    }

    override suspend fun deleteRecurringPaymentOrder(request: DeleteRecurringPaymentOrderRequest): Result<Any?> {
        val response = api.deleteRecurringPaymentOrder(request).awaitResponse()
        // Same three-way split as createRecurringPaymentOrder.
        return if (response.isSuccessful && response.body()?.result == null) {
            Success(null)
        } else if (response.isSuccessful && response.body()?.result != null) {
            response.body()!!.result.toSuccess()
        } else {
            response.getErrorResult()
        }
    }


    /**
     * The user's cards for the card list screen, default card first; empty when the call fails or
     * returns none.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCards(): List<UserCardListModel> =
        ((getUserCardList() as? Success)?.data as? List<UserCardListModel>).orEmpty()

    /** The city's route codes (RouteCode), or null when the response has no body. */
    suspend fun getRouteCodes(): List<RouteCodeResult>? =
        api.getRoutes().awaitResponse().body()?.result

    /** The top-up limits of the city [cityCode] (see [getCardLoadParameters]). */
    suspend fun getLoadLimits(cityCode: String): kotlin.Result<TopUpCommissionResult> = runCatching {
        // A null from getCardLoadParameters becomes a failure with this message. runCatching also
        // turns any exception thrown inside, including one from the call itself, into a failure.
        getCardLoadParameters(cityCode) ?: throw IllegalStateException("The top-up limits could not be read")
    }

    /** The commission for a top-up amount (TransactionCommission). */
    suspend fun getCommission(request: TransactionCommissionRequest): kotlin.Result<TransactionCommissionResult> = runCatching {
        // The HTTP status is not checked: any response whose body carries a result succeeds.
        val response = api.getCommissionByBalance(request).awaitResponse()
        // On failure the message prefers the body's message, then Retrofit's HTTP status message.
        response.body()?.result
            ?: throw IllegalStateException(response.body()?.message ?: response.message())
    }

    /** The card's low-balance notifier (CheckBalanceNotifier), or null when it has none. */
    suspend fun getBalanceNotifier(mifareId: String, token: String): kotlin.Result<CheckBalanceNotifierData?> = runCatching {
        val response = api.checkBalanceNotifier(CheckBalanceNotifierRequest(mifareId, token)).awaitResponse()
        // A non-2xx code fails with the HTTP status message. A 2xx without a body or notifier
        // succeeds with null.
        if (!response.isSuccessful) throw IllegalStateException(response.message())
        response.body()?.checkBalanceNotifierResult
    }

    /**
     * Adds or removes a card's low-balance notifier (InitiateBalanceNotifier). The user and app
     * version are not known here and go as 0; the result holds the notifier's refNo.
     */
    suspend fun setBalanceNotifier(request: SetBalanceNotifierRequestModel): kotlin.Result<BalanceNotifierResult?> = runCatching {
        // The limit is parsed back from text: "150" gives 150, while "" or "abc" gives 0.
        // sendCardOptionRequest passes an Int through toString, so 50 goes "50" and back to 50. A
        // null actionType is sent as "".
        val response = api.initiateLowBalanceNotifier(
            BalanceNotifierRequest(
                refNo = request.refNo,
                userId = 0,
                mifareId = request.userCardId,
                firebaseToken = request.tokenId,
                balanceLimit = request.value.toIntOrNull() ?: 0,
                actionType = request.actionType?.toString().orEmpty(),
                appVersionCode = 0,
                projectId = BaseUrlConst.PROJECT_ID
            )
        ).awaitResponse()
        val body = response.body()
        // A null body makes body?.statusCode null, which is != 200 and throws. Past this check the
        // body is therefore known to be non-null, which lets the next line read body.result
        // directly.
        if (!response.isSuccessful || body?.statusCode != 200) throw IllegalStateException(body?.message ?: response.message())
        body.result
    }

    /** The card options screen's notifier request: [balanceLimit] for the card, with [token]. */
    suspend fun sendCardOptionRequest(mifareId: String, balanceLimit: Int, token: String?, action: ConfirmationAction?): kotlin.Result<BalanceNotifierResult?> =
        setBalanceNotifier(SetBalanceNotifierRequestModel(balanceLimit.toString(), mifareId, action?.value, token.orEmpty()))
}

/** The name five ViewModels give this repository. */
typealias ApiRepository = ApiRepository2
