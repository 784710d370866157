package unnamed

/**
 * What the start-up asset check reports. The check's hidden strings are not decoded here, so
 * it reports that it ran at the given level without a verdict.
 */
sealed class AssetCheckerState {
    data class NotVerified(val level: Int) : AssetCheckerState()
}
