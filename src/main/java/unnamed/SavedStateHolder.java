/*
 * Keeps a route-station item binding and gives its root view to the base holder.
 */
package unnamed;

public final class SavedStateHolder extends BaseViewHolder {
    public final ItemRouteStationBinding savedState;

    public SavedStateHolder(ItemRouteStationBinding binding) {
        super(binding.getRoot());
        this.savedState = binding;
    }
}
