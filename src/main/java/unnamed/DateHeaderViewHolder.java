package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class DateHeaderViewHolder extends BaseViewHolder {
    public final CardCenterDateBinding binding;

    public DateHeaderViewHolder(CardCenterDateBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
