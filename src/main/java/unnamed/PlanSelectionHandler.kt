package unnamed

/** The owner of the plan list that a tapped plan is reported to (the plan selection screen). */
interface PlanSelectionHandler
