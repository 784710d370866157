package unnamed;

/** StationListAdapter row holder for the item_station_with_bus layout; the item view is the binding's root. */
public final class BusStationViewHolder extends BaseViewHolder {
    public final ItemStationWithBusBinding binding;

    public BusStationViewHolder(ItemStationWithBusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
