package unnamed

/** What the trip planner screen is doing: picking points, confirming them, choosing a plan, or showing one. */
enum class PlannerMode { POINT_SELECT, POINT_CONFIRM, PLAN_SELECT, PLAN_DETAIL }

/** The trip planner's status events, as its screen handles them. */
enum class PlanStatus {
    IDLE, PENDING, LOADING, FAILED, NOT_FOUND, SHOW_PLAN_BUTTON, PLAN_SELECT, PLAN_DETAIL,
    PRIMARY_MODE, SECONDARY_MODE
}
