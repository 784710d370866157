package unnamed;

/** SmartStationAdapter row holder for the smart_station_item (item_smart_station) layout; the item view is the binding's root. */
public final class SmartStationViewHolder extends BaseViewHolder {
    public final SmartStationItemBinding binding;

    public SmartStationViewHolder(SmartStationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
