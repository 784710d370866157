package unnamed

import android.view.View

/**
 * Told when the user taps a card's copy button or its id (PhysicalCardDetailed): the card id the
 * view shows is handed to [copyCardId].
 */
interface CardCopyListener {
    fun copyCardId(cardId: String)

    fun onClick(view: View, binding: CardDetailedBinding, fromCardId: Boolean = false) =
        copyCardId(binding.cardId.text.toString())
}

/** Told when the user taps a card's pending (waiting) amount or its info button. */
interface CardInfoListener {
    fun showWaitingAmountInfo()

    fun onClick(view: View) = showWaitingAmountInfo()
}
