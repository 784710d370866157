package unnamed

/** A load failure of the virtual top-up screen that shows the server's [message] in a dialog. */
class ErrorWithMessage(val message: String) : LoadError
