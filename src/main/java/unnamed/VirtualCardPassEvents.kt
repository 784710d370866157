package unnamed

import com.evsaro.virtualcard.models.VirtualCard

/*
 * What the virtual-card HCE service reports of a pass at a validator; a screen in the foreground
 * shows it (BaseActivity.handleVirtualCardMessage), otherwise the service shows a dialog itself.
 * Every balance is the card's balance when the event was sent.
 */

/** The card's balance does not cover the fare. */
data class InsufficientBalanceEvent(val vcBalance: Double) : UiEvent()

/** The pass failed; [message] says why. */
data class TransactionErrorEvent(val message: String, val vcBalance: Double) : UiEvent()

/** The fare was taken from [virtualCard]; [virtualCardTransaction] is the stored pass. */
data class TransactionSuccessEvent(
    val virtualCard: VirtualCard,
    val virtualCardTransaction: VirtualCardTransaction
) : UiEvent()

/** The user has switched the NFC pass off. */
object PassDeactivatedEvent : UiEvent()

/** No unused virtual-card token is left on the device, so a pass needs the app online first. */
data class OfflineStatusEvent(val vcBalance: Double) : UiEvent()
