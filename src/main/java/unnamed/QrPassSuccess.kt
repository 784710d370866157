package unnamed

/** A paid QR pass: the fare ([title]), the balance after it ([message]) and whether it was a transfer ([flag]). */
data class QrPassSuccess(val title: String, val message: String, val flag: Boolean) : CategoryBase()
