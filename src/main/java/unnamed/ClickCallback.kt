package unnamed

/** Told the new state when the user taps a switch (NfcSwitch's listener). */
fun interface ClickCallback {
    fun onClick(checked: Boolean)
}
