package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class VirtualCardViewHolder extends BaseViewHolder {
    public final ItemSellVirtualCardBinding binding;

    public VirtualCardViewHolder(ItemSellVirtualCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
