package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class BusViewHolder extends BaseViewHolder {
    public final ItemListPlanStepBusBinding binding;

    public BusViewHolder(ItemListPlanStepBusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
