package unnamed

/**
 * A command APDU from a validator: CLA, INS, P1, P2, Lc, data, Le. A fare deduction (80 AA) carries
 * 24 data bytes and their 4-byte MAC:
 * bus line (4), station (2), last pass time in epoch seconds (4), trip count (1), transfer count (1),
 * amount in cents (4), card counter (2), transfer code (1), stop sequence (1), transfer flag (1),
 * reserved (3).
 */
class ApduRequest(val apdu: ByteArray) {

    private fun field(offset: Int, length: Int): Long {
        var value = 0L
        for (i in offset until offset + length) value = (value shl 8) or (apdu.getOrElse(i) { 0 }.toLong() and 0xff)
        return value
    }

    /** The data bytes that the MAC covers (Lc less the MAC). */
    val rightSize: Int get() = (field(4, 1) - 4).toInt()
    val busLineId: Int get() = field(5, 4).toInt()
    val stationId: Int get() = field(9, 2).toInt()
    val lastDate: Long get() = field(11, 4) * 1000
    val tripCount: Int get() = field(15, 1).toInt()
    val transferCount: Int get() = field(16, 1).toInt()
    val cardCounter: Int get() = field(21, 2).toInt()
    val transferCode: Int get() = field(23, 1).toInt()
    val stopSequenceNo: Int get() = field(24, 1).toInt()
    val transferFlag: Int get() = field(25, 1).toInt()
}

/** The validator's commands that the service answers (by CLA/INS/P1/P2). */
enum class CommandType {
    Invalid, SELECT_AID, AUTH_P1, AUTH_P2, SHA256_REQ, VAL_ID_REQ, GET_CITY_SESSION_DATA, RIGHTSIZE_REQ, SUCCESS_PASS, PASSALERT, GET_VC_BALANCE
}
