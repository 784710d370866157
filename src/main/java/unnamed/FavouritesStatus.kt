package unnamed

/** The state of loading one list of favourites: loading or not, or why there is nothing to show. */
sealed class RequestStatus

data class LoadingStatus(val isLoading: Boolean) : RequestStatus()

data class ErrorStatus(val error: FavouriteMessages) : RequestStatus()

/** Why a favourites list is empty. */
enum class FavouriteMessages { NO_FAVOURITE_ROUTES, NO_FAVOURITE_STATIONS }
