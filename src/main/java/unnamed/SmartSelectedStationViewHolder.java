package unnamed;

/** SmartStationAdapter row holder for the item_smart_station_selected layout; the item view is the binding's root. */
public final class SmartSelectedStationViewHolder extends BaseViewHolder {
    public final ItemSmartStationSelectedBinding binding;

    public SmartSelectedStationViewHolder(ItemSmartStationSelectedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
