package unnamed

/**
 * An outcome the QR read screen shows: one of the fixed [QrReadRequest] outcomes (the [Category]
 * instances), a [QrPassSuccess] or a [QrPassError].
 */
abstract class CategoryBase

/** The name the QR screen's collector reads the outcome under. */
typealias QrReadSource = CategoryBase
