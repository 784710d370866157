package unnamed

/** What a balance notifier request asks of the server (InitiateBalanceNotifier's actionType). */
enum class ConfirmationAction(val value: Int) {
    INSERT(1),
    DELETE(2),
}
