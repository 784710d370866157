/*
 * Asks the MasterPass client to update the user identified by the logon UID. It suspends until
 * UpdateUserListener resumes, then forwards only failure or warning events to the payment stream.
 */
package unnamed

import pelriren.masterpass.util.ValueType
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlin.coroutines.suspendCoroutine

suspend fun UpdateUserSuspendLambda(model: PaymentViewModel, user: LogonModel) {
    val checker = model.masterPassRepository.client
    val userId = user.userUid.toString()
    // suspendCoroutine is not cancellable, so this waits for the listener even if the caller is
    // cancelled.
    val result = suspendCoroutine<UserUpdateResult> { continuation ->
        val purchaseType = PurchaseType.UPDATE_USER
        checker.purchaseType = purchaseType
        checker.updateUser(checker.generateToken(), userId, ValueType.USER_ID, checker.accountId,
            UpdateUserListener(continuation, checker))
    }
    // Other result types fall through silently; no event is emitted for them.
    when (result) {
        is UserUpdateFailure -> model.paymentEvents.runSuspendingWithValue(result.event)
        is UserUpdateWarning -> model.paymentEvents.runSuspendingWithValue(result.event)
    }
}
