package unnamed;

public final class CardViewHolder extends BaseViewHolder {
    /**
     * View type for card rows.
     */
    public static final int viewType = 0;

    public final ItemPaymentCardBinding binding;

    public CardViewHolder(ItemPaymentCardBinding binding) {
        // The payment card row's root (a MaterialCardView) is the holder's item view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
