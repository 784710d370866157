package unnamed

/** A card update failed with message. */
class SubmitError(val message: String) : EmitterState
