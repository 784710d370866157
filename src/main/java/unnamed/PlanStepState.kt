package unnamed

/** A step (leg) of the shown plan that the user tapped; the planner frames that leg on the map. */
class PlanStepState(val leg: Leg)
