package unnamed

/** The QR ticket lists could not be fetched (QrTicketViewModel.events). */
object QrTicketErrorState

/** Whether the user's used (passive) QR tickets came back empty or were loaded. */
enum class PassiveTicketsState { Empty, Loaded }

/** Whether the user's active QR tickets came back empty or were loaded. */
enum class ActiveTicketsState { Empty, Loaded }
