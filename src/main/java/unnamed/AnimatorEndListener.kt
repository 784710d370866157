package unnamed

/** Callback run when an animator is to be ended (fragment special effects); see CallbackDispatcher.b. */
interface AnimatorEndListener {
    fun b()
}
