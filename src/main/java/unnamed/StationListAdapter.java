/*
 * Shows the stations of a route as a list of rows. Each row's layout depends on whether the
 * station is first, last or in the middle, whether it is selected, and whether its bus-leave value
 * is 0 or 1. getItemViewType maps each position to one of twelve type codes. onCreateViewHolder
 * inflates and checks the matching layout and wraps it in a holder, and onBindViewHolder fills
 * that holder through the shared bindStationItem and attaches click listeners. The selection is
 * kept both in each RouteStation's selected flag and in selectedStation, and clearSelection resets
 * the two together before asking the list to redraw that row.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.data.models.routestation.RouteStation;
import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

/**
 * Every code returned by getItemViewType has a case in both onCreateViewHolder and
 * onBindViewHolder. Adding a row type means changing all three switches together, because the
 * holder class created for a code is cast back by that same code when binding.
 */
public final class StationListAdapter extends RecyclerAdapterBase {

    /**
     * Set once from the constructor's fragment argument, which compiles only because that fragment
     * type is a StationActionListener. The public field is reachable from the click listeners
     * built in onBindViewHolder, since each of them receives this adapter.
     */
    public final StationActionListener listener;

    /**
     * Backing list for every position-based call. It is the caller's list itself, not a copy, so
     * any change to it must be followed by a matching notify call before RecyclerView asks for
     * positions again.
     */
    public final ArrayList<RouteStation> stations;

    /**
     * The station whose selection clearSelection undoes. It is public and may be null, in which
     * case clearSelection does nothing.
     */
    public RouteStation selectedStation;


    /**
     * Stores both references as given, without null checks. A null list only fails later, in the
     * first getItemCount or getItemViewType call.
     */
    public StationListAdapter(ArrayList<RouteStation> stationList, WhereIsMyBusFragment listener) {
        this.stations = stationList;
        this.listener = listener;
    }


