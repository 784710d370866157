package unnamed

import com.evsaro.baseapp.ui.common.balancetransactions.VisaCheckState
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.awaitResponse

class VisaCheckRepository(
    val api: AppApiService
) {

    suspend fun checkVisaAwait(request: CheckVisaRequest): Result<Any?> {
        val response = api.checkVisa(request).awaitResponse()

        val body = response.body()
        // Success needs both a body status code of 200 and a non-null result; anything else is an
        // error.
        if (body?.statusCode == 200 && body.result != null) {
            return  Success(
                body.result
            )
        } else {
            // A BaseModel body supplies the message; otherwise the HTTP status message is used.
            val throwable = when (response.body()) {
                is BaseModel -> Throwable((response.body() as BaseModel).message)
                else -> Throwable(response.message())
            }

            return ErrorResult3(throwable)

        }
    }

    /** The state of the last [checkVisa] (Uninitialized until one runs). */
    val visaCheckState = MutableStateFlow<VisaCheckState>(VisaCheckState.Uninitialized)

    /**
     * Checks the card's visa (VisaCheck for [mifareId]) and reports it on [visaCheckState]: a
     * call that fails to reach the server is a Failure, a refusal maps 401 to GoToLogin, 404 to
     * PhysicalCardNotRegistered and any other code to Error with the server's message.
     */
    suspend fun checkVisa(mifareId: String) {
        visaCheckState.value = VisaCheckState.Loading
        val result = try {
            checkVisaAwait(CheckVisaRequest(mifareId))
        } catch (e: IOException) {
            visaCheckState.value = VisaCheckState.Failure
            return
        }
        val error = result.error
        visaCheckState.value = when {
            error == null -> VisaCheckState.ExchangedSpecificPartnerSuccess(result.data as CheckVisaResult)
            error.open__sign_in_redirect() -> VisaCheckState.GoToLogin
            error.cardNotFound() -> VisaCheckState.PhysicalCardNotRegistered
            else -> VisaCheckState.Error(result.getErrorCode(), error.message.orEmpty())
        }
    }
}
