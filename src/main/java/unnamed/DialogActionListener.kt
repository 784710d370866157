package unnamed

/** What the card name dialog (ScreenViewDialogFragment) tells its screen: confirmed or dismissed. */
interface DialogActionListener {
    fun onConfirmed()

    fun onDimissed()
}
