package unnamed

/** Told that a component's button was tapped (VirtualCardQrButton). */
fun interface OnButtonClickListener {
    fun onClick()
}
