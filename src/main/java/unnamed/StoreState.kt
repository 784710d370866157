package unnamed

/** The states a DataStore value goes through (StateCollector branch 0). */
sealed class StoreState

object StoreUninitialized : StoreState()

class StoreData(val value: Any?) : StoreState()

class StoreReadException(val readException: Throwable) : StoreState()

class StoreFinal(val finalException: Throwable) : StoreState()
