package unnamed

/** The app's theme choice, stored under "is_dark_mode_active" as DARK, LIGHT or SYSTEM. */
enum class DarkModeState {
    DARK_MODE,
    LIGHT_MODE,
    SYSTEM_MODE
}
