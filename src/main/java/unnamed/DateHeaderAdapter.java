/*
 * Shows a list of application-date entries, one row per item, with the entry's date reformatted
 * for display, its empty-application count, and a click listener on the date view.
 * onCreateViewHolder inflates and checks a single row layout whatever the view type.
 * onBindViewHolder fills a row only when the holder reports view type 0 and is a
 * DateHeaderViewHolder. The list is held by reference, so the row count follows later changes the
 * caller makes to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DateHeaderAdapter extends RecyclerAdapterBase {

    /**
     * Each item is cast to CardApplicationDateModel on bind, and adapter positions map one to one
     * onto list indexes.
     */
    public final ArrayList items;

    public final CardApplicationFormHandler dateSelectionCallback;

    public DateHeaderAdapter(ArrayList arrayList, CardApplicationFormHandler cardApplicationFormHandler) {
        // A null list fails here at construction rather than later in getItemCount.
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.items = arrayList;
        this.dateSelectionCallback = cardApplicationFormHandler;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        if (baseViewHolder.getItemViewType() == 0 && (baseViewHolder instanceof DateHeaderViewHolder)) {
            CardCenterDateBinding binding = ((DateHeaderViewHolder) baseViewHolder).binding;
            TextView dateValueView = binding.dateValue;
            ArrayList arrayList = this.items;
            String date = ((CardApplicationDateModel) arrayList.get(i)).getDate();
            // A null date becomes an empty string, which the parse below rejects, so the row falls
            // through to the current-date default.
            if (date == null) {
                date = "";
            }
            // Input is read as year-month-day, a literal T, then 24-hour time. Output is
            // day/month/year with slashes, so the time of day is dropped from the display.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
            DateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", new Locale("tr"));
            // This is the fallback when parsing fails: the moment of binding, so a bad or missing
            // date shows today's date instead of an error.
            Date date2 = new Date();
            try {
                Date parse = simpleDateFormat.parse(date);
                if (parse != null) {
                    date2 = parse;
                }
            } catch (ParseException e) {
                // A parse error is only logged, and binding goes on with the fallback date.
                e.printStackTrace();
            }
            String format = simpleDateFormat2.format(date2);
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            dateValueView.setText(format);
            String valueOf = String.valueOf(((CardApplicationDateModel) arrayList.get(i)).getEmptyApplicationCount());
            binding.emptyApplicationValue.setText(valueOf);
            // A new listener is made on each bind and captures the position i as it was at that
            // moment.
            ItemClickListener itemClickListener = new ItemClickListener(this, i, 0);
            binding.date.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_card_center_date, recyclerView, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // missingId is reassigned before each lookup, so the exception below names the first
        // required child that was not found.
        int missingId = R.id.date;
        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate);
        if (materialTextView != null) {
            missingId = R.id.date_value;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate);
            if (materialTextView2 != null) {
                missingId = R.id.empty_application;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate);
                if (materialTextView3 != null) {
                    missingId = R.id.empty_application_value;
                    MaterialTextView materialTextView4 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate);
                    if (materialTextView4 != null) {
                        CardCenterDateBinding cardCenterDateBinding = CardCenterDateBinding.bind(constraintLayout);
                        return new DateHeaderViewHolder(cardCenterDateBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
