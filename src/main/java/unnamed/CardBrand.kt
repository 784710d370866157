package unnamed

/** The payment card's scheme, read from the first digit of its masked number (stored-card rows). */
enum class CardBrand {
    VISA,
    MASTERCARD,
    AMEX,
    TROY,
    DISCOVER,
    UNKNOWN,
    OTHER
}
