package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class TicketViewHolder extends BaseViewHolder {
    public final ItemQrTicketBinding binding;

    public TicketViewHolder(ItemQrTicketBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
