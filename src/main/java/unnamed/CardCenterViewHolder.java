package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class CardCenterViewHolder extends BaseViewHolder {
    public final ItemCardApplicationCenterUnselectedBinding binding;

    public CardCenterViewHolder(ItemCardApplicationCenterUnselectedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
