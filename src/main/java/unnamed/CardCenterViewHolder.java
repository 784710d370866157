package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class CardCenterViewHolder extends BaseViewHolder {
    public final ViewHolderBinding binding;

    public CardCenterViewHolder(ViewHolderBinding binding) {
        super((android.view.View) binding.root);
        this.binding = binding;
    }
}
