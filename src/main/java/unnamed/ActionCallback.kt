package unnamed

/** Told the outcome of the OTP confirmation on the payment screens: true when the code was accepted. */
interface ActionCallback {
    fun onResult(result: Boolean)
}
