package unnamed

import kotlin.coroutines.suspendCoroutine

/**
 * The outcome of a saved-card operation on the Masterpass client (DeleteCardCallback): done, an
 * error the service or the client reported (as the message the payment screen shows), or no
 * result at all.
 */
sealed class CardResult {
    class CardSuccess(val data: DeleteCardData) : CardResult()
    class CardError(val error: PaymentMessage) : CardResult()
    class CardFailure(val error: PaymentMessage) : CardResult()
}

/** A deleted saved card: the service's reference number of the deletion. */
data class DeleteCardData(val refNo: String)

/**
 * Deletes the saved card [cardName] from the user's Masterpass account; DeleteCardCallback
 * reports the outcome.
 */
suspend fun MasterPassAccountChecker.deleteCard(cardName: String): CardResult =
    suspendCoroutine { continuation ->
        checker.deleteCard(checker.token, cardName, DeleteCardCallback(continuation, checker))
    }
