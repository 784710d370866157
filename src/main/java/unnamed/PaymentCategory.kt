package unnamed

/**
 * What the web payment ("payment direct") screen pays for; it sets the screen title and, as
 * [typeId], the `paymentType` of a guest transaction (CreateTransactionGuest). The numbers are
 * not in the sources: they follow the order in which the screen lists the kinds.
 */
enum class PaymentCategory(val typeId: Int) {
    TOPUPPHYSICAL(1),
    TOPUPVIRTUAL(2),
    BUYVIRTUALCARD(3),
    NFC(4),
    QR(5),
    VISAPHYSICAL(6),
    SUBSCRIPTION(7),
}
