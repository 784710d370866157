package unnamed

/** The card's reminder was fetched: [notifier] is null when none is set. */
class CheckBalanceNotifierSuccess(val notifier: Notifier?) : CheckBalanceNotifierState() {
    /** A reminder: the balance [limit] under which it warns, for the card [cardId]. */
    class Notifier(val limit: Int, val cardId: String)
}
