package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class CurrentLocationViewHolder extends BaseViewHolder {
    public final ItemTripPlannerCurrentLocationBinding binding;

    public CurrentLocationViewHolder(ItemTripPlannerCurrentLocationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
