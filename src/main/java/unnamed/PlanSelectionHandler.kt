package unnamed

/**
 * The trip plan list's row handler (CardAndPlanAdapter's callback): a picked itinerary is handed to
 * the planner ViewModel of [fragment] (ClickActionListener action 17).
 */
class PlanSelectionHandler(val fragment: SelectPlanFragment)
