/*
 * Shows card application centres in a RecyclerView, one row per entry of cardTypes.
 * onCreateViewHolder inflates the same unselected-centre row layout for every view type and wraps
 * it in a CardCenterViewHolder. onBindViewHolder writes the entry's description into that row and
 * attaches a click listener built from this adapter and the row position. The handler passed to
 * the constructor is stored as onCardTypeClick.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class CardCenterAdapter extends RecyclerAdapterBase {

    /**
     * Entries are cast to CardApplicationCenterModel when bound, and the list size is the row
     * count.
     */
    public final List cardTypes;

    public final Function1 onCardTypeClick;

    public CardCenterAdapter(List cardTypes, CardApplicationFormHandler cardApplicationFormHandler) {
        Intrinsics.checkNotNullParameter(cardTypes, "cardTypes");
        this.cardTypes = cardTypes;
        this.onCardTypeClick = cardApplicationFormHandler;
    }

    @Override
    public final int getItemCount() {
        return this.cardTypes.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Rows with any other view type or holder class are not bound.
        if (baseViewHolder.getItemViewType() == 0 && (baseViewHolder instanceof CardCenterViewHolder)) {
            ItemCardApplicationCenterUnselectedBinding viewHolderBinding = ((CardCenterViewHolder) baseViewHolder).binding;
            viewHolderBinding.cardCenterName.setText(((CardApplicationCenterModel) this.cardTypes.get(i)).getDescription());
            // A new listener is made on each bind, so it carries the position this row was last
            // bound at.
            ItemClickListener listener = new ItemClickListener(this, i, 2);
            viewHolderBinding.getRoot().setOnClickListener(listener);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated against the RecyclerView for its layout params but not attached (false),
        // because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_card_application_center_unselected, recyclerView, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i = R.id.card_center_name;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
        // The row's name text view must exist; if it is absent, the NullPointerException names the
        // missing id's resource.
        if (materialTextView != null) {
            return new CardCenterViewHolder(ItemCardApplicationCenterUnselectedBinding.bind(constraintLayout));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
