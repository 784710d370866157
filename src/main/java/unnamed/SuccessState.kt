package unnamed

/** A load that succeeded with [data] to show (the counterpart of [EmptyState] and [ErrorState]). */
class SuccessState<out T>(@JvmField val data: T)
