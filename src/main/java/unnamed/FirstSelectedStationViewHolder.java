package unnamed;

/** StationListAdapter row holder for the item_station_first_selected layout; the item view is the binding's root. */
public final class FirstSelectedStationViewHolder extends BaseViewHolder {
    public final ItemStationFirstSelectedBinding binding;

    public FirstSelectedStationViewHolder(ItemStationFirstSelectedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
