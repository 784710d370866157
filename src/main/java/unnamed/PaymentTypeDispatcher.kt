/*
 * Starts a card payment for whichever payment type the view model's current state holds. A payment
 * needs either a linked account or a selected card. When one of these is present, the function
 * emits a loading event and fetches the card. It then stores the card's token in the repository
 * and calls the payment method that matches the type, passing the card number, expiry and label
 * views.
 */
package unnamed

import android.widget.CheckBox

import pelriren.masterpass.attributes.MasterPassEditText

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel

suspend fun dispatchPaymentType(
    viewModel: PaymentViewModel,
    cardNumber: MasterPassEditText,
    expireDate: MasterPassEditText,
    cardLabel: CheckBox
) {
    // Neither a linked account nor a selected card: report it and stop.
    if (!viewModel.isAccountLinked && viewModel.selectedCard == null) {
        emitEvent(viewModel.paymentEvents, PaymentEvent.NoCardSelected)
        return
    }
    emitLoading(viewModel.paymentEvents, true)
    // A null card closes the dialog, and no payment method is called.
    when (val card = viewModel.getCard()) {
        null -> {
            emitEvent(viewModel.paymentEvents, PaymentEvent.CloseDialog)
        }

        else -> {
            val cardToken = card.getResponse()
            // The token is stored before any payment method is called.
            viewModel.masterPassRepository.setLastToken(cardToken.getToken())
            // currentState() is a function call, so Kotlin cannot smart-cast its result, and each
            // branch re-reads the state and casts it. A type that matches no branch does nothing.
            when (viewModel.currentState().paymentType) {
                is GuestCardLoadBalance -> viewModel.payGuestCardBalance(cardNumber, expireDate, cardLabel, viewModel.currentState().paymentType as GuestCardLoadBalance)
                is SellNfcTicket -> {
                    val ticket = viewModel.currentState().paymentType as SellNfcTicket
                    viewModel.sellNfcTicket(cardNumber, expireDate, cardLabel, ticket.tariff, ticket.count, ticket.guid, ticket.androidId)
                }
                is SellQrTicket -> viewModel.sellQrTicket(cardNumber, expireDate, cardLabel, viewModel.currentState().paymentType as SellQrTicket)
                is GuestVisa -> viewModel.payGuestVisa(cardNumber, expireDate, cardLabel, viewModel.currentState().paymentType as GuestVisa)
                is VisaPaymentAlt -> PaymentViewModel.payVisaAlt(cardLabel, cardNumber, expireDate, viewModel, viewModel.currentState().reference)
                is SellVirtualCard -> viewModel.sellVirtualCard((viewModel.currentState().paymentType as SellVirtualCard).id, cardNumber, expireDate, cardLabel)
                is DefaultInstance -> viewModel.payDefault(cardNumber, expireDate, cardLabel)
                is NearTopupPayment -> viewModel.payNearTopup(cardNumber, expireDate, cardLabel)
                is CardSubscription -> PaymentViewModel.payCardSubscription(cardLabel, cardNumber, expireDate, viewModel, (viewModel.currentState().paymentType as CardSubscription).mifareId)
            }
        }
    }
}
