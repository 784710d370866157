/*
 * Asks the Masterpass unlink endpoint to drop the linked account, using the stored token's
 * reference number and token plus the client id. It then emits UnlinkSuccess or AnErrorOccurred,
 * with loading shown while the call runs.
 */
package unnamed

import pelriren.masterpass.util.MasterPassInfo

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel

import retrofit2.awaitResponse
import java.io.IOException

suspend fun unlinkMasterpass(model: PaymentViewModel) {
    model.paymentEvents.emitLoading(true)

    // A failed call, a missing body or a result other than true is reported as a failed unlink.
    val response = try {
        // Missing token fields are sent as empty strings, but the client id must parse as an Int.
        model.paymentRepository.api.unlinkMasterpass(
            UnlinkRequest(
                model.masterPassToken?.result?.refNo.orEmpty(),
                MasterPassInfo.getClientID().orEmpty().toInt(),
                model.masterPassToken?.result?.token.orEmpty()
            )
        ).awaitResponse()
    } catch (e: IOException) {
        null
    }
    if (response?.body()?.result == true) {
        model.paymentEvents.emitEvent(PaymentMessages.UnlinkSuccess)
    } else {
        model.paymentEvents.emitEvent(PaymentMessages.AnErrorOccurred)
    }

    // Loading is switched off only after the outcome event has been emitted.
    model.paymentEvents.emitLoading(false)
}
