/*
 * Requests a token. If the token or its result is null, it reports a failed payment with "TOKEN
 * NOT RESPONSE" as both code and message. Otherwise it saves the token and continues the card flow
 * with the listener string and fields.
 */
package unnamed

import android.widget.CheckBox
import pelriren.masterpass.attributes.MasterPassEditText
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel

suspend fun PaymentViewModel.tokenValidationCoroutine(
    didFinishValidatingTokenListener: String,
    cardNumberField: MasterPassEditText,
    expDateField: MasterPassEditText,
    saveCardChk: CheckBox
) {
    val result = requestToken()
    if(result == null || result.result == null) {
        handlePaymentResult(
            false,  "TOKEN NOT RESPONSE",
            "TOKEN NOT RESPONSE", null
        )
    } else {
        saveToken(result)
        continueWithCard(didFinishValidatingTokenListener,
            cardNumberField, expDateField, saveCardChk)
    }
}
