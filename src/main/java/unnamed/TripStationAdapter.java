/*
 * Lists trip stations and points of interest under a fixed first row for the current location.
 * Position 0 has view type 1 and uses the current-location layout. Every other position p has type
 * 0 and shows stations[p - 1] with its name and an icon chosen by its zone type id. Each row
 * layout is checked for its icon and title views when it is created, and each bound row gets a
 * click listener built with this adapter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

import com.evsaro.coreapp.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public final class TripStationAdapter extends RecyclerAdapterBase {

    public final ArrayList stations;
    public final StationSelectListener listener;

    public TripStationAdapter(ArrayList arrayList, StationSelectListener stationSelectListener) {
        Intrinsics.checkNotNullParameter(arrayList, "stationList");
        this.stations = arrayList;
        this.listener = stationSelectListener;
    }

    /**
     * One more than the station count to make room for the current-location row, so an empty list
     * still shows that row.
     */
    @Override
    public final int getItemCount() {
        return this.stations.size() + 1;
    }

    /**
     * Only position 0 is type 1; for example, three stations give positions 0 to 3 with types 1,
     * 0, 0, 0.
     */
    @Override
    public final int getItemViewType(int i) {
        return i == 0 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            StationViewHolder stationHolder = (StationViewHolder) holder;
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Clears Glide's in-memory image cache on every station bind; Glide requires this call
            // on the main thread, where binding runs.
            Glide.get(context).clearMemory();
            // Skips the header row, so position 1 reads stations[0].
            int position = i - 1;
            ArrayList arrayList = this.stations;
            Integer zoneTypeId = ((StationsAndPoiCenterResult) arrayList.get(position)).getZoneTypeId();
            // zone types without their own icon fall back to the default one
            int iconRes = R.drawable.poizone_def;
            // A null zone type id keeps the default icon, and so does any id not listed below,
            // such as 15.
            if (zoneTypeId != null) {
                switch (zoneTypeId.intValue()) {
                    case 12: iconRes = R.drawable.poizone_12; break;
                    case 13: iconRes = R.drawable.poizone_13; break;
                    case 14: iconRes = R.drawable.poizone_14; break;
                    case 29: iconRes = R.drawable.poizone_29; break;
                    case 30: iconRes = R.drawable.poizone_30; break;
                    case 34: iconRes = R.drawable.poizone_34; break;
                    case 35: iconRes = R.drawable.poizone_35; break;
                    case 36: iconRes = R.drawable.poizone_36; break;
                    case 65: iconRes = R.drawable.poizone_65; break;
                    case 70: iconRes = R.drawable.poizone_70; break;
                    case 71: iconRes = R.drawable.poizone_71; break;
                    case 72: iconRes = R.drawable.poizone_72; break;
                    case 73: iconRes = R.drawable.poizone_73; break;
                    case 74: iconRes = R.drawable.poizone_74; break;
                    case 75: iconRes = R.drawable.poizone_75; break;
                    case 76: iconRes = R.drawable.poizone_76; break;
                    case 78: iconRes = R.drawable.poizone_78; break;
                    case 79: iconRes = R.drawable.poizone_79; break;
                    case 80: iconRes = R.drawable.poizone_80; break;
                    case 81: iconRes = R.drawable.poizone_81; break;
                    case 82: iconRes = R.drawable.poizone_82; break;
                    case 83: iconRes = R.drawable.poizone_83; break;
                    case 84: iconRes = R.drawable.poizone_84; break;
                    case 85: iconRes = R.drawable.poizone_85; break;
                    case 86: iconRes = R.drawable.poizone_86; break;
                    case 87: iconRes = R.drawable.poizone_87; break;
                    case 88: iconRes = R.drawable.poizone_88; break;
                    case 89: iconRes = R.drawable.poizone_89; break;
                    case 90: iconRes = R.drawable.poizone_90; break;
                    case 92: iconRes = R.drawable.poizone_92; break;
                    case 93: iconRes = R.drawable.poizone_93; break;
                    case 94: iconRes = R.drawable.poizone_94; break;
                    case 95: iconRes = R.drawable.poizone_95; break;
                    case 96: iconRes = R.drawable.poizone_96; break;
                    case 97: iconRes = R.drawable.poizone_97; break;
                    default: break;
                }
            }
            ItemTripStationBinding binding = stationHolder.binding;
            binding.itemTitle.setText(((StationsAndPoiCenterResult) arrayList.get(position)).getStationOrPoiName());
            binding.itemIcon.setImageResource(iconRes);
            // The listener gets the adapter position i, not the station index.
            binding.getRoot().setOnClickListener(new ItemClickListener(this, i, 7));
        } else if (viewType == 1) {
            ((CurrentLocationViewHolder) holder).binding.getRoot().setOnClickListener(new DispatchClickListener(this, 21));
        }
    }

    /**
     * Inflates a station row for type 0 and the current-location row for any other type. Each
     * layout must contain the icon and title ids, or a NullPointerException names the first one
     * that is missing.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        if (i == 0) {
            // Uses the parent for layout params without attaching, because RecyclerView adds the
            // view itself.
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_trip_station, recyclerView, false);
            ConstraintLayout layout = (ConstraintLayout) inflate;
            int viewId = R.id.item_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) UiUtils.findChildView(viewId, inflate);
            // viewId is updated before each lookup so that the exception below names the view that
            // was not found.
            if (appCompatImageView != null) {
                viewId = R.id.item_title;
                MaterialTextView materialTextView = (MaterialTextView) UiUtils.findChildView(viewId, inflate);
                if (materialTextView != null) {
                    return new StationViewHolder(ItemTripStationBinding.bind(layout));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
        // Every non-zero view type falls through to this layout.
        View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_trip_planner_current_location, recyclerView, false);
        ConstraintLayout layout2 = (ConstraintLayout) inflate2;
        int viewId2 = R.id.item_icon;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) UiUtils.findChildView(viewId2, inflate2);
        if (appCompatImageView2 != null) {
            viewId2 = R.id.item_title;
            MaterialTextView materialTextView2 = (MaterialTextView) UiUtils.findChildView(viewId2, inflate2);
            if (materialTextView2 != null) {
                return new CurrentLocationViewHolder(ItemTripPlannerCurrentLocationBinding.bind(layout2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(viewId2)));
    }
}