    /**
     * Inflates one of twelve layouts by type code, passing the parent with attachToRoot false so
     * RecyclerView can attach the row itself. Before building the binding, each branch looks up
     * the children that layout must contain, in a fixed order, and throws NullPointerException
     * naming the first one that is absent. Codes not listed fall to the default plain-row layout,
     * the same one used for code 0.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(final RecyclerView parent, int viewType) {
        // The with-bus layouts are codes 4, 5, 7, 8, 10 and 11. The layouts that also require
        // detail_button are the selected codes 1, 5, 6, 8, 9 and 11.
        switch (viewType) {
            // Selected middle row with bus-leave 0. It requires container, detail_button,
            // item_distance, item_title, and all three start_line views.
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_selected, parent, false);
                // The cast forces the inflated root to be a LinearLayoutCompat. Any other root
                // class throws ClassCastException here, before any child lookup.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                // Each lookup result is cast to the class this layout declares. A null result
                // passes the cast and is caught by the check below, but a view of an unrelated
                // class under the same ID throws ClassCastException.
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.detail_button;
                    AppCompatImageButton detailButton = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                    if (detailButton != null) {
                        id = R.id.item_distance;
                        MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemDistance != null) {
                            id = R.id.item_title;
                            MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                            if (itemTitle != null) {
                                id = R.id.start_line_bottom;
                                if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                    id = R.id.start_line_circle;
                                    // start_line_circle is cast to AppCompatImageButton here and
                                    // in codes 0, 2, 3, 5, 6 and 9, but to AppCompatImageView in
                                    // codes 4, 7, 8, 10 and 11. The two classes are siblings, so
                                    // each cast must match what that particular layout declares.
                                    AppCompatImageButton startLineCircle = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                                    if (startLineCircle != null) {
                                        id = R.id.start_line_top;
                                        if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                            // bind is reached only after every required child was
                                            // found, and the holder keeps the binding for
                                            // onBindViewHolder.
                                            ItemStationSelectedBinding binding = ItemStationSelectedBinding.bind(view);
                                            return new SelectedStationViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // id is reassigned before every lookup, so the message names the first child that
                // was not found.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Unselected first row with bus-leave 0. It has no detail button and no top line, so
            // only container, distance, title, bottom line and circle are required.
            case 2:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_first, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.item_distance;
                    MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                    if (itemDistance != null) {
                        id = R.id.item_title;
                        MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemTitle != null) {
                            id = R.id.start_line_bottom;
                            if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                id = R.id.start_line_circle;
                                if ((AppCompatImageButton) BindingViews.findChildViewById(id, view) != null) {
                                    ItemStationFirstBinding binding = ItemStationFirstBinding.bind(view);
                                    return new FirstStationViewHolder2(binding);
                                }
                            }
                        }
                    }
                }
                // As in the selected-row case, id holds the last ID tried, so the message names
                // the child whose lookup returned null.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);

            }
            // Unselected last row with bus-leave 0. It mirrors the first-row case, with the top
            // line required instead of the bottom one.
            case 3:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_last, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.item_distance;
                    MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                    if (itemDistance != null) {
                        id = R.id.item_title;
                        MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemTitle != null) {
                            id = R.id.start_line_circle;
                            if ((AppCompatImageButton) BindingViews.findChildViewById(id, view) != null) {
                                id = R.id.start_line_top;
                                if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                    ItemStationLastBinding binding = ItemStationLastBinding.bind(view);
                                    return new LastStationViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);

            }
            // Reached for any station that matched none of the other rules and whose bus-leave
            // value is not 0, for example an unselected middle row with bus-leave 1. All three
            // line views are required, and the circle is looked up as an AppCompatImageView.
            case 4:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_with_bus, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.item_distance;
                    MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                    if (itemDistance != null) {
                        id = R.id.item_title;
                        MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemTitle != null) {
                            id = R.id.start_line_bottom;
                            AppCompatImageView startLineBottom = (AppCompatImageView) BindingViews.findChildViewById(id, view);
                            if (startLineBottom != null) {
                                id = R.id.start_line_circle;
                                AppCompatImageView startLineCircle = (AppCompatImageView) BindingViews.findChildViewById(id, view);
                                if (startLineCircle != null) {
                                    id = R.id.start_line_top;
                                    AppCompatImageView startLineTop = (AppCompatImageView) BindingViews.findChildViewById(id, view);
                                    if (startLineTop != null) {
                                        ItemStationWithBusBinding binding = ItemStationWithBusBinding.bind(view);
                                        return new BusStationViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);

            }
            // Selected middle row with bus-leave 1. It requires the same views as code 1, detail
            // button included, but has its own binding and holder classes.
            case 5:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_selected_with_bus, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.detail_button;
                    AppCompatImageButton detailButton = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                    if (detailButton != null) {
                        id = R.id.item_distance;
                        MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemDistance != null) {
                            id = R.id.item_title;
                            MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                            if (itemTitle != null) {
                                id = R.id.start_line_bottom;
                                if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                    id = R.id.start_line_circle;
                                    AppCompatImageButton startLineCircle = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                                    if (startLineCircle != null) {
                                        id = R.id.start_line_top;
                                        if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                            ItemStationSelectedWithBusBinding binding = ItemStationSelectedWithBusBinding.bind(view);
                                            return new SelectedBusStationViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);

            }

            // Selected first row with bus-leave 0. It requires code 2's views plus the detail
            // button.
            case 6: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_first_selected, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.detail_button;
                    AppCompatImageButton detailButton = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                    if (detailButton != null) {
                        id = R.id.item_distance;
                        MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemDistance != null) {
                            id = R.id.item_title;
                            MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                            if (itemTitle != null) {
                                id = R.id.start_line_bottom;
                                if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                    id = R.id.start_line_circle;
                                    if ((AppCompatImageButton) BindingViews.findChildViewById(id, view) != null) {
                                        ItemStationFirstSelectedBinding binding = ItemStationFirstSelectedBinding.bind(view);
                                        return new FirstSelectedStationViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Unselected first row with bus-leave 1. It requires the same views as code 2, but the
            // circle is looked up as an AppCompatImageView.
            case 7:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_first_with_bus, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.item_distance;
                    MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                    if (itemDistance != null) {
                        id = R.id.item_title;
                        MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemTitle != null) {
                            id = R.id.start_line_bottom;
                            if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                id = R.id.start_line_circle;
                                if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                    ItemStationFirstWithBusBinding binding = ItemStationFirstWithBusBinding.bind(view);
                                    return new FirstBusStationViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Selected first row with bus-leave 1. It requires code 7's views plus the detail
            // button.
            case 8:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_first_with_bus_selected, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.detail_button;
                    AppCompatImageButton detailButton = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                    if (detailButton != null) {
                        id = R.id.item_distance;
                        MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemDistance != null) {
                            id = R.id.item_title;
                            MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                            if (itemTitle != null) {
                                id = R.id.start_line_bottom;
                                if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                    id = R.id.start_line_circle;
                                    if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                        ItemStationFirstWithBusSelectedBinding binding = ItemStationFirstWithBusSelectedBinding.bind(view);
                                        return new FirstSelectedBusStationViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Selected last row with bus-leave 0. It requires code 3's views plus the detail
            // button.
            case 9:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_last_selected, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.detail_button;
                    AppCompatImageButton detailButton = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                    if (detailButton != null) {
                        id = R.id.item_distance;
                        MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemDistance != null) {
                            id = R.id.item_title;
                            MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                            if (itemTitle != null) {
                                id = R.id.start_line_circle;
                                if ((AppCompatImageButton) BindingViews.findChildViewById(id, view) != null) {
                                    id = R.id.start_line_top;
                                    if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                        ItemStationLastSelectedBinding binding = ItemStationLastSelectedBinding.bind(view);
                                        return new LastSelectedStationViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Unselected last row with bus-leave 1. It requires code 3's views, with the circle
            // looked up as an AppCompatImageView.
            case 10:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_last_with_bus, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.item_distance;
                    MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                    if (itemDistance != null) {
                        id = R.id.item_title;
                        MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemTitle != null) {
                            id = R.id.start_line_circle;
                            if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                id = R.id.start_line_top;
                                if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                    ItemStationLastWithBusBinding binding = ItemStationLastWithBusBinding.bind(view);
                                    return new LastBusStationViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Selected last row with bus-leave 1. It requires code 10's views plus the detail
            // button.
            case 11:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_last_selected_with_bus, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.detail_button;
                    AppCompatImageButton detailButton = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                    if (detailButton != null) {
                        id = R.id.item_distance;
                        MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemDistance != null) {
                            id = R.id.item_title;
                            MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                            if (itemTitle != null) {
                                id = R.id.start_line_circle;
                                if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                    id = R.id.start_line_top;
                                    if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                        ItemStationLastSelectedWithBusBinding binding = ItemStationLastSelectedWithBusBinding.bind(view);
                                        return new LastSelectedBusStationViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Code 0, the unselected middle row with bus-leave 0, lands here, and so does any code
            // not listed above. A new code added to getItemViewType without its own case therefore
            // gets this layout.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) BindingViews.findChildViewById(id, view);
                if (container != null) {
                    id = R.id.item_distance;
                    MaterialTextView itemDistance = (MaterialTextView) BindingViews.findChildViewById(id, view);
                    if (itemDistance != null) {
                        id = R.id.item_title;
                        MaterialTextView itemTitle = (MaterialTextView) BindingViews.findChildViewById(id, view);
                        if (itemTitle != null) {
                            id = R.id.start_line_bottom;
                            if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                id = R.id.start_line_circle;
                                AppCompatImageButton startLineCircle = (AppCompatImageButton) BindingViews.findChildViewById(id, view);
                                if (startLineCircle != null) {
                                    id = R.id.start_line_top;
                                    if ((AppCompatImageView) BindingViews.findChildViewById(id, view) != null) {
                                        ItemStationBinding binding = ItemStationBinding.bind(view);
                                        return new StationRowViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }


    // Picks the row layout from the position in the list, the selection and whether a bus is at the station
    @Override
    public final int getItemViewType(int position) {
        // The rules are tested top to bottom and the first match wins: selected middle rows, then
        // position 0, then the last position, then the rest. Middle means 0 < position < size-1,
        // so with a single station, position 0 is both first and last and gets a first-row code.
        // Only bus-leave values 0 and 1 get specific layouts; any other value skips every first,
        // last and selected test and returns 4. Example: size 5, position 4, unselected, bus-leave
        // 1 fails the middle and position-0 tests and returns 10.
        RouteStation station = (RouteStation) stations.get(position);
        if (position > 0 && position < stations.size()-1 && station.isSelected() && station.getBusLeave() == 0) {
            return 1;
        } else if (position > 0 && position < stations.size()-1 && station.isSelected() && station.getBusLeave() == 1 ) {
            return 5;
        }else if (position == 0 && station.getBusLeave() == 0 && !station.isSelected()) {
            return 2;
        } else if (position == 0 && station.getBusLeave() == 1 && !station.isSelected()) {
            return 7;
        }else if (position == 0 && station.getBusLeave() == 0) {
            return 6;
        } else if (position == 0 && station.getBusLeave() == 1) {
            return 8;
        }else if (position == (stations.size()-1) && station.getBusLeave() == 0 && !station.isSelected()) {
            return 3;
        } else if (position == (stations.size()-1) && station.getBusLeave() == 1 && !station.isSelected()) {
            return 10;
        } else if (position == (stations.size()-1) && station.getBusLeave() == 0) {
            return 9;
        } else if (position == (stations.size()-1) && station.getBusLeave() == 1) {
            return 11;
        }else if (station.getBusLeave() == 0) {
            return 0;
        } else {
            return 4;
        }

    }


    @Override
    public final int getItemCount() {
        // There are no header or footer rows, so every position is a direct index into stations.
        return stations.size();
    }

    
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The switch uses the holder's own view type, which RecyclerView records when the holder
        // is created, so each cast matches the class onCreateViewHolder returned for that code.
        // Every case formats title and distance with bindStationItem and then sets click
        // listeners. Across both StationClickListener2 argument orders, the last argument takes
        // each value from 0 to 11 exactly once, and RouteStationClickListener2 takes each value
        // from 0 to 5 once.
        switch (holder.getItemViewType()) {
            case 0:
            {
                StationRowViewHolder viewHolder = (StationRowViewHolder) holder;
                // The station is read fresh by position rather than stored on the holder, so a
                // recycled holder shows the station it is now bound to.
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                // The position is captured when the row is bound and stays unchanged in this
                // listener until the row is bound again.
                StationClickListener2 clickListener = new StationClickListener2(this, station, position, 0);
                binding.container.setOnClickListener(clickListener);
                break;
            }
            case 1:
            {
                SelectedStationViewHolder viewHolder = (SelectedStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationSelectedBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);


                // Selected rows get two listeners: one on the detail button, built with the
                // three-argument form, and one on the whole container.
                RouteStationClickListener2 clickListener = new RouteStationClickListener2(this, station, 3);
                binding.detailButton.setOnClickListener(clickListener);

                // The station comes before the adapter here, the reverse of the unselected cases.
                // The argument order picks a different StationClickListener2 constructor, so
                // swapping it changes which one is called.
                StationClickListener2 onClickListener = new StationClickListener2(station, this, position, 6);
                binding.container.setOnClickListener(onClickListener);

                break;
            }

            case 2:
            {
                FirstStationViewHolder2 viewHolder = (FirstStationViewHolder2) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationFirstBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                StationClickListener2 clickListener = new StationClickListener2(this, station, position, 7);
                binding.container.setOnClickListener(clickListener);

                break;
            }
            case 3:
            {
                LastStationViewHolder viewHolder = (LastStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationLastBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                StationClickListener2 clickListener = new StationClickListener2(this, station, position, 11);
                binding.container.setOnClickListener(clickListener);

                break;
            }
            case 4:
            {
                BusStationViewHolder viewHolder = (BusStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationWithBusBinding binding = viewHolder.binding;

                Context context = ((LinearLayoutCompat) binding.getRoot()).getContext();
                MaterialTextView itemTitle = (MaterialTextView) binding.itemTitle;
                MaterialTextView itemDistance = (MaterialTextView) binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                // Of the with-bus row types, this case and code 5 are the ones that animate.
                View animatedImage = (AppCompatImageView) binding.animatedImage;
                // A new Animation is loaded from anim_bus_flash on every bind. setAnimation then
                // replaces whatever animation the recycled view held before.
                Animation animation = AnimationUtils.loadAnimation(((LinearLayoutCompat) binding.getRoot()).getContext(), R.anim.anim_bus_flash);
                animation.start();
                animatedImage.setAnimation(animation);

                StationClickListener2 clickListener = new StationClickListener2(this, station, position, 4);
                ((ConstraintLayout) binding.container).setOnClickListener(clickListener);

                break;
            }
            case 5:
            {
                SelectedBusStationViewHolder viewHolder = (SelectedBusStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationSelectedWithBusBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                Animation animation = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.anim_bus_flash);
                animation.start();
                // In this row the flash runs on the start_line_circle view rather than on a
                // separate image.
                binding.startLineCircle.setAnimation(animation);

                RouteStationClickListener2 clickListener = new RouteStationClickListener2(this, station, 2);
                binding.detailButton.setOnClickListener(clickListener);

                StationClickListener2 onClickListener = new StationClickListener2(station, this, position, 5);
                binding.container.setOnClickListener(onClickListener);

                break;
            }
            case 6:
            {
                FirstSelectedStationViewHolder viewHolder = (FirstSelectedStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationFirstSelectedBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);


                RouteStationClickListener2 clickListener = new RouteStationClickListener2(this, station, 4);
                binding.detailButton.setOnClickListener(clickListener);

                StationClickListener2 onClickListener = new StationClickListener2(station, this, position, 8);
                binding.container.setOnClickListener(onClickListener);

                break;
            }
            case 7:
            {
                FirstBusStationViewHolder viewHolder = (FirstBusStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationFirstWithBusBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                StationClickListener2 clickListener = new StationClickListener2(this, station, position, 9);
                binding.container.setOnClickListener(clickListener);

                break;
            }

            case 8:
            {
                FirstSelectedBusStationViewHolder viewHolder = (FirstSelectedBusStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationFirstWithBusSelectedBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                RouteStationClickListener2 clickListener = new RouteStationClickListener2(this, station, 5);
                binding.detailButton.setOnClickListener(clickListener);

                StationClickListener2 onClickListener = new StationClickListener2(station, this, position, 10);
                binding.container.setOnClickListener(onClickListener);

                break;
            }

            case 9:
            {
                LastSelectedStationViewHolder viewHolder = (LastSelectedStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationLastSelectedBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                RouteStationClickListener2 clickListener = new RouteStationClickListener2(this, station, 0);
                binding.detailButton.setOnClickListener(clickListener);

                StationClickListener2 onClickListener = new StationClickListener2(station, this, position, 1);
                binding.container.setOnClickListener(onClickListener);

                break;
            }
            case 10:
            {
                LastBusStationViewHolder viewHolder = (LastBusStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationLastWithBusBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                StationClickListener2 clickListener = new StationClickListener2(this, station, position, 2);
                binding.container.setOnClickListener(clickListener);

                break;
            }


            case 11:
            {
                LastSelectedBusStationViewHolder viewHolder = (LastSelectedBusStationViewHolder) holder;
                RouteStation station = (RouteStation) stations.get(position);
                ItemStationLastSelectedWithBusBinding binding = viewHolder.binding;

                Context context = binding.getRoot().getContext();
                MaterialTextView itemTitle = binding.itemTitle;
                MaterialTextView itemDistance = binding.itemDistance;
                bindStationItem(context, itemTitle, itemDistance, position, station);

                RouteStationClickListener2 clickListener = new RouteStationClickListener2(this, station, 1);
                binding.detailButton.setOnClickListener(clickListener);

                StationClickListener2 onClickListener = new StationClickListener2(station, this, position, 3);
                binding.container.setOnClickListener(onClickListener);

                break;
            }
            // getItemViewType never returns a code outside 0 to 11, so this branch binds nothing.
            default:
                break;
        }
    }

    /**
     * Finds selectedStation in the list with indexOf, which compares by equals. It clears the
     * selected flag on the element found there, forgets the field, and calls notifyItemChanged so
     * getItemViewType runs again and the row switches to its unselected layout. If selectedStation
     * is null or no longer in the list, nothing changes and the field keeps its value.
     */
    public final void clearSelection() {
        RouteStation selectedItem = this.selectedStation;
        if (selectedItem != null) {
            ArrayList stations = this.stations;
            int indexOf = stations.indexOf(selectedItem);
            if (indexOf > -1) {
                ((RouteStation) stations.get(indexOf)).setSelected(false);
                this.selectedStation = null;
                // The redraw is needed because the selected flag feeds getItemViewType. Without it
                // the row keeps its selected layout until some other refresh.
                notifyItemChanged(indexOf);
            }
        }
    }

