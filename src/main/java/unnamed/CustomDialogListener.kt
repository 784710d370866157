package unnamed

/** The two buttons of CustomDialogFragment. */
interface CustomDialogListener {
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
}
