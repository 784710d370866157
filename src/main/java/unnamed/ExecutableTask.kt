package unnamed

/** A unit of work run once, giving its result (datatransport store work in CallbackDispatcher). */
interface ExecutableTask {
    fun execute(): Any?
}
