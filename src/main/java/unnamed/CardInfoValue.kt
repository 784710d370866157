package unnamed

/**
 * One row value of the card query result list: the shown text, an optional action button (its
 * text and whether it is enabled) and whether the row is highlighted with an info button.
 */
data class CardInfoValue(
    val value: String?,
    val actionText: String? = null,
    val actionEnabled: Boolean = false,
    val highlighted: Boolean = false
)
