/*
 * Declares the Retrofit endpoints the app calls on its backend, where each method maps one
 * relative path and HTTP verb to a request model and a typed response. Retrofit builds an
 * implementation of this interface at runtime and turns every call into a Call object, which is
 * sent only once execute() or enqueue() runs on it. Most endpoints post a body that the Retrofit
 * converter the service is built with serializes. A few use form fields, query parameters, a
 * multipart part or no body at all. The interface also extends the virtual card and NFC
 * declaration interfaces, so one generated service exposes all three sets of endpoints.
 */
package unnamed

import com.evsaro.baseapp.data.models.payment.codedefinition.CodeDefinitionRequestModel
import com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResponse
import com.evsaro.nfcticket.remote.NfcApiDeclarations
import com.evsaro.virtualcard.remote.VirtualCardApiDeclarations
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths carry no leading slash, so Retrofit resolves each one against the base URL's path, and
 * that base URL must end with a slash or its last segment is replaced. A non-2xx reply does not
 * throw: the Response then has a null body and an errorBody, so callers check isSuccessful before
 * reading the model. Each Call can run only once, and clone() gives a fresh one for a retry.
 */
interface AppApiService : VirtualCardApiDeclarations, NfcApiDeclarations {

    @FormUrlEncoded
    @POST(value = "token")
    fun getToken(@Field("grant_type") grantType: String, @Field("Language") language: String, @Field("CityCode") cityCode: Int): Call<TokenResponse2>

    @POST(value = "Logon")
    fun loginUser(@Body logonRequest: LogonRequest): Call<LogonResponse>

    @POST(value = "PhoneVerification")
    fun phoneVerification(@Body phoneVerificationRequest: PhoneVerificationRequest): Call<PhoneVerificationResponse>

    @POST(value = "PasswordVerification")
    fun passwordVerification(@Body passwordVerificationRequest: PasswordVerificationRequest): Call<PasswordVerificationResponse>

    @POST(value = "Visa/CheckVisaByCardNo")
    fun checkVisa(@Body checkVisaRequest: CheckVisaRequest): Call<CheckVisaResponse>

    @POST(value = "Subscribe/CheckSubscribeByCardNo")
    fun checkCardSubscription(@Body checkCardSubsRequest: CheckCardSubsRequest): Call<CheckCardSubsResponse>

    @POST(value = "InitiateBalanceNotifier")
    fun initiateLowBalanceNotifier(@Body request: BalanceNotifierRequest): Call<BalanceNotifierResponse>

    @POST(value = "CheckBalanceNotifier")
    fun checkBalanceNotifier(@Body checkBalanceNotifierRequest: CheckBalanceNotifierRequest): Call<CheckBalanceNotifierResponse>

    @POST(value = "RoutePrice")
    fun getRoutePrice(@Body routePriceRequest: RoutePriceRequest): Call<RoutePriceResponse>

    @POST(value = "RouteStation")
    fun getRoutesStations(@Body routeStationRequest: RouteStationRequest): Call<RouteStationResponse>

    @POST(value = "RouteCoordinate")
    fun getRouteCoordinates(@Body routeCoordinateRequest: RouteCoordinatesRequest): Call<RouteCoordinateResponse>

    /**
     * The body is a whole list, which the converter writes as one request body, so several station
     * pairs travel in one call and come back in one RouteCoordinateTwoStationResponse; an empty
     * list is still sent.
     */
    @POST(value = "RouteCoordinateBetweenTwoStation")
    fun getRouteCoordinateBetween(@Body request: List<RouteCoordinateTwoStationRequest>): Call<RouteCoordinateTwoStationResponse>

    @POST(value = "RouteSchedule")
    fun getRouteSchedule(@Body routeScheduleRequest: RouteScheduleRequest): Call<RouteScheduleResponse>

    @POST(value = "StationsAndPoiCenterLike")
    fun getStationsAndPoiCenterLike(@Body stationAndPoiCenterRequest: GetStationsAndPoiCenterRequest): Call<GetStationsAndPoiCenterResponse>

    @POST(value = "ActiveStations")
    fun getActiveStations(): Call<ActiveStationsResponse>

    @POST(value = "Dealer")
    fun getDealers(): Call<DealerCentersResponse>

    @POST(value = "CardCenterTypeQuery")
    fun getDealerTypes(): Call<DealerTypesResponse>

    /**
     * One of the few GET endpoints; unlike the parameterless POSTs around it, it carries no body
     * at all.
     */
    @GET(value = "CardApplicationCenterQuery")
    fun getCardApplicationCenterQuery(): Call<CardApplicationCenterResponse>

