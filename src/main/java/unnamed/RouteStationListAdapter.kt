/*
 * Shows an ordered list of route stations in a RecyclerView, choosing among five row layouts
 * (first station, left side, right side, and two last-row variants) by each row's position and its
 * parity. `getItemViewType` picks the layout code, `onCreateViewHolder` inflates that layout and
 * checks its required child views before binding, and `onBindViewHolder` passes each holder's
 * views to `bindStation`, which fills in the text, click listeners and the blinking bus marker.
 * The `stations` list is shared state: `updateData` replaces its contents in place, and
 * `getItemCount` rebuilds `busPositions` from it every time it is called. Blinking animators are
 * kept per image view in `busSignalAnimators`, so a recycled view can have its old animator
 * cancelled before it is reused.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.coreapp.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView

/**
 * `stations` is the same ArrayList the caller passes in, not a copy, so `updateData` changes the
 * caller's list as well, and any outside change to it is seen by the adapter.
 */
class RouteStationListAdapter(
    val stations: ArrayList<RouteStationUiModel>,
    val listener: StationClickListener
) : RecyclerAdapterBase() {

    /**
     * Holds the indices of stations whose `hasBusLeave` equals 1, in ascending order. It is
     * rebuilt only inside `getItemCount`, so it is only as fresh as the last time RecyclerView
     * asked for the count.
     */
    val busPositions = ArrayList<Int>()

    /**
     * Maps each bus-signal image view to the animator currently running on it. Recycled holders
     * bring back the same view objects, so the key lets `bindStation` find and cancel an earlier
     * animator. An entry is removed only when that view is bound again.
     */
    private val busSignalAnimators = HashMap<AppCompatImageView, ObjectAnimator>()

    /**
     * Besides returning the size, this rescans every station to refill `busPositions`. For
     * `hasBusLeave` values [0, 1, 0, 1], `busPositions` becomes [1, 3] and the result is 4; an
     * empty list clears it and returns 0.
     */
    override fun getItemCount(): Int {
        busPositions.clear()
        stations.forEachIndexed { index, station ->
            if (station.hasBusLeave == 1) {
                busPositions.add(index)
            }
        }
        return stations.size
    }

    /**
     * Layout codes are 2 for the first row, 0 for even middle rows, 1 for odd middle rows, 4 for
     * an even last row and 3 for an odd last row. With 5 stations, positions 0 to 4 give 2, 1, 0,
     * 1, 4; with 4 stations, the last position 3 is odd and gives 3. The position-0 test comes
     * first, so a one-station list gets the first-station layout rather than a last-row layout.
     */
    override fun getItemViewType(position: Int): Int {
        val isEven = position % 2 == 0
        // Runs on every call, so a long list logs once per row each time types are requested.
        Log.i("RouteStationListAdapter", "getItemViewType: $position , dataSize : ${stations.size}")
        return when {
            0 == position -> 2
            position < stations.size - 1 && isEven -> 0
            position < stations.size - 1 && !isEven -> 1
            position == stations.size - 1 && isEven -> 4
            else -> 3
        }
    }

    /**
     * The holder's concrete class comes from `onCreateViewHolder`, which ties each class to one
     * layout code. Every branch ends in `bindStation`, and the city id is read from the
     * application object cast to `BaseApplication`.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // The row's station is read by adapter position, so `stations` must already hold the data
        // that was announced to RecyclerView.
        val station = stations[position]

        when (holder) {

            is LeftSideViewHolder -> {
                val binding = holder.binding
                // Left, right and both bottom branches pass the same set of views, including
                // `iconEnd`, because every one of those layouts is checked for `icon_end` when it
                // is created.
                bindStation(
                    binding.textViewSubDesc,
                    binding.imageButtonLineTop,
                    binding.imageViewBusSignal,
                    binding.textViewStationName,
                    station,
                    binding.iconEnd,
                    (binding.root.context.applicationContext as BaseApplication).selectedCityId
                )
            }

            is RightSideViewHolder -> {
                val binding = holder.binding
                bindStation(
                    binding.textViewSubDesc,
                    binding.imageButtonLineTop,
                    binding.imageViewBusSignal,
                    binding.textViewStationName,
                    station,
                    binding.iconEnd,
                    (binding.root.context.applicationContext as BaseApplication).selectedCityId
                )
            }

            is FirstStationViewHolder -> {
                // The fields on this binding are cast to concrete widget types, so a layout that
                // changes a widget's class would fail here with a ClassCastException.
                with(holder.binding) {
                    // `null` is passed for `iconEnd` because the first-station layout is not
                    // checked for an `icon_end` view, and `bindStation` skips the icon when it is
                    // null.
                    bindStation(
                        textViewSubDesc as MaterialTextView,
                        imageButtonLineTop as AppCompatImageButton,
                        imageViewBusSignal as AppCompatImageView,
                        textViewStationName as MaterialTextView,
                        station,
                        null,
                        (root.context.applicationContext as BaseApplication).selectedCityId
                    )
                    // Only `Direction.FORWARD` gets the forward label; every other direction value
                    // falls through to the backward label.
                    if (station.direction == Direction.FORWARD) {
                        val view = textDirection as MaterialTextView
                        view.text = view.context.getString(R.string.station_of_forward)
                    } else {
                        val view = textDirection as MaterialTextView
                        view.text = view.context.getString(R.string.station_of_backward)
                    }
                }
            }

            is RightBottomViewHolder -> {
                val binding = holder.binding
                bindStation(
                    binding.textViewSubDesc,
                    binding.imageButtonLineTop,
                    binding.imageViewBusSignal,
                    binding.textViewStationName,
                    station,
                    binding.iconEnd,
                    (binding.root.context.applicationContext as BaseApplication).selectedCityId
                )
            }

            is LeftBottomViewHolder -> {
                val binding = holder.binding
                bindStation(
                    binding.textViewSubDesc,
                    binding.imageButtonLineTop,
                    binding.imageViewBusSignal,
                    binding.textViewStationName,
                    station,
                    binding.iconEnd,
                    (binding.root.context.applicationContext as BaseApplication).selectedCityId
                )
            }
        }
    }

    /**
     * Each branch inflates without attaching to the parent, so RecyclerView can attach the row
     * itself. It then looks up the layout's required children in a fixed order, updating
     * `missingId` before each lookup, so the exception names the first one that is absent. For
     * example, if `image_view_bus_signal` is missing, every check before it passes and `missingId`
     * still holds that id when the throw runs. Code 0 and any unknown code fall to the final
     * branch.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return when (viewType) {

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_route_station_right_side, parent, false)
                // The right-side layout must contain both the top and bottom middle dividers,
                // which the first-station and last-row layouts are not checked for.
                var missingId = R.id.divider_middle_bottom
                if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                    missingId = R.id.divider_middle_top
                    if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                        missingId = R.id.divider_vertical_station_line
                        if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                            missingId = R.id.icon_end
                            val iconEnd = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                            if (iconEnd != null) {
                                missingId = R.id.image_button_line_top
                                val imageButtonLineTop = ViewLookup.findChildView<AppCompatImageButton>(missingId, view)
                                if (imageButtonLineTop != null) {
                                    missingId = R.id.image_view_bus_signal
                                    val imageViewBusSignal = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                                    if (imageViewBusSignal != null) {
                                        missingId = R.id.text_view_station_name
                                        val textViewStationName = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                        if (textViewStationName != null) {
                                            missingId = R.id.text_view_sub_desc
                                            val textViewSubDesc = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                            if (textViewSubDesc != null) {
                                                // Binding is created only after every lookup has
                                                // succeeded, so reaching this return means all eight
                                                // checked children exist.
                                                return RightSideViewHolder(
                                                    ItemRouteStationRightSideBinding.bind(view)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message uses the resource name of
                // the id that failed.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The first-station layout is checked for `text_direction` and `text_sub_title`, which
            // no other layout needs, and it has no `icon_end` or bottom middle divider check.
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_route_station_first_top, parent, false)
                var missingId = R.id.divider_middle_top
                val dividerMiddleTop = ViewLookup.findChildView<MaterialDivider>(missingId, view)
                if (dividerMiddleTop != null) {
                    missingId = R.id.divider_vertical_station_line
                    val dividerVerticalStationLine = ViewLookup.findChildView<MaterialDivider>(missingId, view)
                    if (dividerVerticalStationLine != null) {
                        missingId = R.id.image_button_line_top
                        val imageButtonLineTop = ViewLookup.findChildView<AppCompatImageButton>(missingId, view)
                        if (imageButtonLineTop != null) {
                            missingId = R.id.image_view_bus_signal
                            val imageViewBusSignal = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                            if (imageViewBusSignal != null) {
                                missingId = R.id.text_direction
                                val textDirection = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                if (textDirection != null) {
                                    missingId = R.id.text_sub_title
                                    val textSubTitle = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                    if (textSubTitle != null) {
                                        missingId = R.id.text_view_station_name
                                        val textViewStationName = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                        if (textViewStationName != null) {
                                            missingId = R.id.text_view_sub_desc
                                            val textViewSubDesc = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                            if (textViewSubDesc != null) {
                                                return FirstStationViewHolder(
                                                    ItemRouteStationFirstTopBinding.bind(view)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The bottom-right layout is checked like the right side except for the bottom middle
            // divider, since nothing follows the last row.
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_route_station_bottom_right_side, parent, false)
                var missingId = R.id.divider_middle_top
                if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                    missingId = R.id.divider_vertical_station_line
                    if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                        missingId = R.id.icon_end
                        val iconEnd = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                        if (iconEnd != null) {
                            missingId = R.id.image_button_line_top
                            val imageButtonLineTop = ViewLookup.findChildView<AppCompatImageButton>(missingId, view)
                            if (imageButtonLineTop != null) {
                                missingId = R.id.image_view_bus_signal
                                val imageViewBusSignal = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                                if (imageViewBusSignal != null) {
                                    missingId = R.id.text_view_station_name
                                    val textViewStationName = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                    if (textViewStationName != null) {
                                        missingId = R.id.text_view_sub_desc
                                        val textViewSubDesc = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                        if (textViewSubDesc != null) {
                                            return RightBottomViewHolder(
                                                ItemRouteStationBottomRightSideBinding.bind(view)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Same checks as the bottom-right layout, applied to the bottom-left row used when the
            // last position is even.
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_route_station_bottom_left_side, parent, false)
                var missingId = R.id.divider_middle_top
                if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                    missingId = R.id.divider_vertical_station_line
                    if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                        missingId = R.id.icon_end
                        val iconEnd = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                        if (iconEnd != null) {
                            missingId = R.id.image_button_line_top
                            val imageButtonLineTop = ViewLookup.findChildView<AppCompatImageButton>(missingId, view)
                            if (imageButtonLineTop != null) {
                                missingId = R.id.image_view_bus_signal
                                val imageViewBusSignal = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                                if (imageViewBusSignal != null) {
                                    missingId = R.id.text_view_station_name
                                    val textViewStationName = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                    if (textViewStationName != null) {
                                        missingId = R.id.text_view_sub_desc
                                        val textViewSubDesc = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                        if (textViewSubDesc != null) {
                                            return LeftBottomViewHolder(
                                                ItemRouteStationBottomLeftSideBinding.bind(view)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Handles code 0, the even middle rows, and any code not matched above.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_route_station_left_side, parent, false)
                var missingId = R.id.divider_middle_bottom
                if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                    missingId = R.id.divider_middle_top
                    if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                        missingId = R.id.divider_vertical_station_line
                        if (ViewLookup.findChildView<MaterialDivider>(missingId, view) != null) {
                            missingId = R.id.icon_end
                            val iconEnd = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                            if (iconEnd != null) {
                                missingId = R.id.image_button_line_top
                                val imageButtonLineTop = ViewLookup.findChildView<AppCompatImageButton>(missingId, view)
                                if (imageButtonLineTop != null) {
                                    missingId = R.id.image_view_bus_signal
                                    val imageViewBusSignal = ViewLookup.findChildView<AppCompatImageView>(missingId, view)
                                    if (imageViewBusSignal != null) {
                                        missingId = R.id.text_view_station_name
                                        val textViewStationName = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                        if (textViewStationName != null) {
                                            missingId = R.id.text_view_sub_desc
                                            val textViewSubDesc = ViewLookup.findChildView<MaterialTextView>(missingId, view)
                                            if (textViewSubDesc != null) {
                                                return LeftSideViewHolder(
                                                    ItemRouteStationLeftSideBinding.bind(view)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

    }

    /**
     * Used by every holder type. The bus branch and the plain branch each set the line button's
     * image and click behaviour and each cancel the stored animator, so a recycled row never keeps
     * state from the station it showed before.
     */
    fun bindStation(
        textViewSubDesc: MaterialTextView,
        imageButtonLineTop: AppCompatImageButton,
        imageViewBusSignal: AppCompatImageView,
        textViewStationName: MaterialTextView,
        station: RouteStationUiModel,
        iconEnd: AppCompatImageView?,
        cityId: Int
    ) {
        textViewStationName.text = station.stopName
        // The sub-description is shown only for the station flagged as nearest; otherwise it is
        // hidden, so text from an earlier binding cannot linger.
        if (station.isNearStation) {
            textViewSubDesc.text =
                textViewSubDesc.context.getString(R.string.this_station_is_most_near_station)
            textViewSubDesc.show()
        } else {
            textViewSubDesc.hide()
        }

        // the blinking bus marker is never shown for city id 54
        if (station.hasBusLeave == 1 && cityId != 54) {
            // In the bus case the line button shows the bus icon and its click listener is
            // cleared, so taps on it do nothing while the marker is shown.
            imageButtonLineTop.setImageResource(R.drawable.ic_bus_icon_list_36)
            imageButtonLineTop.setOnClickListener(null)
            imageViewBusSignal.show()
            // Any animator already stored for this view is cancelled first, because rebinding a
            // recycled view would otherwise leave an older infinite animator running alongside the
            // new one.
            busSignalAnimators.remove(imageViewBusSignal)?.cancel()
            // Alpha goes from 0 to 1 over 2500 ms and then back again because the repeat mode is
            // REVERSE, so one full fade in and out takes 5000 ms and repeats with no end.
            val animator = ObjectAnimator.ofFloat(imageViewBusSignal, "alpha", 0f, 1f)
            busSignalAnimators[imageViewBusSignal] = animator
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.duration = 2500L
            animator.start()
        } else {
            imageButtonLineTop.setImageResource(R.drawable.ic_station_bottom_arrow_14)
            // The plain arrow row gets a click listener built with the value 0, while the station
            // name below gets one built with 1, so the two taps can be told apart.
            imageButtonLineTop.setOnClickListener(
                RouteStationClickListener(
                    this@RouteStationListAdapter,
                    station,
                    0
                )
            )
            // The stored animator is cancelled and removed, and any view Animation is cleared as
            // well, before the marker is hidden.
            busSignalAnimators.remove(imageViewBusSignal)?.cancel()
            imageViewBusSignal.clearAnimation()
            imageViewBusSignal.hide()
        }

        // The end icon follows `isLandNotificationActive`. The safe call makes this a no-op for
        // the first-station row, which passes null.
        if (station.isLandNotificationActive) {
            iconEnd?.show()
        } else {
            iconEnd?.hide()
        }

        // The station name gets a new listener on every bind, replacing whatever the recycled view
        // held before.
        textViewStationName.setOnClickListener(
            RouteStationClickListener(
                this@RouteStationListAdapter,
                station,
                1
            )
        )
    }

    /**
     * Uses DiffUtil to send fine-grained change notifications instead of redrawing the whole list.
     */
    fun updateData(newData: List<RouteStationUiModel>) {

        // Copies the incoming list so that later changes by the caller do not alter the data this
        // update works with.
        val newStations = newData.toList()
        // Snapshots the current contents before `stations` is cleared below, so the diff compares
        // against the old rows and not against an emptied list.
        val oldStations = stations.toList()

        val diffCallback = StationDiffCallback(oldStations, newStations, this)

        // The contents are replaced before the notifications are sent, so the adapter already
        // reports the new data when the updates arrive.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // `stations` is the constructor's list, so clearing and refilling it in place keeps the
        // same object that the caller and the rest of this adapter refer to.
        stations.clear()
        stations.addAll(newStations)
        diffResult.dispatchUpdatesTo(this)
    }
}
