package unnamed

/** What the profile screen is told: no stored user, close, done (result back), refresh failed. */
enum class ProfileDefaults {
    USER_NOT_FOUND,
    FINISH,
    SUCCESS,
    REFRESH_ERROR
}
