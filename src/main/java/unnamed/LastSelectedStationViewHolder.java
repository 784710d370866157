package unnamed;

/** StationListAdapter row holder for the item_station_last_selected layout; the item view is the binding's root. */
public final class LastSelectedStationViewHolder extends BaseViewHolder {
    public final ItemStationLastSelectedBinding binding;

    public LastSelectedStationViewHolder(ItemStationLastSelectedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
