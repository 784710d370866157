package com.evsaro.baseapp.ui.common.payment.gateway.endless

/** What the endless-card payment screen does with its continue button and payment page. */
sealed class EndlessCardUiEvent {
    object ShowLoading : EndlessCardUiEvent()
    object HideLoading : EndlessCardUiEvent()
    /** Opens the payment page for the order [requestId]. */
    class ShowPaymentWebView(val requestId: String) : EndlessCardUiEvent()
}

/** The outcome of the recurring payment: failed, or done with the bank's [referenceNo]. */
sealed class EndlessCardPaymentResultEvent {
    object Error : EndlessCardPaymentResultEvent()
    class Success(val referenceNo: String) : EndlessCardPaymentResultEvent()
    /** The backend refused the payment, saying [errorMessage]. */
    class Failure(val errorMessage: String) : EndlessCardPaymentResultEvent()
}