    @GET(value = "CardApplicationCardTypeQuery")
    fun getCardApplicationCardTypes(): Call<CardApplicationCardTypeResponse>

    @POST(value = "CardApplicationDate")
    fun getCardApplicationDeliveryDate(@Body cardApplicationDateRequest: CardApplicationDateRequest): Call<CardApplicationDeliveryDateResponse>

    @POST(value = "CardApplicationDateTime")
    fun getCardApplicationDeliveryDateTime(@Body cardApplicationDateTimeRequest: CardApplicationDateTimeRequest): Call<CardApplicationDateTimeResponse>

    @POST(value = "CardApplicationQuery")
    fun getCardApplicationQuery(@Body applicationQueryRequest: ApplicationQueryRequest): Call<CardApplicationQueryResponse>

    @POST(value = "CreateCardApplication")
    fun createCardApplication(@Body createCardApplicationRequest: CreateCardApplicationRequest): Call<CreateCardApplicationResponse>

    @POST(value = "CardInfo")
    fun getCardInfo(@Body cardInfoRequest: CardInfoRequest): Call<CardInfoResponse>

    @POST(value = "City")
    fun getCities(): Call<CitiesResponse>

    @POST(value = "RouteCode")
    fun getRoutes(): Call<RouteCodeResponse>

    @POST(value = "TransactionCommission")
    fun getCommissionByBalance(@Body transactionCommissionRequest: TransactionCommissionRequest): Call<TransactionCommissionResponse>

    /**
     * createTransaction and createTransactionGuest post different request models to separate
     * paths, but both parse into the imported CreateTransactionResponse, so a change to that model
     * affects both.
     */
    @POST(value = "CreateTransaction")
    fun createTransaction(@Body createTransactionsRequest: CreateTransactionRequest): Call<CreateTransactionResponse>

    @POST(value = "CreateTransactionGuest")
    fun createTransactionGuest(@Body createTransactionsGuestRequest: CreateTransactionGuestRequest): Call<CreateTransactionResponse>

    /**
     * The path starts with Create, but the reply is parsed as GetReceiptTransactionResponse,
     * because the declared response type, not the path, decides which model Retrofit fills.
     */
    @POST(value = "CreateReceiptTransaction")
    fun createReceiptTransaction(@Body createReceiptTransactionRequest: CreateReceiptTransactionRequest): Call<GetReceiptTransactionResponse>

    @POST(value = "LoadingAmountParameter")
    fun getLoadingAmountParameter(@Body loadingAmountParameterRequest: LoadingAmountParameterRequest): Call<LoadingAmountParameterResponse>

    @POST(value = "CheckTopupLimitByCityCode")
    fun checkTopUpLimit(@Query("cityCode") cityCode: String): Call<CheckTopUpLimitResponse>

    /**
     * Reuses RouteScheduleRequest from getRouteSchedule but hits a different path and parses into
     * RouteScheduleForDayResponse, so the same request object can feed either call.
     */
    @POST(value = "RouteScheduleForDay")
    fun getRouteScheduleForDay(@Body routeScheduleRequest: RouteScheduleRequest): Call<RouteScheduleForDayResponse>

    /**
     * commitTopUp answers with the generic NonQueryResponse, while each of the other
     * Payment/Commit endpoints here has its own response model.
     */
    @POST(value = "Payment/CommitTopUpOrder")
    fun commitTopUp(@Body commitTopUpRequest: CommitTopUpRequest): Call<NonQueryResponse>

    @POST(value = "Payment/CommitNfcTicketOrder")
    fun commitNfcTicket(@Body commitTopUpRequest: CommitNfcTicketRequest): Call<CommitNfcTicketResponse>

    /**
     * The member and guest token endpoints take the same MasterpassTokenRequest and return the
     * same MasterpassTokenResponse, so only the path differs between them.
     */
    @POST(value = "Payment/MasterpassToken")
    fun getMasterPassToken(@Body masterpassTokenRequest: MasterpassTokenRequest): Call<MasterpassTokenResponse>

    @POST(value = "Payment/MasterpassTokenGuest")
    fun getMasterPassGuestToken(@Body masterpassTokenRequest: MasterpassTokenRequest): Call<MasterpassTokenResponse>

    @POST(value = "Payment/UnLinkUser")
    fun unlinkMasterpass(@Body unlinkRequest: UnlinkRequest): Call<UnlinkResponse>

    @POST(value = "AddUserCard")
    fun addNewCard(@Body userCardRequest: AddUserCardRequest): Call<AddNewCardResponse>

