package unnamed

/**
 * A balance notifier change as the view models state it: the limit [value], the card, the action
 * (null for the server's default) and the messaging token; [refNo] names the notifier to change.
 */
data class SetBalanceNotifierRequestModel(
    val value: String,
    val userCardId: String,
    val actionType: Int?,
    val tokenId: String,
    val refNo: Int = 0
)
