package unnamed

/**
 * The "Result" object of the MasterpassToken response. No caller reads its fields, so Gson fills
 * nothing here beyond the object itself.
 */
class MasterpassResult
