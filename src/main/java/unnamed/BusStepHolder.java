package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class BusStepHolder extends BaseViewHolder {
    public final ItemPlanStepBusBinding binding;

    public BusStepHolder(ItemPlanStepBusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
