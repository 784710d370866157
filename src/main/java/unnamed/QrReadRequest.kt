package unnamed

/**
 * The QR read screen's fixed outcomes, the seven [Category] instances in the order the screen's
 * collector handles them.
 */
object QrReadRequest {
    @JvmField val DISMISS: CategoryBase = Category.first
    @JvmField val SHOW_INFO: CategoryBase = Category.second
    @JvmField val INVALID_QR: CategoryBase = Category.third
    @JvmField val SEND_ERROR: CategoryBase = Category.fourth
    @JvmField val CARD_NOT_FETCHED: CategoryBase = Category.fifth
    @JvmField val OFFLINE_TOKEN_MISSING: CategoryBase = Category.sixth
    @JvmField val WRONG_CITY: CategoryBase = Category.seventh

    /** The first instance, as the info dialog's close tap sends it (it dismisses the dialog). */
    @JvmField val DEFAULT: CategoryBase = Category.first
}
