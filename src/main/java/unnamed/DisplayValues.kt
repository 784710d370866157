package unnamed

/** The value as a row shows it: its text, or empty when it is null. */
fun Any?.toDisplayText(): String = this?.toString().orEmpty()

/** [value], or [default] when it is null or negative. */
fun zeroIfNullOrNegative(default: Int, value: Int?): Int = if (value == null || value < 0) default else value
