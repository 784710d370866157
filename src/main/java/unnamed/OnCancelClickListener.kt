package unnamed

/** Told that a dialog was closed (the QR ticket detail's cancel or dismiss). */
fun interface OnCancelClickListener {
    fun onClick()
}
