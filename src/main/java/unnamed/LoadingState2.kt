package unnamed

/** Why the cards screen could not load: nobody is logged on. */
enum class LoadingState2 {
    NO_USER,
}
