/*
 * Wraps an ItemFinancialTransactionBinding as a view holder whose view is the binding's root, cast
 * to MaterialCardView.
 */
package unnamed;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder2 extends BaseViewHolder {

    public final ItemFinancialTransactionBinding binding;

    public CardViewHolder2(ItemFinancialTransactionBinding binding) {
        super((MaterialCardView) binding.getRoot());
        this.binding = binding;
    }
}
