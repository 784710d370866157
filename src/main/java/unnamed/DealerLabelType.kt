package unnamed

/**
 * The dealer types of the built-in filters (card centres, dealers, kiosks), used until the
 * server's CardCenterTypeQuery list arrives. Their codes are the filters' short names, which the
 * centres carry in their "Type".
 */
object DealerLabelType {
    val CardCenterLabel = DealerType("M")
    val DealerLabel = DealerType("B")
    val KioskLabel = DealerType("K")
}
