package unnamed

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel

/**
 * What the home screens' view model (virtual MainViewModel.eventChannel, as DataState) tells
 * MainActivity and MainOnlyCardActivity.
 */
sealed class MainEvent : UiEvent() {
    /** The user logged out: the card pager and the virtual card balance are cleared. */
    object LogoutCompleted : MainEvent()

    /** The user has no virtual card: the QR button asks for one and the QR shortcut goes. */
    object NoVirtualCard : MainEvent()

    /** The user's virtual card (cardKind 10): its balance on the QR button, QR pay and the shortcut. */
    class VirtualCardLoaded(val card: UserCardListModel) : MainEvent()

    /** Cancelling the virtual card failed. */
    object CancelFailed : MainEvent()

    /** The virtual card was cancelled. */
    object Cancelled : MainEvent()

    /** Loading the user's cards failed with this message. */
    class Error(val message: String) : MainEvent()
}
