package unnamed

/**
 * The stored pass as VirtualCard/InsertPaymentTransaction(List) takes it: the token it used, the
 * validator's pass time, the fare and the balance after it, and the card's counters.
 */
fun VirtualCardTransaction.toPaymentTransaction(): VirtualCardPaymentTransactionRequest =
    VirtualCardPaymentTransactionRequest(
        tokenId,
        lastDate,
        amount,
        balance,
        tripCount,
        stationSequence,
        busLine,
        station,
        transferCount,
        cardCounter,
        paymentCounter,
        loadCounter,
        validatorNo
    )
