/*
 * A RecyclerView adapter that shows each departure time of a DepartureGroup as one button. Rows
 * are inflated from item_route_schedule_hour, whose root must be a MaterialButton, and are wrapped
 * in a SingleButtonBinding inside a ScheduleHourViewHolder. Binding writes the shortened time into
 * the button and attaches a click listener carrying this adapter and the row position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class RouteScheduleAdapter extends RecyclerAdapterBase {
    public final DateFormatter clickListener;
    public final DepartureGroup viewModel;

    public RouteScheduleAdapter(DepartureGroup viewModel, DateFormatter clickListener) {
        this.viewModel = viewModel;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        // One row per departure time of the hour.
        return this.viewModel.getTimes().size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_schedule_hour, parent, false);
        // A null root from the inflater is reported as a NullPointerException naming rootView,
        // before the MaterialButton cast is attempted.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MaterialButton button = (MaterialButton) view;
        SingleButtonBinding inflate = SingleButtonBinding.bind(button);
        return new ScheduleHourViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ScheduleHourViewHolder viewHolder = (ScheduleHourViewHolder) holder;
        Object obj = this.viewModel.getTimes().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        String str = (String) obj;
        SingleButtonBinding binding = viewHolder.binding;
        TextView hourText = binding.button;
        // Keeps the first five characters, so "08:15:00" is shown as "08:15"; a time shorter than
        // five characters throws StringIndexOutOfBoundsException.
        String substring = str.substring(0, 5);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        hourText.setText(substring);
        // The position is captured at bind time, so the listener keeps that index until the row is
        // bound again.
        binding.getRoot().setOnClickListener(new ItemClickListener(this, position, 4));
    }
}
