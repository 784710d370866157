package unnamed

/**
 * What VirtualCardPassDialog shows: the card balance (amount), on success the amount of the pass
 * (title) and whether it was a transfer, on failure the reason (errorText).
 */
data class VirtualCardPassData(
    val amount: String,
    val title: String,
    val isSuccess: Boolean,
    val errorText: String,
    val isTransfer: Boolean
) {
    constructor(amount: String, errorText: String) : this(amount, "", false, errorText, false)
}
