/*
 * Shows financial transactions in a RecyclerView, one card per list element, and routes taps on a
 * card's order number and receipt icon to OrderNumberClickListener. onCreateViewHolder inflates
 * the item layout and confirms that every required child view exists before it wraps the card in a
 * holder. onBindViewHolder then fills that binding from the transaction at the given position.
 * Colours and receipt visibility follow the success flag, and the date string is split into
 * separate time, day and month-plus-year texts. The list is kept by reference, so its size and
 * contents at bind time decide what appears.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class TransactionAdapter extends RecyclerAdapterBase {
    public final List<FinancialTransaction> transactions;

    public final OnTransactionClickListener listener;

    public TransactionAdapter(
            List<FinancialTransaction> transactions,
            OnTransactionClickListener onTransactionClickListener) {
        this.transactions = transactions;
        this.listener = onTransactionClickListener;
    }

    /**
     * One row per list element, so an empty list shows no rows.
     */
    @Override
    public final int getItemCount() {
        return transactions.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        CardViewHolder2 viewHolder = (CardViewHolder2) holder;
        ItemFinancialTransactionBinding binding = viewHolder.binding;

        FinancialTransaction financialTransaction = transactions.get(position);
        ((MaterialTextView) binding.orderNumber).setText(financialTransaction.getOrderNumber());


        // Only a success value equal to true counts, so both false and null take the red branch.
        // Views are recycled, so each branch sets both colours, both texts and the receipt
        // visibility, and a reused card keeps nothing from its previous item. INVISIBLE hides the
        // receipt icon but keeps its space in the layout.
        if (Intrinsics.areEqual(financialTransaction.getSuccess(), true)) {
            ((MaterialTextView) binding.result).setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.green_blue));
            ((MaterialTextView) binding.price).setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.green_blue));
            ((MaterialTextView) binding.result).setText(financialTransaction.getResult());
            ((MaterialTextView) binding.price).setText(financialTransaction.getPrice());
            ((AppCompatImageView) binding.imgBtnReceipt).setVisibility(View.VISIBLE);
        } else {
            ((MaterialTextView) binding.result).setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.amount_red));
            ((MaterialTextView) binding.price).setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.amount_red));
            ((MaterialTextView) binding.result).setText(financialTransaction.getResult());
            ((MaterialTextView) binding.price).setText(financialTransaction.getPrice());
            ((AppCompatImageView) binding.imgBtnReceipt).setVisibility(View.INVISIBLE);
        }

        ((MaterialTextView) binding.mifareId).setText(financialTransaction.getMifareId());
        ((MaterialTextView) binding.title).setText(financialTransaction.getTitle());

        String isoDate = financialTransaction.getDate();
        // A missing date becomes an empty string, so parse always receives a non-null argument.
        if (isoDate == null){
            isoDate="";
        }

        DateTimeParts dateTimeParts;
        try {
            dateTimeParts = new DateTimeParts();
            // Input is read as a date-time with seconds and no zone, taken at a fixed GMT+3
            // offset; the four output formatters below set no zone, so they use the default one.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
            format.setTimeZone(TimeZone.getTimeZone("GMT+3"));
            Date date = format.parse(isoDate);
            if (date == null) {
                dateTimeParts = new DateTimeParts();
            } else {
                // Each part has its own formatter in the tr locale. For example, a time of
                // fourteen-oh-five yields "14:05", the day is zero-padded to two digits, and MMM
                // yields the locale's short month name.
                dateTimeParts.time = new SimpleDateFormat("HH:mm", new Locale("tr")).format(date);
                dateTimeParts.year = new SimpleDateFormat("yyyy", new Locale("tr")).format(date);
                dateTimeParts.month = new SimpleDateFormat("MMM", new Locale("tr")).format(date);
                dateTimeParts.day = new SimpleDateFormat("dd", new Locale("tr")).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            dateTimeParts = new DateTimeParts();
        }

        ((MaterialTextView) binding.time).setText(dateTimeParts.time);
        ((MaterialTextView) binding.month).setText(dateTimeParts.month + " " + dateTimeParts.year);
        ((MaterialTextView) binding.day).setText(dateTimeParts.day);

        // The last argument selects the action: 0 for the order number, 1 for the receipt button
        ((MaterialTextView) binding.orderNumber).setOnClickListener(new OrderNumberClickListener(this, binding, 0));

        ((AppCompatImageView) binding.imgBtnReceipt).setOnClickListener(new OrderNumberClickListener(this, binding, 1));
    }

    /**
     * Looks up the required children in a fixed order and updates id before each lookup, so the
     * exception names the first view that is missing. The root must be a MaterialCardView or the
     * cast fails.
     */
    @Override
    public final BaseViewHolder  onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_financial_transaction, parent, false);
        int id = R.id.container_date_time;
        LinearLayoutCompat containerDateTime = (LinearLayoutCompat) ViewFinder.findChildViewById(id, view);
        if (containerDateTime != null) {
            id = R.id.day;
            MaterialTextView day = (MaterialTextView) ViewFinder.findChildViewById(id, view);
            if (day != null) {
                id = R.id.guideline_date;
                Guideline guidelineDate = (Guideline) ViewFinder.findChildViewById(id, view);
                if (guidelineDate != null) {
                    id = R.id.imgBtnReceipt;
                    AppCompatImageView imgBtnReceipt = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
                    if (imgBtnReceipt != null) {
                        id = R.id.mifareId;
                        MaterialTextView mifareId = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                        if (mifareId != null) {
                            id = R.id.month;
                            MaterialTextView month = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                            if (month != null) {
                                id = R.id.order_number;
                                MaterialTextView orderNumber = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                if (orderNumber != null) {
                                    id = R.id.price;
                                    MaterialTextView price = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                    if (price != null) {
                                        id = R.id.result;
                                        MaterialTextView result = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                        if (result != null) {
                                            id = R.id.time;
                                            MaterialTextView time = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                            if (time != null) {
                                                id = R.id.title;
                                                MaterialTextView title = (MaterialTextView) ViewFinder.findChildViewById(id,
                                                        view);
                                                if (title != null) {
                                                    MaterialCardView root = (MaterialCardView) view;
                                                    // Once every child is confirmed present, the holder
                                                    // is built around the binding that bind creates from
                                                    // the root card.
                                                    ItemFinancialTransactionBinding binding = ItemFinancialTransactionBinding.bind(root);

                                                    // Return the viewHolder instance
                                                    return new CardViewHolder2(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id that failed its lookup, and getResourceName turns it into the
        // resource's full name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
