package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class StationViewHolder extends BaseViewHolder {
    public final ItemTripStationBinding binding;

    public StationViewHolder(ItemTripStationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
