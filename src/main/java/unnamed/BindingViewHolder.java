/*
 * View holder that passes a binding's root view to the base holder and keeps the binding for row
 * code.
 */
package unnamed;

public final class BindingViewHolder extends BaseViewHolder {

    public final ItemSelectPlanBinding binding;

    public BindingViewHolder(ItemSelectPlanBinding busMarkerInfoWindowBinding) {
        super(busMarkerInfoWindowBinding.getRoot());
        this.binding = busMarkerInfoWindowBinding;
    }
}
