package unnamed

/** The card's balance notifier as Notifier/CheckBalanceNotifier answered it, for the card options screen. */
class ItemInfo(val data: CheckBalanceNotifierData) : EmitterState
