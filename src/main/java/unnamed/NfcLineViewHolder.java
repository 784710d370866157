package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class NfcLineViewHolder extends BaseViewHolder {
    public final ItemNfcLineBinding binding;

    public NfcLineViewHolder(ItemNfcLineBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
