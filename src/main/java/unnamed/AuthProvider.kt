package unnamed

/**
 * What the network layer needs from the app's auth side: the login screen that
 * ApiServiceInterceptor opens when the backend reports the user as terminated (HTTP 417), and the
 * key sent as the "AuthKey" header of every call.
 */
interface AuthProvider {
    /** The activity class of the login screen. */
    fun getLoginActivity(): Class<*>

    companion object {
        /**
         * The app's key for the "AuthKey" header. Its value is not in the sources (and the
         * backend stand-in does not check it), so an empty key is sent.
         */
        @JvmStatic
        fun authKey(): String = ""
    }
}
