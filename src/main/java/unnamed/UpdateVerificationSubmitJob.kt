/*
 * Sends an identity verification request and reports the outcome through
 * viewModel.verificationEvents. The flag is set to true before the call and reset to false after
 * it. In between, one error, success or failure state is emitted, chosen by the result type and
 * the response's isSuccess.
 */
package unnamed

import com.evsaro.baseapp.ui.common.verification.UpdateVerificationViewModel

internal suspend fun submitUpdateVerification(
    viewModel: UpdateVerificationViewModel,
    nationalCode: String,
    bankAccount: String,
    cardHolderName: String,
    birthDate: String,
    nationalIdPhoto: String,
    bankAccountPhoto: String,
) {
    val stateFlow = viewModel.verificationEvents
    stateFlow.runSuspendingWithFlag(true)
    val result = viewModel.actions.sendUpdateVerification(
        IdentityVerificationRequest(
            nationalCode,
            bankAccount,
            cardHolderName,
            birthDate,
            nationalIdPhoto,
            bankAccountPhoto,
        ),
    )
    if (result is ErrorResult3) {
        // A null exception message becomes an empty string, so the error state always gets a
        // non-null text.
        stateFlow.runSuspendingWithValue(VerificationErrorState(result.exception.message ?: ""))
    } else if (result is Success) {
        // This cast expects Success data to be an IdentityVerificationResponse, and any other type
        // throws ClassCastException.
        val response = result.data as IdentityVerificationResponse
        if (response.isSuccess) {
            stateFlow.runSuspendingWithValue(VerificationSuccessState)
        } else {
            stateFlow.runSuspendingWithValue(VerificationFailureState(response.message))
        }
    }
    // This reset runs after both branches, and also when the result is neither ErrorResult3 nor
    // Success, in which case no state is emitted.
    stateFlow.runSuspendingWithFlag(false)
}
