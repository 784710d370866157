package unnamed;

/** StationListAdapter row holder for the item_station_first_with_bus_selected layout; the item view is the binding's root. */
public final class FirstSelectedBusStationViewHolder extends BaseViewHolder {
    public final ItemStationFirstWithBusSelectedBinding binding;

    public FirstSelectedBusStationViewHolder(ItemStationFirstWithBusSelectedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
