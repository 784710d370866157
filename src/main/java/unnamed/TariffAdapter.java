/*
 * Shows NFC tariffs in a list where one row at a time is highlighted as selected.
 * onCreateViewHolder inflates a row and checks that its required views exist. onBindViewHolder
 * fills in the name and price, tags the row container with its position, sets the bordered or
 * highlighted background, and attaches click listeners to the row and its valid lines button.
 * selectedPosition and selectedView hold the selection, and highlightView moves it by resetting
 * the previous view and highlighting the new one.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public final class TariffAdapter extends RecyclerAdapterBase {
    public View selectedView; // Keep track of the currently selected view
    /**
     * Elements are cast to NfcTariffModel when bound, so any other element type fails at bind
     * time.
     */
    public final ArrayList items;
    public final TariffSelectionListener listener;
    /**
     * Changes only in highlightView, which takes it from the Integer tag of the view passed in.
     */
    private int selectedPosition = 0;

    public TariffAdapter(ArrayList items, TariffSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        DelegatingHolder holder = (DelegatingHolder) baseHolder;
        ArrayList items = this.items;
        ItemNfcTariffBinding binding = holder.binding;
        // The first row is the selection until another row is chosen. Every rebind restores the
        // background that matches the selected position.
        ConstraintLayout container = (ConstraintLayout) binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        // The position is stored as a tag so highlightView can read it back from the view it is
        // given.
        container.setTag(position);
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        if (position == selectedPosition) {
            // The container is recorded first, so highlightView finds it as the previous view; its
            // tag equals selectedPosition, which therefore stays the same. The container is reset
            // to bordered and then given the highlight.
            this.selectedView = container;
            this.highlightView(container, context);
        } else {
            // A recycled row may still carry the highlight from the position it showed before, so
            // every unselected row is reset to the bordered background.
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_white_medium_bordered));
        }

        ((MaterialTextView) binding.tariffName).setText(((NfcTariffModel) items.get(position)).getTariffName());
        TextView amountView = (MaterialTextView) binding.tariffAmount;
        Double salesPrice = ((NfcTariffModel) items.get(position)).getSalesPrice();
        // A missing price shows empty text instead of a formatted amount.
        amountView.setText(salesPrice != null ? AppUtils.formatCurrency(salesPrice.doubleValue()) : null);
        ((ConstraintLayout) binding.container).setOnClickListener(new ClickActionListener2(this, holder, position, 5));
        ((MaterialButton) binding.validLines).setOnClickListener(new ItemClickListener(this, position, 8));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed only for layout params; with attach false, RecyclerView adds the
        // row itself.
        View inflaterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nfc_tariff, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) inflaterView;
        // i holds the id being checked, so the exception below names the first missing view; if
        // tariff_name is absent, the message names that resource.
        int i = R.id.tariff_amount;
        MaterialTextView tariffAmount = (MaterialTextView) ViewFinder.findChildViewById(i, inflaterView);
        if (tariffAmount != null) {
            i = R.id.tariff_amount_title;
            MaterialTextView tariffAmountTitle = (MaterialTextView) ViewFinder.findChildViewById(i, inflaterView);
            if (tariffAmountTitle != null) {
                i = R.id.tariff_name;
                MaterialTextView tariffName = (MaterialTextView) ViewFinder.findChildViewById(i, inflaterView);
                if (tariffName != null) {
                    i = R.id.tariff_name_title;
                    MaterialTextView tariffNameTitle = (MaterialTextView) ViewFinder.findChildViewById(i, inflaterView);
                    if (tariffNameTitle != null) {
                        i = R.id.valid_lines;
                        MaterialButton validLines = (MaterialButton) ViewFinder.findChildViewById(i, inflaterView);
                        if (validLines != null) {
                            // The views found above serve only as checks; bind receives just the
                            // root.
                            ItemNfcTariffBinding binding = ItemNfcTariffBinding.bind(rootLayout);
                            return new DelegatingHolder(binding);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflaterView.getResources().getResourceName(i)));
    }

    public final void highlightView(View view, Context context) {
        // A view without an Integer tag leaves selectedPosition unchanged but still becomes the
        // highlighted view.
        if (view != null && view.getTag() instanceof Integer) {
            this.selectedPosition = (Integer) view.getTag();
        }
        View previous = this.selectedView;
        // Both branches store view as selectedView and highlight it. The only difference is that
        // an existing previous view is first reset to the bordered background. Example: with row
        // 0's container selected, passing a container tagged 2 resets row 0, sets selectedPosition
        // to 2 and highlights the new container.
        if (previous != null) {
            previous.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_white_medium_bordered));
            this.selectedView = view;
            // A null view throws here after selectedView has already been set to null.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedView");
                throw null;
            }
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_stroke_appcolor));
        } else {
            this.selectedView = view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedView");
                throw null;
            }
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_stroke_appcolor));
        }
    }
}
