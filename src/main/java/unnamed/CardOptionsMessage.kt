package unnamed

/**
 * What a card options request finished with, carried in the common card options screen's
 * notifications (FormSentSuccess, or ErrorResult2 for a failure) to its handleState.
 */
enum class CardOptionsMessage : EmitterState {
    DONE,
    CARD_ADDED,
    ADD_CARD_FAILED
}
