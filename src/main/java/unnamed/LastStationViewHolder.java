package unnamed;

/** StationListAdapter row holder for the item_station_last layout; the item view is the binding's root. */
public final class LastStationViewHolder extends BaseViewHolder {
    public final ItemStationLastBinding binding;

    public LastStationViewHolder(ItemStationLastBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
