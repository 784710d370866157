package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentViewModel

suspend fun EndlessCardPaymentCoroutine(model: EndlessCardPaymentViewModel) {
    // The busy flag is cleared at the end only after the Success and ErrorResult branches.
    model.resultChannel.runSuspendingWithFlag(true)

    // A non-endless payment method sends an empty mifareId and a zero top-up.
    val endlessPayment = model.paymentInfoModel.paymentMethod as? EndlessCardPayment
    // Going through BigDecimal avoids float rounding: 12.5 becomes 1250. toInt drops any leftover
    // fraction.
    val request = CreateRecurringPaymentOrderRequest(
        client_Id = model.paymentInfoModel.clientId,
        applicationId = model.context.packageName,
        bulpasLimit = model.paymentInfoModel.bulpasLimit,
        mifareId = endlessPayment?.mifareId ?: "",
        // amount sent in hundredths
        autoTopUpValue = endlessPayment?.amount?.toString()?.toBigDecimal()?.multiply(100.toBigDecimal())?.toInt() ?: 0,
        cardName = model.paymentInfoModel.cardName
    )
    when (val response = model.repository.createRecurringPaymentOrder(request)) {
        is Success -> {
            if (response.data?.isSuccessful() == true) {
                model.uiEventChannel.emit(response.data)
                model.lastResponseCode = response.data?.responseCode()
            } else {
                // An empty string is sent when the response has no error message.
                model.resultChannel.runSuspendingWithValue(ErrorEvent(response.data?.errorMessage() ?: ""))
            }
        }
        is ErrorResult -> {
            model.resultChannel.runSuspendingWithValue(ErrorEvent(response.exception.message ?: ""))
        }
        else -> return
    }
    model.resultChannel.runSuspendingWithFlag(false)
}
