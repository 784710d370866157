package unnamed;

public final class BindingViewHolder extends BaseViewHolder {

    public final BusMarkerInfoWindowBinding binding;

    public BindingViewHolder(BusMarkerInfoWindowBinding busMarkerInfoWindowBinding) {
        // The holder's item view is the binding's root, so both refer to the same view.
        super((android.view.View) busMarkerInfoWindowBinding.rootView);
        this.binding = busMarkerInfoWindowBinding;
    }
}
