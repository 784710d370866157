package unnamed;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends BaseViewHolder {
    /**
     * View type for card rows.
     */
    public static final int viewType = 0;

    public final CardBinding binding;

    public CardViewHolder(CardBinding binding) {
        // The binding's root must be a MaterialCardView; it becomes the holder's item view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
