package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class SubscriptionTypeViewHolder extends BaseViewHolder {
    public final ItemSubscriptionTypeBinding binding;

    public SubscriptionTypeViewHolder(ItemSubscriptionTypeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
