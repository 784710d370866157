package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class StoredCardViewHolder extends BaseViewHolder {
    public final ItemListStoredCardBinding binding;

    public StoredCardViewHolder(ItemListStoredCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
