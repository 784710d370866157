package unnamed

/** Which of its two layouts VirtualCardPassDialog shows. */
enum class VirtualCardPassState {
    SUCCESS,
    ERROR
}
