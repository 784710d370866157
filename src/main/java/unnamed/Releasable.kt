package unnamed

/** Something holding a resource that a callback releases when it is done (CallbackAdapter 24). */
interface Releasable {
    fun release()
}
