/*
 * Handles a tap on one payment card in a list. It stores the tapped card as the selected card in
 * the payment screen's view model, then moves the highlighted border from the previously selected
 * card container to this one. The adapter's selectedLayout is the shared state that remembers
 * which container shows the highlight, and every click updates it at the end.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import androidx.core.content.ContextCompat;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsaro.baseapp.ui.common.payment.PaymentActivity;
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;

public final class CardSelectionClickListener
implements View.OnClickListener {
    /**
     * Supplies the item list, the listener and the selectedLayout state.
     */
    public final CardAndPlanAdapter adapter;
    /**
     * Position in the adapter's items, used to look up the CardInfo when the click happens.
     */
    public final int cardIndex;
    public final CardViewHolder holder;
    public final ItemPaymentCardBinding binding;

    public CardSelectionClickListener(CardAndPlanAdapter cardAndPlanAdapter, int n, CardViewHolder cardAndPlanViewHolder, ItemPaymentCardBinding fragmentDealerCenterListBinding) {
        this.adapter = cardAndPlanAdapter;
        this.cardIndex = n;
        this.holder = cardAndPlanViewHolder;
        this.binding = fragmentDealerCenterListBinding;
    }

    @Override
    public final void onClick(View view) {
        CardAndPlanAdapter cardAndPlanAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(cardAndPlanAdapter, "this$0");
        CardViewHolder cardAndPlanViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(cardAndPlanViewHolder, "$holder");
        ItemPaymentCardBinding fragmentDealerCenterListBinding = this.binding;
        Intrinsics.checkNotNullParameter(fragmentDealerCenterListBinding, "$this_with");
        Object listener = cardAndPlanAdapter.getListener();
        // Items are read at click time, so the index must still be valid then; an out-of-range
        // index makes get throw.
        CardInfo cardInfo = (CardInfo) cardAndPlanAdapter.getItems().get(this.cardIndex);
        // The cast has no check, so this listener works only when the adapter's listener is a
        // PaymentActivity.
        PaymentActivity activity = (PaymentActivity) listener;
        Intrinsics.checkNotNullParameter(cardInfo, "cardModel");
        PaymentViewModel viewModel = activity.getViewModel();
        viewModel.setSelectedCard(cardInfo);
        ConstraintLayout selectedLayout = cardAndPlanAdapter.getSelectedLayout();
        // Three cases apply. If another container was highlighted, it gets the plain bordered
        // background and this one gets the green border. If nothing was highlighted, only this one
        // turns green. If the same container is tapped again, no background changes.
        if (selectedLayout != null && !Intrinsics.areEqual(selectedLayout, (ConstraintLayout) cardAndPlanViewHolder.binding.container)) {
            View previousLayout = cardAndPlanAdapter.getSelectedLayout();
            Intrinsics.checkNotNull(previousLayout);
            previousLayout.setBackground(ContextCompat.getDrawable(fragmentDealerCenterListBinding.getRoot().getContext(), R.drawable.background_rounded_white_medium_bordered));
            ((ConstraintLayout) fragmentDealerCenterListBinding.container).setBackground(ContextCompat.getDrawable(fragmentDealerCenterListBinding.getRoot().getContext(), R.drawable.background_rounded_green_border_medium));
        } else if (cardAndPlanAdapter.getSelectedLayout() == null) {
            ((ConstraintLayout) fragmentDealerCenterListBinding.container).setBackground(ContextCompat.getDrawable(fragmentDealerCenterListBinding.getRoot().getContext(), R.drawable.background_rounded_green_border_medium));
        }
        // Stored even on a repeated tap, so the next click compares against this container.
        cardAndPlanAdapter.setSelectedLayout((ConstraintLayout) fragmentDealerCenterListBinding.container);
    }
}
