package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class TramViewHolder extends BaseViewHolder {
    public final ItemListPlanTramBinding binding;

    public TramViewHolder(ItemListPlanTramBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
