package unnamed

/** The trip planner's screen events; DEFAULT is the one its view model pushes (TripPlannerCollector2). */
enum class PlannerEvent { DEFAULT }
