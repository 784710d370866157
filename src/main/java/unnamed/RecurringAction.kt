package unnamed

/** What the recurring-payment (endless card) confirmation dialog does: create the instruction or delete it. */
enum class RecurringAction { CREATE, DELETE }