    @POST(value = "UserCardInfoDetails")
    fun getUserCards(): Call<UserCardsResponse>

    @POST(value = "GetUserContacts")
    fun getUserPastContacts(): Call<UserPastContactsResponse>

    /**
     * The used and active QR lists, and getQrListByOrderNo below, all parse into
     * GetUserQrTicketsResponse, so those three share one response model.
     */
    @POST(value = "Qr/GetListUserUsedQr")
    fun getUserPassiveQrTickets(): Call<GetUserQrTicketsResponse>

    @POST(value = "Qr/GetListUserQr")
    fun getUserActiveQrTickets(): Call<GetUserQrTicketsResponse>

    @POST(value = "Qr/SendQrTopic")
    fun sendQrTopic(@Body sendQrTopicRequest: SendQrTopicRequest): Call<SendQrTopicResponse>

    @POST(value = "Qr/GetQrListByOrderNo")
    fun getQrListByOrderNo(@Body getQrListByOrderRequest: GetQrListByOrderRequest): Call<GetUserQrTicketsResponse>

    @POST(value = "Qr/GetQrTicketTypes")
    fun getQrTicketTypes(): Call<GetQrTicketTypesResponse>

    /**
     * startTopUpRequest and startNfcTicketOrderRequest both parse into StartTopUpOrderResponse,
     * and this same path is also declared by greenPayStartTopUpOrder with other models.
     */
    @POST(value = "Payment/StartTopUpOrder")
    fun startTopUpRequest(@Body startTopUpOrderRequest: StartTopUpOrderRequest): Call<StartTopUpOrderResponse>

    @POST("Payment/StartNfcTicketOrder")
    fun startNfcTicketOrderRequest(@Body startNfcTicketOrderRequest: StartNfcTicketOrderRequest): Call<StartTopUpOrderResponse>

    /**
     * The guest start-order calls, this one and startVisaGuestRequest, have their own request and
     * response models, unlike the Masterpass token pair, which shares them.
     */
    @POST(value = "Payment/StartTopUpOrderGuest")
    fun startTopUpGuestRequest(@Body guestPaymentTopUpOrderRequest: GuestPaymentTopUpOrderRequest): Call<GuestPaymentResponse>

    @POST(value = "Payment/StartQrOrder")
    fun startQrOrder(@Body startQrOrderRequest: StartQrOrderRequest): Call<StartQrOrderResponse>

    @POST(value = "Payment/StartVisaOrder")
    fun startVisaOrder(@Body startVisaOrderRequest: StartVisaOrderRequest): Call<StartVisaOrderResponse>

    @POST(value = "Payment/StartVisaOrderGuest")
    fun startVisaGuestRequest(@Body guestVisaRequest: GuestVisaRequest): Call<GuestVisaResponse>

    @POST(value = "Payment/CommitQrOrder")
    fun commitQrOrder(@Body commitQrOrderRequest: CommitQrOrderRequest): Call<CommitQrOrderResponse>

    @POST(value = "Payment/CommitVisaOrder")
    fun commitVisaOrder(@Body commitVisaOrderRequest: CommitVisaOrderRequest): Call<CommitVisaOrderResponse>

    @POST(value = "StationRoutes")
    fun getStationRoutes(@Body stationRoutesRequest: StationRoutesRequest): Call<StationRoutesResponse>

    @POST(value = "StationRemainingTime")
    fun getStationsRemainingTime(@Body stationRemainingTimeRequest: StationRemainingTimeRequest): Call<StationRemainingTimesResponse>

    @POST(value = "RealTimeData")
    fun getBusRealTimeData(@Body busRealTimeRequest: BusRealTimeRequest): Call<BusRealTimeDataResponse>

    @POST(value = "ChangePhoneNumber")
    fun changePhoneNumber(@Body changePhoneRequest: ChangePhoneRequest): Call<ChangePhoneResponse>

    /**
     * Posts a ForgotPasswordInput and parses the reply into ForgetPasswordResponse, whose Result
     * may be null even when the call succeeds.
     */
    @POST(value = "ForgetPasswordPhoneOrEmail")
    fun forgetPasswordPhoneOrEmail(@Body forgetPasswordRequest: ForgotPasswordInput): Call<ForgetPasswordResponse>

    @POST(value = "ApprovedPhoneBySmsCode")
    fun approvedPhoneBySmsCode(@Body approvedSmsCodeRequest: ApprovedSmsCodeRequest): Call<ApprovedSmsCodeResponse>

    @POST(value = "ReSendSmsCode")
    fun resendOtpSms(@Body resendSmsOtpRequest: ResendSmsOtpRequest): Call<ResendSmsOtpResponse>