    /**
     * Shared by all row types: writes the numbered title and the distance line into the two given
     * text views. It is static and reads nothing from the adapter, and position is used only for
     * the 1-based number.
     */
    public static void bindStationItem(Context context, MaterialTextView titleTextView, MaterialTextView distanceTextView, int position, RouteStation station) {
        // Example: position 9 and stop name Central give the title 10 - Central.
        String txtTitle = "" + (position + 1) + " - " + station.getStopName();
        SpannableStringBuilder sbTitle = new SpannableStringBuilder(txtTitle);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary_text));
        // The span length is the digit count of the number, so in the example it covers the two
        // characters of 10. The separator and the name keep the view's own color.
        sbTitle.setSpan(colorSpan, 0, String.valueOf(position + 1).length(), 0);

        titleTextView.setText(sbTitle, TextView.BufferType.SPANNABLE);

        // Near-station branch: the localized message is appended after the formatted distance, and
        // the text is colored from the start of the message to the end.
        if (station.isNearStation()) {
            String mostNearStation = context.getString(R.string.this_station_is_most_near_station);

            // Example: if formatDistance returns 350 m and the message is closest stop, the text
            // becomes 350 m - closest stop, and the green_blue span starts at closest stop.
            String txtDistance = CommonUtils3.formatDistance(context, station.getDistance()) + " - " + mostNearStation;

            SpannableStringBuilder sbDistance = new SpannableStringBuilder(txtDistance);
            // indexOf finds the first occurrence of the message, so the span lands on the appended
            // message as long as the distance text does not itself contain that text.
            sbDistance.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_blue)), txtDistance.indexOf(mostNearStation), txtDistance.length(), 0);

            // The view is shown explicitly because a recycled view may have been hidden by the
            // zero-distance branch for an earlier station.
            ViewUtils2.show(distanceTextView);
            // The base text color is not set in this branch, so the distance part keeps the view's
            // current color. After recycling, that can be secondary_text from the other branch.
            distanceTextView.setText(sbDistance, TextView.BufferType.SPANNABLE);

        } else {
            // Plain text carries no spans, so the color is set on the whole view instead.
            distanceTextView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
            // This is an exact comparison: only a distance of exactly zero hides the line, and any
            // other value, however small, is formatted and shown. A near station is shown even at
            // zero, because that case never reaches this test.
            boolean isZero = station.getDistance() == 0.0f;
            if (isZero) {
                ViewUtils2.hide(distanceTextView);
            } else {
                ViewUtils2.show(distanceTextView);
                // Setting a plain string replaces any spanned text left on a recycled view from
                // the near-station branch.
                distanceTextView.setText(CommonUtils3.formatDistance(context, station.getDistance()));
            }
        }
    }


}
