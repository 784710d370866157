package unnamed;

/** StationListAdapter row holder for the item_station_selected layout; the item view is the binding's root. */
public final class SelectedStationViewHolder extends BaseViewHolder {
    public final ItemStationSelectedBinding binding;

    public SelectedStationViewHolder(ItemStationSelectedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
