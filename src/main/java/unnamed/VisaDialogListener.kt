package unnamed

/** Told whether the user confirmed (true) or cancelled (false) the visa details dialog. */
fun interface VisaDialogListener {
    operator fun invoke(confirmed: Boolean)
}
