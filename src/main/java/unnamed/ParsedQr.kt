package unnamed

/** The ten '|'-separated fields of a scanned QR payload, in their order (readQr parses them). */
data class ParsedQr(
    val cityCode: Int,
    val stationCode: String,
    val vehicleCode: Int,
    val requestTimeStamp: Int,
    val theOnlyProcessQr: Int,
    val isQrTypeDynamic: Int,
    val amount: Int,
    val passengerAmount: Int,
    val monthlySaleId: String,
    val fareDefinitionId: String,
)
