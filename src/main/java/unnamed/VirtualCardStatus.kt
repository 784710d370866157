package unnamed

/**
 * The virtual card's state on its detail screen, as VirtualCardCollector reads it from a
 * [DataState]: whether the card's NFC pass is on, or which request for the card failed.
 */
sealed interface VirtualCardStatus

/** The card's NFC pass is on or off; the detail screen's active switch follows [activeControl]. */
class VirtualCardActiveState(val activeControl: Boolean) : VirtualCardStatus

/** The card could not be fetched, or its update failed: the detail screen shows an error dialog. */
enum class CardFailure : VirtualCardStatus {
    FETCH,
    UPDATE
}
