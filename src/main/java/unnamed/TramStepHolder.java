package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class TramStepHolder extends BaseViewHolder {
    public final ItemPlanStepTramBinding binding;

    public TramStepHolder(ItemPlanStepTramBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
