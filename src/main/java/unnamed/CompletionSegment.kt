package unnamed

/** One arc of CircularCompletionView: its [color] and its [value], whose share of the total sizes the arc. */
data class CompletionSegment(val color: Int, val value: Int)
