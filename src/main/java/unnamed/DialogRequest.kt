package unnamed

/** A message the card options screen shows in an error dialog. */
class DialogRequest(val message: String) : EmitterState
