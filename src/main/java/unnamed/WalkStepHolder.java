package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class WalkStepHolder extends BaseViewHolder {
    public final ItemPlanStepWalkBinding binding;

    public WalkStepHolder(ItemPlanStepWalkBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
