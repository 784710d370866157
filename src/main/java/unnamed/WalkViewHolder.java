package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class WalkViewHolder extends BaseViewHolder {
    public final ItemListPlanStepWalkBinding binding;

    public WalkViewHolder(ItemListPlanStepWalkBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
