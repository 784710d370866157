package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The endless-card order form's amounts could not be loaded (EndlessCardLoadLambda). */
object LoadingMarker

/** The order form's commission bands could not be loaded (loadCards). */
object CardsError

/** The order form's commission bands (TopUpCommission rows). */
class CardsLoaded(val cards: Any)

/** Hands an event to the flow's collectors. */
suspend fun <T> MutableSharedFlow<T>.postEvent(event: T) = emit(event)
