package unnamed

/** How a registration ended, as RegisterActivity shows it ([ContinueToOtpState], [FormNotSent]). */
abstract class ScreenStateBase

/** The registration result when no SMS code step follows. */
object FormNotSent : ScreenStateBase()
