package unnamed;

/** StationListAdapter row holder for the item_station layout; the item view is the binding's root. */
public final class StationRowViewHolder extends BaseViewHolder {
    public final ItemStationBinding binding;

    public StationRowViewHolder(ItemStationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
