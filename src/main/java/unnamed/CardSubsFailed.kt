package unnamed

/** The card's subscription check (Subscribe/CheckSubscribeByCardNo) failed with [message]. */
data class CardSubsFailed(val message: String)
