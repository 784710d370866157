/*
 * View holder built from the root view of a plan-step start or finish binding.
 */
package unnamed;

public final class ActionViewHolder extends BaseViewHolder {
    public ActionViewHolder(ItemListPlanStepStartBinding binding) {
        super(binding.getRoot());
    }

    public ActionViewHolder(PlanStepFinishBinding binding) {
        super(binding.getRoot());
    }
}
