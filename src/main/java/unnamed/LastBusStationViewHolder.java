package unnamed;

/** StationListAdapter row holder for the item_station_last_with_bus layout; the item view is the binding's root. */
public final class LastBusStationViewHolder extends BaseViewHolder {
    public final ItemStationLastWithBusBinding binding;

    public LastBusStationViewHolder(ItemStationLastWithBusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
