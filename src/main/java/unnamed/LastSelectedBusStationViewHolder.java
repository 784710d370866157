package unnamed;

/** StationListAdapter row holder for the item_station_last_selected_with_bus layout; the item view is the binding's root. */
public final class LastSelectedBusStationViewHolder extends BaseViewHolder {
    public final ItemStationLastSelectedWithBusBinding binding;

    public LastSelectedBusStationViewHolder(ItemStationLastSelectedWithBusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
