package unnamed

/**
 * Why the dealer centers list could not be shown, carried by a DataState to
 * DealerCentersFragment.handleUiState: the service did not answer, it had no centers to give
 * (NO_DATA), or its list of centers was empty (EMPTY, which the list leaves as it is).
 */
enum class CentersErrorKind { NOT_RESPONSE, NO_DATA, EMPTY }
