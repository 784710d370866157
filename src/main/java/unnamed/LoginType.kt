package unnamed

/** Whether the user is logged in, as LoginTypeEmitter sends it on the login screen's events. */
enum class LoginType {
    LOGGED_IN,
    LOGGED_OUT
}
