package unnamed

/** Failure outcomes that callbacks hand on. */
object Failures {
    /** Throws [failure] when it is a Throwable; any other value returns normally. */
    @JvmStatic
    fun raise(failure: Any?) {
        if (failure is Throwable) throw failure
    }
}
