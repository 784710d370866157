package unnamed

/** What the departure-times screen shows beside the list: no error, or "no departure times found". */
enum class DepartureTimesStateBits { NO_ERROR, NOT_FOUND }

typealias DepartureTimesState = DepartureTimesStateBits
