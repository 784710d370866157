/*
 * Declares the Retrofit endpoints for the virtual card service, each a POST to a path relative to
 * the Retrofit base URL. Each method returns a Call that does nothing until it is executed or
 * enqueued. Endpoints with a @Body parameter send that object through the configured converter.
 * The others take no request parameters. Responses are mapped to the given response types.
 */
package com.evsaro.virtualcard.remote

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.CancelVirtualCardResponse
import unnamed.CardTypeRequest
import unnamed.CheckBalanceRequest
import unnamed.CheckBalanceResponse
import unnamed.CheckSellingVirtualCardResponse
import unnamed.CheckUserVirtualCardResponse
import unnamed.QrValidationRequest
import unnamed.QrValidationResponse
import unnamed.VirtualCardParametersResponse
import unnamed.VirtualCardParametersResponse2
import unnamed.VirtualCardPaymentTransactionRequest
import unnamed.VirtualCardPaymentTransactionListRequest
import unnamed.VirtualCardPaymentTransactionListResponse
import unnamed.VirtualCardPaymentTransactionResponse
import unnamed.VirtualCardTokenRequest
import unnamed.VirtualCardTokenResponse
import unnamed.VirtualCardTransactionsResponse

interface VirtualCardApiDeclarations {
    /**
     * Fetches the card's payment transactions. The request carries no parameters, so any filtering
     * is left to the server.
     */
    @POST("VirtualCard/GetVirtualCardTransactions")
    fun getVirtualCardPaymentTransactions(): Call<VirtualCardTransactionsResponse>

    /**
     * Sends one payment transaction. The list endpoint below sends several in one request.
     */
    @POST("VirtualCard/InsertPaymentTransaction")
    fun sendVirtualCardPaymentTransaction(
        @Body virtualCardPaymentRequest: VirtualCardPaymentTransactionRequest
    ): Call<VirtualCardPaymentTransactionResponse>

    @POST("VirtualCard/InsertPaymentTransactionList")
    fun sendVirtualCardPaymentTransactionList(
        @Body virtualCardPaymentTransactionListRequest: VirtualCardPaymentTransactionListRequest
    ): Call<VirtualCardPaymentTransactionListResponse>

    @POST("VirtualCard/VirtualCardParameters")
    fun getVirtualCardParameters(): Call<VirtualCardParametersResponse>

    /**
     * Same kind of request as getVirtualCardParameters, but mapped to a separate response type for
     * the list form.
     */
    @POST("VirtualCard/VirtualCardParametersList")
    fun getVirtualCardParametersList(): Call<VirtualCardParametersResponse2>

    @POST("VirtualCard/CheckBalance")
    fun checkVirtualCardBalance(
        @Body checkBalanceRequest: CheckBalanceRequest
    ): Call<CheckBalanceResponse>

    @POST("VirtualCard/CheckUserVirtualCard")
    fun checkUserVirtualCard(): Call<CheckUserVirtualCardResponse>

    /**
     * Checks whether the card type in the request may be sold.
     */
    @POST("VirtualCard/CheckSellingVirtualCardSuitability")
    fun checkSellingVirtualCardSuitability(
        @Body cardTypeRequest: CardTypeRequest
    ): Call<CheckSellingVirtualCardResponse>

    /**
     * The request carries no card identifier.
     */
    @POST("VirtualCard/CancelVirtualCard")
    fun cancelVirtualCard(): Call<CancelVirtualCardResponse>

    @POST("VirtualCard/QrValidation")
    fun qrValidation(@Body qrValidationRequest: QrValidationRequest): Call<QrValidationResponse>

    /**
     * The token comes back in VirtualCardTokenResponse.
     */
    @POST("VirtualCard/CreateVirtualCardToken")
    fun getVirtualCardToken(
        @Body virtualCardTokenRequest: VirtualCardTokenRequest
    ): Call<VirtualCardTokenResponse>
}
