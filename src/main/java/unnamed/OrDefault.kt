package unnamed

/** [value], or [default] when it is null. */
fun <T : Any> orDefault(default: T, value: T?): T = value ?: default
