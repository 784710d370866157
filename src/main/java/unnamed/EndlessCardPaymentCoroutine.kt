/*
 * Builds a recurring payment order from the view model's payment info and submits it through the
 * repository, with loading shown before the call and hidden afterwards. A successful result opens
 * the payment web view with its transaction id and stores its message code, while an unsuccessful
 * result or an error sends a Failure with the user or exception message to the result channel.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentResultEvent
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentViewModel
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardUiEvent

suspend fun EndlessCardPaymentCoroutine(model: EndlessCardPaymentViewModel) {
    model.uiEventChannel.emit(EndlessCardUiEvent.ShowLoading)

    // If the payment method is not an EndlessCardPayment, the request carries an empty mifare id
    // and an amount of 0.
    val endlessPayment = model.paymentInfoModel.paymentMethod as? EndlessCardPayment
    // Going through the amount's string form and BigDecimal keeps the decimal digits exact: 12.34
    // becomes 1234, and toInt drops anything finer, so 12.345 also becomes 1234.
    val request = CreateRecurringPaymentOrderRequest(
        applicationName = model.application?.packageName,
        cardLowBalance = model.paymentInfoModel.lowBalance,
        commission = model.paymentInfoModel.commission,
        mifareId = endlessPayment?.mifareId ?: "",
        // amount sent in hundredths
        amount = endlessPayment?.amount?.toString()?.toBigDecimal()?.multiply(100.toBigDecimal())?.toInt() ?: 0,
        paymentOrderEndDate = model.paymentInfoModel.orderEndDate
    )
    // For any other response type the function returns before HideLoading is emitted.
    when (val response = model.repository.createRecurringPaymentOrder(request)) {
        is Success -> {
            val result = response.data as? UpdateRecurringPaymentOrderResult
            if (result?.success == true) {
                model.uiEventChannel.emit(EndlessCardUiEvent.ShowPaymentWebView(result.transactionId.orEmpty()))
                model.rememberResponseCode(result.messageCode.orEmpty())
            } else {
                model.resultChannel.emit(EndlessCardPaymentResultEvent.Failure(result?.userMessage ?: ""))
            }
        }
        is ErrorResult -> {
            model.resultChannel.emit(EndlessCardPaymentResultEvent.Failure(response.exception.message ?: ""))
        }
        else -> return
    }
    model.uiEventChannel.emit(EndlessCardUiEvent.HideLoading)
}
