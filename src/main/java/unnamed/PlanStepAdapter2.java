/*
 * RecyclerView adapter that shows the legs of a trip plan as a row of steps. getItemViewType maps
 * each leg's mode to a view type, with BUS as 1, TRAM as 2 and anything else as 0.
 * onCreateViewHolder inflates the matching layout and checks its required children, and
 * onBindViewHolder fills the holder from the leg at that position. Bus and tram rows show the
 * route on a button, walk rows show the distance in meters, and every row except the last shows a
 * next arrow. Click listeners are attached only when a handler was supplied.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class PlanStepAdapter2 extends RecyclerAdapterBase {
    public final TripPlannerEventHandler listener;
    /**
     * Raw list of Leg objects that the adapter reads by position and does not copy, so changes to
     * it need RecyclerView's usual notify calls.
     */
    public final ArrayList steps;

    public PlanStepAdapter2(ArrayList arrayList, TripPlannerEventHandler tripPlannerEventHandler) {
        this.steps = arrayList;
        this.listener = tripPlannerEventHandler;
    }

    @Override
    public final int getItemCount() {
        return this.steps.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Intrinsics.areEqual accepts a null mode, and such a leg falls through to the walk type
        // 0.
        String mode = ((Leg) this.steps.get(position)).getMode();
        if (Intrinsics.areEqual(mode, "BUS")) return 1;
        if (Intrinsics.areEqual(mode, "TRAM")) return 2;
        return 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The switch uses the holder's own view type rather than asking getItemViewType again, so
        // the binding code always matches the layout that was inflated.
        switch (holder.getItemViewType()) {
            case 1:
                // If the holder is of another class, binding is skipped and the row keeps whatever
                // it showed before.
                if (holder instanceof BusStepHolder) {
                    BusStepHolder busHolder = (BusStepHolder) holder;
                    Leg leg = (Leg) this.steps.get(position);

                    ItemPlanStepBusBinding binding = busHolder.binding;
                    binding.busButton.setText(leg.getRoute());

                    TripPlannerEventHandler tripPlannerEventHandler = this.listener;
                    if (tripPlannerEventHandler != null) {
                        // The last argument is 0 here, 1 for tram rows and 2 for walk rows, which
                        // lets the listener tell the kinds of row apart.
                        binding.busButton.setOnClickListener(new PlanStepClickListener(this, leg, 0));
                    }

                    // The arrow is reset to VISIBLE first because holders are recycled, and a
                    // holder that last showed the final leg would otherwise keep its arrow hidden.
                    binding.nextIcon.setVisibility(View.VISIBLE);
                    // Only the last leg hides its arrow. With 3 steps, position 2 gives 3 == 2 + 1
                    // and hides it, while positions 0 and 1 keep it.
                    if (this.steps.size() == position + 1) {
                        AppCompatImageView appCompatImageView = binding.nextIcon;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "nextIcon");
                        ViewUtils2.hide(appCompatImageView);
                        break;
                    }
                }
                break;
            case 2:
                if (holder instanceof TramStepHolder) {
                    TramStepHolder tramHolder = (TramStepHolder) holder;
                    Leg leg2 = (Leg) this.steps.get(position);

                    ItemPlanStepTramBinding binding2 = tramHolder.binding;
                    // The tram layout reuses the bus_button id, so its binding field has the same
                    // name.
                    binding2.busButton.setText(leg2.getRoute());

                    TripPlannerEventHandler tripPlannerEventHandler2 = this.listener;
                    if (tripPlannerEventHandler2 != null) {
                        binding2.busButton.setOnClickListener(new PlanStepClickListener(this, leg2, 1));
                    }
                    binding2.nextIcon.setVisibility(View.VISIBLE);

                    if (this.steps.size() == position + 1) {
                        AppCompatImageView appCompatImageView2 = binding2.nextIcon;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "nextIcon");
                        ViewUtils2.hide(appCompatImageView2);
                        break;
                    }
                }
                break;
            case 0:
                if (holder instanceof WalkStepHolder) {
                    WalkStepHolder walkHolder = (WalkStepHolder) holder;
                    Leg leg3 = (Leg) this.steps.get(position);

                    ItemPlanStepWalkBinding binding3 = walkHolder.binding;
                    // The distance is truncated to an int before the meter string from resources
                    // is appended, so 152.8 shows as 152 followed by that suffix.
                    binding3.stepButton.setText(((int) leg3.getDistance()) + binding3.getRoot().getContext().getString(R.string.meter));

                    TripPlannerEventHandler tripPlannerEventHandler3 = this.listener;
                    if (tripPlannerEventHandler3 != null) {
                        // On walk rows the click goes on the icon, not on the text button.
                        binding3.stepIcon.setOnClickListener(new PlanStepClickListener(this, leg3, 2));
                    }
                    binding3.nextIcon.setVisibility(View.VISIBLE);

                    if (this.steps.size() == position + 1) {
                        AppCompatImageView appCompatImageView3 = binding3.nextIcon;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "nextIcon");
                        ViewUtils2.hide(appCompatImageView3);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 1: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_step_bus, parent, false);
                // i always holds the id being checked, so when a lookup returns null the exception
                // names that view's resource.
                int i = R.id.bus_button;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(i, inflate);
                if (materialButton != null) {
                    i = R.id.bus_icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, inflate);
                    if (appCompatImageView != null) {
                        i = R.id.next_icon;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(i, inflate);
                        if (appCompatImageView2 != null) {
                            // This line is reached only when the button, icon and next arrow were
                            // all found.
                            return new BusStepHolder(ItemPlanStepBusBinding.bind(inflate));
                        }
                    }
                }
                // Reached when any lookup returned null. For example, a bus layout without
                // bus_icon gives a message ending in that id's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            case 2: {
                // Tram rows check the same three ids as bus rows, but in their own layout.
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_step_tram, parent, false);
                int i2 = R.id.bus_button;
                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(i2, inflate2);
                if (materialButton2 != null) {
                    i2 = R.id.bus_icon;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(i2, inflate2);
                    if (appCompatImageView3 != null) {
                        i2 = R.id.next_icon;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(i2, inflate2);
                        if (appCompatImageView4 != null) {
                            return new TramStepHolder(ItemPlanStepTramBinding.bind(inflate2));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            }
            // Any view type other than 1 or 2 builds a walk row, which matches getItemViewType's
            // fallback to 0.
            default: {
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_step_walk, parent, false);
                // The walk layout is checked in a different order: next_icon, then step_button,
                // then step_icon.
                int i3 = R.id.next_icon;
                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findChildViewById(i3, inflate3);
                if (appCompatImageView5 != null) {
                    i3 = R.id.step_button;
                    MaterialButton materialButton3 = (MaterialButton) ViewFinder.findChildViewById(i3, inflate3);
                    if (materialButton3 != null) {
                        i3 = R.id.step_icon;
                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findChildViewById(i3, inflate3);
                        if (appCompatImageView6 != null) {
                            return new WalkStepHolder(ItemPlanStepWalkBinding.bind(inflate3));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));
            }
        }
    }
}
