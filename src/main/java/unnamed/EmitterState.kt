package unnamed

/** What the card options ViewModel's emitterEvents tell the screen. */
interface EmitterState
