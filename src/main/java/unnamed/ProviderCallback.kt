package unnamed

/** Marker type CallbackDispatcher implements; no member of it is used. */
interface ProviderCallback
