/*
 * Recycler adapter that lists ActiveStationModel items with a title, an optional distance and
 * action chips. It keeps the caller's full list and a separate filtered list. Item count, view
 * types and binding all read the filtered list, and the filter from getFilter is built on this
 * adapter. A selected station uses view type 1 and the selected layout, others type 0 and the
 * plain layout, so creation and binding must agree on those codes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.coreapp.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public final class SmartStationAdapter extends RecyclerAdapterBase implements Filterable {
    
    public final ArrayList stationList;
    public final SmartStationsFragment listener;
    public ActiveStationModel selectedStation;
    public final ArrayList filteredStations;

    public SmartStationAdapter(ArrayList stations, SmartStationsFragment stationsFragment) {
        // A null list throws here, before any field is set.
        Intrinsics.checkNotNullParameter(stations, "stationList");
        this.stationList = stations;
        this.listener = stationsFragment;
        // filteredStations starts with the same entries as the caller's list but is a separate
        // list, so removing from it leaves stationList intact.
        ArrayList filtered = new ArrayList();
        this.filteredStations = filtered;
        filtered.addAll(stations);
    }

    @Override
    public final int getItemCount() {
        return filteredStations.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The type follows the station's selected flag at the time of the call; changing the flag
        // and notifying the row moves it to the other layout.
        return ((ActiveStationModel) filteredStations.get(i)).getSelected() ? 1 : 0;
    }

    @Override
    public final Filter getFilter() {
        // A new filter is created on every call.
        return new SmartStationFilter(this);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        Object item = filteredStations.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        ActiveStationModel activeStationModel = (ActiveStationModel) item;
        // The view type decides the cast: type 1 must be a SmartSelectedStationViewHolder and type
        // 0 a SmartStationViewHolder; any other type binds nothing.
        if (baseViewHolder.getItemViewType() == 1) {
            ItemSmartStationSelectedBinding binding = ((SmartSelectedStationViewHolder) baseViewHolder).binding;
            // Title is the description followed by the id in parentheses, e.g. "Mall (42)".
            binding.itemTitle.setText(activeStationModel.getDescription() + " (" + activeStationModel.getStationId() + ")");
            // A null distance counts as 0, so such stations and those at exactly 0 both hide the
            // distance view; 1.5 would be shown, formatted through CommonUtils3.
            if (distanceOf(activeStationModel) != 0.0f) {
                TextView textView = binding.itemDistance;
                Intrinsics.checkNotNullExpressionValue(textView, "itemDistance");
                ViewUtils.show(textView);
                Context context = baseViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                textView.setText(CommonUtils3.formatDistance(context, distanceOf(activeStationModel)));
            } else {
                TextView textView2 = binding.itemDistance;
                Intrinsics.checkNotNullExpressionValue(textView2, "itemDistance");
                ViewUtils.hide(textView2);
            }
            // The third argument tells the listeners apart: 0 and 1 here for the container and the
            // direction chip, 2 and 3 in the plain layout. The show-on-map listener also gets the
            // position i as of this bind.
            binding.container.setOnClickListener(new StationChipClickListener(this, activeStationModel, 0));
            binding.chipDirection.setOnClickListener(new StationChipClickListener(this, activeStationModel, 1));
            binding.chipShowOnMap.setOnClickListener(new ActiveStationClickListener(this, activeStationModel, i, 0));
        } else if (baseViewHolder.getItemViewType() == 0) {
            SmartStationItemBinding binding = ((SmartStationViewHolder) baseViewHolder).binding;
            binding.itemTitle.setText(activeStationModel.getDescription() + " (" + activeStationModel.getStationId() + ")");
            if (distanceOf(activeStationModel) != 0.0f) {
                TextView textView3 = binding.itemDistance;
                Intrinsics.checkNotNullExpressionValue(textView3, "itemDistance");
                ViewUtils.show(textView3);
                Context context2 = baseViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                textView3.setText(CommonUtils3.formatDistance(context2, distanceOf(activeStationModel)));
            } else {
                TextView textView4 = binding.itemDistance;
                Intrinsics.checkNotNullExpressionValue(textView4, "itemDistance");
                ViewUtils.hide(textView4);
            }
            binding.container.setOnClickListener(new StationChipClickListener(this, activeStationModel, 2));
            binding.chipDirection.setOnClickListener(new StationChipClickListener(this, activeStationModel, 3));
            binding.chipShowOnMap.setOnClickListener(new ActiveStationClickListener(this, activeStationModel, i, 1));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Type 0 inflates the plain layout; every other value falls through to the selected
        // layout.
        if (i == 0) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_smart_station, recyclerView, false);
            // viewId always holds the ID checked last, so the exception names the first absent
            // child; e.g. a missing chip_direction gives a message ending in that resource name.
            int viewId = R.id.actions_container;
            if (((ChipGroup) ViewLookup.findChild(viewId, inflate)) != null) {
                viewId = R.id.arrow_right;
                if (((AppCompatImageView)ViewLookup.findChild(viewId, inflate)) != null) {
                    viewId = R.id.chip_direction;
                    Chip chip = (Chip)ViewLookup.findChild(viewId, inflate);
                    if (chip != null) {
                        viewId = R.id.chip_show_on_map;
                        Chip chip2 = (Chip)ViewLookup.findChild(viewId, inflate);
                        if (chip2 != null) {
                            // The layout root must be a ConstraintLayout, and each found child
                            // must have the cast type, or a ClassCastException is thrown.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            viewId = R.id.icon;
                            if (((AppCompatImageView)ViewLookup.findChild(viewId, inflate)) != null) {
                                viewId = R.id.item_distance;
                                MaterialTextView materialTextView = (MaterialTextView)ViewLookup.findChild(viewId, inflate);
                                if (materialTextView != null) {
                                    viewId = R.id.item_title;
                                    MaterialTextView materialTextView2 = (MaterialTextView)ViewLookup.findChild(viewId, inflate);
                                    if (materialTextView2 != null) {
                                        // Binding happens only after all seven required children
                                        // were found.
                                        SmartStationItemBinding binding = SmartStationItemBinding.bind(inflate);
                                        return new SmartStationViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
        // Same seven checks, against the selected layout.
        View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_smart_station_selected, recyclerView, false);
        int selectedViewId = R.id.actions_container;
        if (((ChipGroup) ViewLookup.findChild(selectedViewId, inflate2)) != null) {
            selectedViewId = R.id.arrow_right;
            if (((AppCompatImageView)ViewLookup.findChild(selectedViewId, inflate2)) != null) {
                selectedViewId = R.id.chip_direction;
                Chip chip3 = (Chip)ViewLookup.findChild(selectedViewId, inflate2);
                if (chip3 != null) {
                    selectedViewId = R.id.chip_show_on_map;
                    Chip chip4 = (Chip)ViewLookup.findChild(selectedViewId, inflate2);
                    if (chip4 != null) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                        selectedViewId = R.id.icon;
                        if (((AppCompatImageView)ViewLookup.findChild(selectedViewId, inflate2)) != null) {
                            selectedViewId = R.id.item_distance;
                            MaterialTextView materialTextView3 = (MaterialTextView)ViewLookup.findChild(selectedViewId, inflate2);
                            if (materialTextView3 != null) {
                                selectedViewId = R.id.item_title;
                                MaterialTextView materialTextView4 = (MaterialTextView)ViewLookup.findChild(selectedViewId, inflate2);
                                if (materialTextView4 != null) {
                                    ItemSmartStationSelectedBinding selectedBinding = ItemSmartStationSelectedBinding.bind(inflate2);
                                    return new SmartSelectedStationViewHolder(selectedBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(selectedViewId)));
    }

    public final void clearSelectedStation() {
        ActiveStationModel activeStationModel = selectedStation;
        if (activeStationModel != null) {
            ArrayList stations = filteredStations;
            Intrinsics.checkNotNullParameter(stations, "<this>");
            // indexOf relies on the model's equals; a station no longer in the filtered list is
            // skipped and no row is redrawn.
            int indexOf = stations.indexOf(activeStationModel);
            if (indexOf > -1) {
                ((ActiveStationModel) stations.get(indexOf)).setSelected(false);
                // Redrawing the row re-reads getItemViewType, now 0, so the row switches to the
                // plain layout.
                notifyItemChanged(indexOf);
            }
        }
    }

    /** The station's distance, 0 when it has none. */
    private static float distanceOf(ActiveStationModel station) {
        // Unboxing happens only after the null check, so a missing distance cannot throw here.
        Float distance = station.getDistance();
        return distance == null ? 0.0f : distance;
    }
}
