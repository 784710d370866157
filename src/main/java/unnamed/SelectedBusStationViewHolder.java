package unnamed;

/** StationListAdapter row holder for the item_station_selected_with_bus layout; the item view is the binding's root. */
public final class SelectedBusStationViewHolder extends BaseViewHolder {
    public final ItemStationSelectedWithBusBinding binding;

    public SelectedBusStationViewHolder(ItemStationSelectedWithBusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
