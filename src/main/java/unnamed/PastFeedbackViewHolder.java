package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class PastFeedbackViewHolder extends BaseViewHolder {
    public final ItemPastFeedbackFormBinding binding;

    public PastFeedbackViewHolder(ItemPastFeedbackFormBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
