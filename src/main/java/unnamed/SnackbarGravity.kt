package unnamed

/** Where an AppSnackbar shows on the screen. */
enum class SnackbarGravity {
    TOP,
    CENTER,
    BOTTOM,
}
