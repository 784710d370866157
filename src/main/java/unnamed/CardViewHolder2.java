package unnamed;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder2 extends BaseViewHolder {

    public final FeedbackFormBinding binding;

    /**
     * binding.root must be a MaterialCardView, or the cast throws.
     */
    public CardViewHolder2(FeedbackFormBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
