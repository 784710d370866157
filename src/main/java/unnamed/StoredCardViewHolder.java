package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class StoredCardViewHolder extends BaseViewHolder {
    public final VirtualCardDao binding;

    public StoredCardViewHolder(VirtualCardDao binding) {
        super((android.view.View) binding.database);
        this.binding = binding;
    }
}
