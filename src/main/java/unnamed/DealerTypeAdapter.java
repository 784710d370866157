/*
 * Adapter that binds a list of dealer type models into filter rows, one row per list entry.
 * onCreateViewHolder inflates the row layout and checks that its short-letter and title views
 * exist before wrapping the binding. onBindViewHolder fills active rows with a letter, a label
 * with an optional count, a colour and a click listener. Inactive rows are blanked, because
 * holders are recycled and would otherwise keep an earlier row's text and listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class DealerTypeAdapter extends RecyclerAdapterBase {

    /**
     * Held by reference; item count and binding read it live, so changes show only after the
     * adapter is notified.
     */
    public final List dealerTypes;
    public final DealerCentersListener listener;

    public DealerTypeAdapter(List dealerTypeList, DealerCentersListener listener) {
        Intrinsics.checkNotNullParameter(dealerTypeList, "dealerTypeList");
        this.dealerTypes = dealerTypeList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.dealerTypes.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        DealerTypeViewHolder viewHolder = (DealerTypeViewHolder) baseViewHolder;
        // With an empty list nothing is bound; getItemCount is 0 then, so this guards only a stray
        // bind call.
        if (!this.dealerTypes.isEmpty()) {
            DealerTypeModel dealerTypeModel = (DealerTypeModel) this.dealerTypes.get(i);
            // Rows whose isActive is not TRUE, including null, are cleared so they show no text
            // and have no click listener.
            if (Intrinsics.areEqual(dealerTypeModel.isActive(), Boolean.TRUE)) {
                ItemDealerCenterFilterBinding binding = viewHolder.binding;
                Integer num = dealerTypeModel.getStringId();
                // A string resource id wins over the description; if both are null the label
                // becomes empty.
                String string = num != null ? binding.getRoot().getContext().getString(num.intValue()) : dealerTypeModel.getDescription();
                if (string == null) {
                    string = "";
                }
                MaterialTextView materialTextView = (MaterialTextView) binding.shortLetter;
                materialTextView.setText(String.valueOf(dealerTypeModel.getName()));
                int i2 = dealerTypeModel.getCountAll();
                // The count is appended only when positive; e.g. label "Service" with countAll 3
                // shows "Service (3)", while 0 shows just "Service".
                if (i2 > 0) {
                    string = string + " (" + i2 + ")";
                }
                ((MaterialTextView) binding.title).setText(string);
                MaterialTextView materialTextView2 = (MaterialTextView) binding.shortLetter;
                String colorCode = dealerTypeModel.getColorCode();
                // toString on a non-null String returns a String, so the default colour applies
                // only when getColorCode returns null; a malformed code makes Color.parseColor
                // throw IllegalArgumentException.
                if (colorCode == null || (colorCode = colorCode.toString()) == null) {
                    colorCode = "#0160b0";
                }
                materialTextView2.setTextColor(Color.parseColor(colorCode));
                // Selected state and listener are set here and reset in the inactive branch, so a
                // recycled holder never keeps an active row's look.
                binding.getRoot().setSelected(true);
                // Clicks go to MultiActionClickListener with selector 0, carrying this row's
                // binding, the adapter and the model.
                binding.getRoot().setOnClickListener(new MultiActionClickListener(binding, this, dealerTypeModel, 0));
            } else {
                ItemDealerCenterFilterBinding binding = viewHolder.binding;
                ((MaterialTextView) binding.shortLetter).setText("");
                ((MaterialTextView) binding.title).setText("");
                binding.getRoot().setSelected(false);
                binding.getRoot().setOnClickListener(null);
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_dealer_center_filter, recyclerView, false);
        int i2 = R.id.short_letter;
        // i2 tracks the id looked up most recently, so the exception names whichever required view
        // is missing.
        MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findChild(R.id.short_letter, inflate);
        if (materialTextView != null) {
            i2 = R.id.title;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewLookup.findChild(R.id.title, inflate);
            if (materialTextView2 != null) {
                return new DealerTypeViewHolder(ItemDealerCenterFilterBinding.bind(inflate));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
