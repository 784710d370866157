package unnamed

/**
 * Why the dealer centers list could not be shown, carried by a DataState to
 * DealerCentersFragment.handleUiState: the service did not answer, or it had no centers.
 */
enum class CentersErrorKind { NOT_RESPONSE, NO_DATA }
