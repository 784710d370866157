package unnamed

/** The balance notifier screen's outcomes of adding or removing the low-balance reminder. */
object BalanceNotifierResults {
    /** The reminder could not be added. */
    object AddFailed : CheckBalanceNotifierState()

    /** The reminder was added. */
    object Added : CheckBalanceNotifierState()

    /** The reminder was removed. */
    object Removed : CheckBalanceNotifierState()
}
