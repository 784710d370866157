package unnamed

/** The near top-up screen's card read: an error, a card without instruction, or the progress. */
sealed class NearTopupState

/** The card could not be read or loaded. */
object NearTopupError : NearTopupState()

/** The card has no top-up instruction waiting. */
object NearTopupWarning : NearTopupState()

/** The load has reached [progress] of [max] steps. */
class NearTopupProgress(val progress: Int, val max: Int) : NearTopupState()
