package unnamed

/** The card's balance notifier, or null when it has none. */
class CheckBalanceNotifier(val data: CheckBalanceNotifierSuccess.Notifier?) : EmitterState
