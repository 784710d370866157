package unnamed

/**
 * What CardQueryViewModel.eventChannel tells the card query screen: the view model sends Idle once
 * loading ends (CardQueryLoader) and whether a user is logged in (CardQueryValidateCoroutine); a
 * card the lookup does not know or finds invalid shows the invalid-card dialog
 * (CardQueryEventCollector), the other states change nothing on the screen.
 */
enum class CardQueryState : CardQueryEvent {
    USER_NOT_FOUND,
    CARD_INVALID,
    NOT_EVALUATED,
    SHOULD_EVALUATE,
    IN_PROGRESS,
    NOT_LOGGED_IN,
    LOGGED_IN,
    Idle
}
