package unnamed

/**
 * The card the user pays with on the Masterpass payment screen (PaymentViewModel.cardInput, also
 * read as cardInfo): the new card typed into the form (PaymentClickListener), or the saved card picked.
 */
class CardInput {
    @JvmField var cardHolderName: String = ""
    @JvmField var cardNumber: String = ""
    @JvmField var cvv: String = ""
    @JvmField var expiryMonth: String = ""
    @JvmField var expiryYear: String = ""

    /** The name the card is saved under in the Masterpass account: the name typed in the form. */
    val cardId: String get() = cardHolderName
}
