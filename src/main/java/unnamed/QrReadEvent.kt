package unnamed

/** The outcome of a QR validation, as the QR read screen shows it (amounts already formatted). */
sealed class QrReadEvent {
    data class Error(val cardBalance: String, val message: String) : QrReadEvent()
    data class Success(val spentAmount: String, val cardBalance: String, val isPrepaid: Boolean) : QrReadEvent()
}
