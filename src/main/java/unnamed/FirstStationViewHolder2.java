package unnamed;

/** StationListAdapter row holder for the item_station_first layout; the item view is the binding's root. */
public final class FirstStationViewHolder2 extends BaseViewHolder {
    public final ItemStationFirstBinding binding;

    public FirstStationViewHolder2(ItemStationFirstBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
