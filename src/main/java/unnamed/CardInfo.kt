package unnamed

/** A saved payment card as the payment screen's card list shows it: its number and owner. */
data class CardInfo(
    val number: String,
    val owner: String?
)