    @POST(value = "ForgetPasswordApprovedByPhone")
    fun forgetPasswordApprovedByPhone(@Body forgetPasswordApprovedByPhoneRequest: ForgetPasswordApprovedByPhoneRequest): Call<ForgetPasswordApprovedByPhoneResponse>

    @POST(value = "ChangeUserPasswordBySmsCode")
    fun changeUserPasswordBySmsCode(@Body changeUserPasswordBySmsCodeRequest: ChangeUserPasswordBySmsCodeRequest): Call<ChangeUserPasswordBySmsCodeResponse>

    @POST(value = "UserCardTransactionList")
    fun getUserCardTransactions(@Body userCardTransactionRequest: UserCardTransactionRequest): Call<TransactionListResponse>

    @POST(value = "Payment/CommitSubscribeOrder")
    fun commitSubscribeOrder(@Body commitSubscribeOrderRequest: CommitSubscribeOrderRequest): Call<CommitSubscribeOrderResponse>

    @POST(value = "Payment/StartSubscribeOrder")
    fun startSubscribeOrder(@Body startSubscribeOrderRequest: StartSubscribeOrderRequest): Call<StartSubscribeOrderResponse>

    @POST(value = "Payment/GetRecurringPayment")
    fun getRecurringPayment(@Body getRecurringPaymentRequest: GetRecurringPaymentRequest): Call<GetRecurringPaymentResponse>

    @POST(value = "LostPropertyNotification")
    fun sendLostStuffNotification(@Body lostAndFoundRequest: LostAndFoundRequest): Call<LostAndFoundResponse>

    @POST(value = "UpdateIdentityVerification")
    fun updateIdentityVerification(@Body identityVerificationRequest: IdentityVerificationRequest): Call<IdentityVerificationResponse>

    @POST(value = "GetFinancialTransactions")
    fun financialTransactions(@Body financialTransactionsRequest: FinancialTransactionsRequest): Call<FinancialTransactionsResponse>

    @POST(value = "TopUpCommission")
    fun getTopUpCommission(): Call<TopUpCommissionResponse>

    @POST(value = "ApplicationPopup")
    fun getApplicationPopup(@Body applicationPopUpRequest: ApplicationPopUpRequest): Call<ApplicationPopupResponse>

    @POST(value = "CreateNewUser")
    fun registerUser(@Body createNewUserRequest: CreateNewUserRequest): Call<RegisterUserResponse>

    @POST(value = "UpdateUserProfile")
    fun updateUserProfile(@Body updateUserProfileRequest: UpdateUserProfileRequest): Call<UpdateUserProfileResponse>

    @POST(value = "ContactPassenger")
    fun sendFeedbackForm(@Body feedbackFormRequest: FeedbackFormRequest): Call<FeedbackFormResponse>

    @POST(value = "UserCardList")
    fun getUserCardList(): Call<UserCardListResponse>

    @POST(value = "SetUserDefinition")
    fun setUserDefinition(@Body setUserDefinitionRequest: UserDefinitionRequest): Call<SetUserDefinitionResponse>

    @POST(value = "GetUserDefinition")
    fun getUserDefinition(): Call<GetUserDefinitionResponse>

    @POST(value = "GetApplicationInfo")
    fun getApplicationInfo(@Body getApplicationInfoRequest: ApplicationInfoRequest): Call<ApplicationInfoResponse>

    /**
     * The three recurring-order endpoints put the verb first in the path (Create/, Update/,
     * Delete/). Payment/DeleteRecurringPayment further down is a separate path with its own
     * request and response models.
     */
    @POST(value = "Create/RecurringPaymentOrder")
    fun createRecurringPaymentOrder(@Body createRecurringPaymentOrderRequest: CreateRecurringPaymentOrderRequest): Call<RecurringPaymentCreateResponse>

    @POST(value = "UpdatePassword")
    fun updatePassword(@Body updatePasswordRequest: UpdatePasswordRequest): Call<UpdatePasswordResponse>

    @POST(value = "Payment/InitiateRecurringPayment")
    fun initiateRecurringPayment(@Body initiateRecurringPaymentRequest: InitiateRecurringPaymentRequest): Call<InitiateRecurringPaymentResponse>

    @POST(value = "Update/RecurringPaymentOrder")
    fun updateRecurringPaymentOrder(@Body updateRecurringPaymentOrderRequest: UpdateRecurringPaymentOrderRequest): Call<UpdateRecurringPaymentOrderResponse>

