package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class DealerTypeViewHolder extends BaseViewHolder {
    public final ItemDealerCenterFilterBinding binding;

    public DealerTypeViewHolder(ItemDealerCenterFilterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
