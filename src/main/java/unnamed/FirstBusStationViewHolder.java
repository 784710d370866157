package unnamed;

/** StationListAdapter row holder for the item_station_first_with_bus layout; the item view is the binding's root. */
public final class FirstBusStationViewHolder extends BaseViewHolder {
    public final ItemStationFirstWithBusBinding binding;

    public FirstBusStationViewHolder(ItemStationFirstWithBusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
