package unnamed

import okhttp3.MultipartBody
import retrofit2.awaitResponse

/**
 * The account calls the screens make: log on, register, recover or change the password, change
 * the phone number, the user's definition and identity verification, the profile photo and the
 * stored payment cards. Each awaits its Retrofit response and maps it into [Success] or an error
 * result, as [ApiRepository2] does; network failures thrown by awaitResponse reach the caller.
 */
interface AuthRepositoryContract {
    /** The user stored on the device ([sessionStore]), or null when nobody is logged on. */
    fun getUser(): LogonModel?

    suspend fun login(request: LogonRequest): Result<LogonModel>
    suspend fun register(request: CreateNewUserRequest): Result<String>
    suspend fun forgotPassword(request: ForgotPasswordInput): Result<ForgetPasswordResult>
    suspend fun forgetPasswordByPhone(request: ForgetPasswordApprovedByPhoneRequest): Result<ForgetPasswordApprovedByPhoneResponse>
    suspend fun updatePassword(request: UpdatePasswordRequest): Result<UpdatePasswordResponse>
    suspend fun changePhone(phoneNumber: String): Result<ChangePhoneResult>
    suspend fun uploadPhoto(photo: MultipartBody.Part): Result<UploadVirtualCardPhotoResponse>
    suspend fun getUserDefinition(): Result<GetUserDefinitionResponse>
    suspend fun saveUserDefinition(request: UserDefinitionRequest): Result<SetUserDefinitionResponse>
    suspend fun sendUpdateVerification(request: IdentityVerificationRequest): Result<IdentityVerificationResponse>
    suspend fun fetchStoredCards(): Result<StoredCardsResponse>
    suspend fun deleteStoredCard(cardToken: String?): Result<DeleteStoredPaymentCardResponse>
    suspend fun verifyPhone(request: PhoneVerificationRequest): Result<PhoneVerificationResponse>
}

/** The names the ViewModels give [AuthRepository] when they keep it under an interface type. */
interface AuthDataSource : AuthRepositoryContract

interface ChangePhoneUseCase : AuthRepositoryContract

interface PhoneNumberUseCase : AuthRepositoryContract

interface UpdatePrimaryPhoneNumberUseCase : PhoneNumberUseCase

/**
 * [api] is the app's backend; [sessionStore] holds the logged-on user on the device. The screens
 * save the user themselves after a log on (LoginViewModel.saveUser) and clear it on log out.
 */
class AuthRepository(
    val api: AppApiService,
    val sessionStore: UserPreferencesActions
) : AuthDataSource, ChangePhoneUseCase, UpdatePrimaryPhoneNumberUseCase {

    override fun getUser(): LogonModel? = sessionStore.user

    /** Succeeds with the first user of the Logon result; no user is an error with the server's message. */
    override suspend fun login(request: LogonRequest): Result<LogonModel> {
        val response = api.loginUser(request).awaitResponse()
        return response.body()?.result?.firstOrNull()?.toSuccess() ?: response.getErrorResult()
    }

    /** Succeeds with the tran guid of the SMS code sent to the new user's phone. */
    override suspend fun register(request: CreateNewUserRequest): Result<String> {
        val response = api.registerUser(request).awaitResponse()
        val result = response.body()?.result
        return result?.tranGuid?.let { Success(it, result.message ?: "") }
            ?: if (result?.message != null) ErrorResult3(Throwable(result.message)) else response.getErrorResult()
    }

    override suspend fun forgotPassword(request: ForgotPasswordInput): Result<ForgetPasswordResult> {
        val response = api.forgetPasswordPhoneOrEmail(request).awaitResponse()
        return response.body()?.result?.toSuccess() ?: response.getErrorResult()
    }

    override suspend fun forgetPasswordByPhone(request: ForgetPasswordApprovedByPhoneRequest): Result<ForgetPasswordApprovedByPhoneResponse> {
        val response = api.forgetPasswordApprovedByPhone(request).awaitResponse()
        val body = response.body()
        return if (response.isSuccessful && body != null && body.statusCode == 200) body.toSuccess()
        else response.getErrorResult()
    }

    /** The body is passed on whole: the screen reads its result list and message. */
    override suspend fun updatePassword(request: UpdatePasswordRequest): Result<UpdatePasswordResponse> {
        val response = api.updatePassword(request).awaitResponse()
        val body = response.body()
        return if (response.isSuccessful && body != null) body.toSuccess() else response.getErrorResult()
    }

    /** Succeeds with the change's result and the server's message. */
    override suspend fun changePhone(phoneNumber: String): Result<ChangePhoneResult> {
        val response = api.changePhoneNumber(ChangePhoneRequest(phoneNumber)).awaitResponse()
        val body = response.body()
        val result = body?.result
        return if (result != null) Success(result, body?.message ?: "") else response.getErrorResult()
    }

    override suspend fun uploadPhoto(photo: MultipartBody.Part): Result<UploadVirtualCardPhotoResponse> {
        val response = api.uploadVirtualCardPhoto(photo).awaitResponse()
        val body = response.body()
        return if (response.isSuccessful && body?.result != null) body.toSuccess() else response.getErrorResult()
    }

    override suspend fun getUserDefinition(): Result<GetUserDefinitionResponse> {
        val response = api.getUserDefinition().awaitResponse()
        val body = response.body()
        return if (response.isSuccessful && body?.getUserDefinition() != null) body.toSuccess()
        else response.getErrorResult()
    }

    override suspend fun saveUserDefinition(request: UserDefinitionRequest): Result<SetUserDefinitionResponse> {
        val response = api.setUserDefinition(request).awaitResponse()
        val body = response.body()
        return if (response.isSuccessful && body != null) body.toSuccess()
        else ErrorResult3(Throwable(body?.message ?: response.message()))
    }

    override suspend fun sendUpdateVerification(request: IdentityVerificationRequest): Result<IdentityVerificationResponse> {
        val response = api.updateIdentityVerification(request).awaitResponse()
        val body = response.body()
        return if (response.isSuccessful && body != null) body.toSuccess() else response.getErrorResult()
    }

    /** The stored cards of the mobile client (client type 2, as the app's other requests send). */
    override suspend fun fetchStoredCards(): Result<StoredCardsResponse> {
        val response = api.getStoredCards(MOBILE_CLIENT_TYPE).awaitResponse()
        val body = response.body()
        return if (response.isSuccessful && body != null) body.toSuccess() else response.getErrorResult()
    }

    private companion object {
        const val MOBILE_CLIENT_TYPE = 2
    }

    /** Deletes the stored payment card with [cardToken] (mobile client). */
    override suspend fun deleteStoredCard(cardToken: String?): Result<DeleteStoredPaymentCardResponse> {
        val response = api.deleteStoredCard(DeleteStoredPaymentCardRequest(cardToken, MOBILE_CLIENT_TYPE)).awaitResponse()
        val body = response.body()
        // A refusal comes as the envelope's status with no result.
        return if (response.isSuccessful && body?.result != null) body.toSuccess()
        else ErrorResult3(Throwable(body?.message ?: response.message()))
    }

    /** Sends the phone number to be verified; the body carries the SMS transaction. */
    override suspend fun verifyPhone(request: PhoneVerificationRequest): Result<PhoneVerificationResponse> {
        val response = api.phoneVerification(request).awaitResponse()
        val body = response.body()
        return if (response.isSuccessful && body != null) body.toSuccess() else response.getErrorResult()
    }
}
