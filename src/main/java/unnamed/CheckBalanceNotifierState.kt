package unnamed

/** What a balance-notifier check or change gives the balance notifier screen: added, removed, the notifier found (CheckBalanceNotifierSuccess) or an error with its message (CheckBalanceNotifierError). */
abstract class CheckBalanceNotifierState