    @POST(value = "Delete/RecurringPaymentOrder")
    fun deleteRecurringPaymentOrder(@Body deleteRecurringPaymentOrderRequest: DeleteRecurringPaymentOrderRequest): Call<DeleteRecurringPaymentOrderResponse>

    @POST(value = "Delete/StoredCard")
    fun deleteStoredCard(@Body deleteStoredCardRequest: DeleteStoredPaymentCardRequest): Call<DeleteStoredPaymentCardResponse>

    /**
     * A GET with the mifareId value in the query string, so "123" gives
     * Get/RecurringPaymentOrder?mifareId=123, and Retrofit percent-encodes any reserved characters
     * in the value.
     */
    @GET(value = "Get/RecurringPaymentOrder")
    fun getRecurringPaymentOrder(@Query(value = "mifareId") mifareId: String): Call<GetRecurringPaymentOrderResponse>

    /**
     * clientType is an Int written into the URL as text, so 2 becomes GetStoredCards?clientType=2.
     */
    @GET(value = "GetStoredCards")
    fun getStoredCards(@Query(value = "clientType") clientType: Int): Call<StoredCardsResponse>

    @POST(value = "Insert/ScreenIssue")
    fun insertScreenIssue(@Body insertScreenIssueRequest: InsertScreenIssueRequest): Call<InsertScreenIssueResponse>

    @POST(value = "GetScreenIssueByUserId")
    fun getScreenIssueByUserId(): Call<GetScreenIssueByUserIdResponse>

    /**
     * The request model comes from the payment codedefinition package imported above, while the
     * request types that are not imported resolve in this package.
     */
    @POST(value = "GetPaymentCodeDefinition")
    fun getPaymentCodeDefinition(@Body getPaymentCodeDefinitionRequest: CodeDefinitionRequestModel): Call<GetPaymentCodeDefinitionResponse>

    @Multipart
    @POST(value = "VirtualCard/UploadVirtualCardPhoto")
    fun uploadVirtualCardPhoto(@Part photo: MultipartBody.Part): Call<UploadVirtualCardPhotoResponse>

    @POST(value = "VirtualCard/GetVirtualCardPhoto")
    fun getVirtualCardPhoto(): Call<GetVirtualCardPhotoResponse>

    @POST(value = "Payment/SellVirtualCardOrder")
    fun sellVirtualCardOrder(@Body sellVirtualCardRequest: SellVirtualCardRequest): Call<SellVirtualCardOrderResponse>

    /**
     * Starting a virtual card top-up parses into the same SellVirtualCardOrderResponse as
     * sellVirtualCardOrder above.
     */
    @POST(value = "Payment/StartTopUpVirtualCardOrder")
    fun startTopUpVirtualCardOrder(@Body request: StartVirtualCardTopUpOrderRequest): Call<SellVirtualCardOrderResponse>

    @POST(value = "GuestPaymentTransactionConfiguration")
    fun guestPaymentTransactionConfiguration(@Body guestPaymentConfigurationRequest: GuestPaymentConfigurationRequest): Call<GuestPaymentConfigurationResponse>

    /**
     * The order id goes in the query string, so "A1" gives Payment/GetPaymentStatus?orderId=A1,
     * and the reply is parsed into GreenPayPaymentStatusResponse.
     */
    @GET(value = "Payment/GetPaymentStatus")
    fun getPaymentStatus(@Query("orderId")  orderId: String): Call<GreenPayPaymentStatusResponse>

    @GET(value = "Payment/GetOperators")
    fun getOperators(): Call<GreenPayOperatorsResponse>

    /**
     * Uses the same Payment/StartTopUpOrder path as startTopUpRequest but with GreenPay request
     * and response models. Retrofit allows two methods on one path, and the method called alone
     * decides how the body is written and how the reply is parsed.
     */
    @POST(value = "Payment/StartTopUpOrder")
    fun greenPayStartTopUpOrder(@Body startTopUpOrderRequest: GreenPayStartTopUpOrderRequest): Call<GreenPayStartTopUpOrderResponse>

    @GET(value = "GetTransportTypes")
    fun getTransportTypes(): Call<TransportTypeResponse>

    @POST(value = "PoiZoneTypes")
    fun getPoiZoneTypes(): Call<GetPoiZoneTypesResponse>

    /**
     * Distinct from Delete/RecurringPaymentOrder above, with a different path, request model and
     * response model.
     */
    @POST(value = "Payment/DeleteRecurringPayment")
    fun deleteRecurringPayment(@Body deleteRecurringPaymentRequest: DeleteRecurringPaymentRequest): Call<DeleteRecurringPaymentResponse>

}
