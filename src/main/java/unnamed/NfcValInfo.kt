package unnamed

/** One validation of an NFC ticket at a validator, a row of NfcValInfo keyed by ticketId. */
data class NfcValInfo(
    @JvmField val ticketId: Int,
    @JvmField val termId: Int,
    @JvmField val busLineId: Int,
    @JvmField val busStopIndex: Int,
    @JvmField val direction: Int,
    @JvmField val epochTime: Long,
    @JvmField val insertDate: Long
)
