package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.coreapp.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import java.util.Arrays
import java.util.Collections

/**
 * Adapter for a route's stations, laid out so consecutive stations alternate sides. The list
 * passed in is the one updateData clears and refills, so the caller's list changes with it.
 */
class RouteStationListAdapter(
    val stations: ArrayList<RouteStationUiModel>,
    val listener: StationClickListener
) : RecyclerAdapterBase() {

    /**
     * Indices of stations whose hasBusLeave is 1. It is rebuilt on every getItemCount call, so it
     * reflects the data as of the last call and is empty when no station has a bus.
     */
    val busPositions = ArrayList<Int>()

    /**
     * Besides returning the size, this rebuilds busPositions as a side effect.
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
     * View types: 2 is the first row, 0 and 1 are middle rows on even and odd positions, 4 and 3
     * are the last row on an even or odd position. For five stations the types are 2, 1, 0, 1, 4.
     */
    override fun getItemViewType(position: Int): Int {
        val isEven = position % 2 == 0
        Log.i("RouteStationListAdapter", "getItemViewType: $position , dataSize : ${stations.size}")
        return when {
            // This is checked first, so a one-station list gets the first-row type even though
            // that row is also the last.
            0 == position -> 2
            position < stations.size - 1 && isEven -> 0
            position < stations.size - 1 && !isEven -> 1
            // The last row takes the bottom variant of the side its parity would give, so the line
            // ends on the same side as the row above would continue.
            position == stations.size - 1 && isEven -> 4
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        val station = stations[position]

        when (holder) {

            is LeftSideViewHolder -> {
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
                with(holder.binding) {
                    // The first-row layout has no end icon, so null is passed and the
                    // land-notification state is not shown for the first station.
                    bindStation(
                        textViewSubDesc as MaterialTextView,
                        imageButtonLineTop as AppCompatImageButton,
                        imageViewBusSignal as AppCompatImageView,
                        textViewStationName as MaterialTextView,
                        station,
                        null,
                        (root.context.applicationContext as BaseApplication).selectedCityId
                    )
                    // Any direction other than FORWARD gets the backward caption.
                    if (station.direction == Direction.FORWARD) {
                        val view = textInitStation as MaterialTextView
                        view.text = view.context.getString(R.string.station_of_forward)
                    } else {
                        val view = textInitStation as MaterialTextView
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
     * Each branch looks up the required children one at a time and only builds a holder when all
     * are found; otherwise it throws, naming the first absent id.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return when (viewType) {

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_route_station_right_side, parent, false)
                // missingId is set before each lookup, so when the chain stops, it still holds the
                // id that was not found. The dividers are only checked for presence and are not
                // stored in the binding.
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
                                                return RightSideViewHolder(
                                                    ItemRouteStationBinding(
                                                        view as ConstraintLayout,
                                                        iconEnd,
                                                        imageButtonLineTop,
                                                        imageViewBusSignal,
                                                        textViewStationName,
                                                        textViewSubDesc,
                                                        1
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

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
                                                    BusMarkerInfoWindowBinding(
                                                        view as ConstraintLayout,
                                                        dividerMiddleTop,
                                                        dividerVerticalStationLine,
                                                        imageButtonLineTop,
                                                        imageViewBusSignal,
                                                        textDirection,
                                                        textSubTitle,
                                                        textViewStationName,
                                                        textViewSubDesc,
                                                        5
                                                    )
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
                                                ItemRouteStationBinding(
                                                    view as ConstraintLayout,
                                                    iconEnd,
                                                    imageButtonLineTop,
                                                    imageViewBusSignal,
                                                    textViewStationName,
                                                    textViewSubDesc,
                                                    1
                                                )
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
                                                ItemRouteStationBinding(
                                                    view as ConstraintLayout,
                                                    iconEnd,
                                                    imageButtonLineTop,
                                                    imageViewBusSignal,
                                                    textViewStationName,
                                                    textViewSubDesc,
                                                    0
                                                )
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
                // View type 0, and any type not listed above, inflates the left-side layout.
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
                                                    ItemRouteStationBinding(
                                                        view as ConstraintLayout,
                                                        iconEnd,
                                                        imageButtonLineTop,
                                                        imageViewBusSignal,
                                                        textViewStationName,
                                                        textViewSubDesc,
                                                        0
                                                    )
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
     * Views are recycled, so every visual state is set in both branches: a row that once showed
     * the bus must have the icon, signal and text reset when rebound to a station without one.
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
        // The hide branch clears the hint left over from a previously bound nearest station.
        if (station.isNearStation) {
            textViewSubDesc.text =
                textViewSubDesc.context.getString(R.string.this_station_is_most_near_station)
            textViewSubDesc.show()
        } else {
            textViewSubDesc.hide()
        }

        // the blinking bus marker is never shown for city id 54
        if (station.hasBusLeave == 1 && cityId != 54) {
            imageButtonLineTop.setImageResource(R.drawable.ic_bus_icon_list_36)
            imageViewBusSignal.show()
            // Fades from transparent to opaque over 2.5 s and back, so one full blink takes 5 s
            // and repeats until stopped. A new animator is created on every bind.
            val animator = ObjectAnimator.ofFloat(imageViewBusSignal, "alpha", 0f, 1f)
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.duration = 2500L
            animator.start()
        } else {
            imageButtonLineTop.setImageResource(R.drawable.ic_station_bottom_arrow_14)
            // The arrow is clickable with tag 0 only when no bus is shown. The station name always
            // gets tag 1 below.
            imageButtonLineTop.setOnClickListener(
                RouteStationClickListener(
                    this@RouteStationListAdapter,
                    station,
                    0
                )
            )
            imageViewBusSignal.clearAnimation()
            imageViewBusSignal.hide()
        }

        // iconEnd is null for the first row, so both calls do nothing there.
        if (station.isLandNotificationActive) {
            iconEnd?.show()
        } else {
            iconEnd?.hide()
        }

        textViewStationName.setOnClickListener(
            RouteStationClickListener(
                this@RouteStationListAdapter,
                station,
                1
            )
        )
    }

    /**
     * Computes a Myers diff between the current and new station lists with StationDiffCallback,
     * replaces the contents and then sends fine-grained insert, remove, move and change
     * notifications instead of a full refresh.
     */
    fun updateData(newData: List<RouteStationUiModel>) {

        // Both lists are copied first because stations is cleared below, while the diff callback
        // still has to read the old items.
        val newStations = newData.toList()
        val oldStations = stations.toList()

        val diffCallback = StationDiffCallback(oldStations, newStations, this)

        val oldSize = oldStations.size
        val newSize = newStations.size

        val snakes: MutableList<Snake> = ArrayList()
        val stack = ArrayList<DiffRange>()
        stack.add(DiffRange(oldSize, newSize))

        // Covers every diagonal k in -max..max once offset by max. For 3 old and 5 new items, max
        // is 3 + 5 + 2 = 10 and each array holds 20 entries, with k = 0 at index 10.
        val max = oldSize + newSize + Math.abs(oldSize - newSize)
        val forward = IntArray(max * 2)
        val backward = IntArray(max * 2)

        val rangePool: MutableList<DiffRange> = ArrayList()

        while (stack.isNotEmpty()) {

            val range = stack.removeAt(stack.size - 1)
            val oldListStart = range.oldListStart
            val oldListEnd = range.oldListEnd
            val newListStart = range.newListStart
            val newListEnd = range.newListEnd
            val oldSize =
                oldListEnd - oldListStart
            val newSize =
                newListEnd - newListStart

            // midpoint search: forward and backward passes meet on the middle snake
            val snake: Snake? = run midPoint@{
                if (oldSize >= 1 && newSize >= 1) {
                    val delta = oldSize - newSize
                    // Half the worst-case edit count, rounded up. For ranges of 3 and 5 items,
                    // maxD is 4, so at most five rounds of d are tried.
                    val maxD = (oldSize + newSize + 1) / 2
                    val fillStart = max - maxD - 1
                    val fillEnd = max + maxD + 1
                    Arrays.fill(forward, fillStart, fillEnd, 0)
                    // Backward diagonals are centred on delta rather than 0, so the reset window
                    // shifts by delta. Starting at oldSize means every backward path begins at the
                    // range end.
                    Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldSize)
                    // With an odd size difference, the two searches can only meet during a forward
                    // step, and with an even one only during a backward step. Only the matching
                    // pass checks for overlap.
                    val checkInForward = delta % 2 != 0
                    for (d in 0..maxD) {
                        for (k in -d..d step 2) {
                            var x: Int
                            val removal: Boolean
                            // On the outer diagonals there is only one neighbour to extend from.
                            // Otherwise, the neighbour that reached further along x wins. Coming
                            // from k + 1 keeps x (an insertion), and coming from k - 1 adds one (a
                            // removal).
                            if (k == -d) {
                                x = forward[max + k + 1]
                                removal = false
                            } else if (k == d) {
                                x = forward[max + k - 1] + 1
                                removal = true
                            } else if (forward[max + k - 1] < forward[max + k + 1]) {
                                x = forward[max + k + 1]
                                removal = false
                            } else {
                                x = forward[max + k - 1] + 1
                                removal = true
                            }
                            // On diagonal k, the new-list index is x - k. For example, x = 4 on k
                            // = 1 gives y = 3.
                            var y = x - k
                            while (x < oldSize && y < newSize &&
                                diffCallback.areItemsTheSame(oldListStart + x, newListStart + y)
                            ) {
                                x++
                                y++
                            }
                            forward[max + k] = x
                            // Only diagonals that the backward search of the previous round can
                            // have reached are compared. Otherwise, the backward entry would still
                            // hold its reset value.
                            if (checkInForward && k >= delta - d + 1 && k <= delta + d - 1) {
                                val backwardX = backward[max + k]
                                if (x >= backwardX) {
                                    val found = Snake()
                                    found.x = backwardX
                                    found.y = backwardX - k
                                    found.size = x - backwardX
                                    found.removal = removal
                                    found.reverse = false
                                    return@midPoint found
                                }
                            }
                        }
                        for (k in -d..d step 2) {
                            val backwardK = k + delta
                            var x: Int
                            val removal: Boolean
                            if (backwardK == d + delta) {
                                x = backward[max + backwardK - 1]
                                removal = false
                            } else if (backwardK == -d + delta) {
                                x = backward[max + backwardK + 1] - 1
                                removal = true
                            } else if (backward[max + backwardK - 1] < backward[max + backwardK + 1]) {
                                x = backward[max + backwardK - 1]
                                removal = false
                            } else {
                                x = backward[max + backwardK + 1] - 1
                                removal = true
                            }
                            var y = x - backwardK
                            while (x > 0 && y > 0 &&
                                diffCallback.areItemsTheSame(oldListStart + x - 1, newListStart + y - 1)
                            ) {
                                x--
                                y--
                            }
                            backward[max + backwardK] = x
                            if (!checkInForward && backwardK >= -d && backwardK <= d) {
                                val forwardX = forward[max + backwardK]
                                if (forwardX >= x) {
                                    val found = Snake()
                                    found.x = x
                                    found.y = x - backwardK
                                    found.size = forwardX - x
                                    found.removal = removal
                                    found.reverse = true
                                    return@midPoint found
                                }
                            }
                        }
                    }
                    // A path always exists within maxD rounds. This is reached only if
                    // areItemsTheSame answers inconsistently while the search runs.
                    throw IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.")
                }
                // A range with nothing on one side needs no split, so no snake is produced.
                null
            }

            // A null snake means the range is finished, and its object goes to rangePool to be
            // reused as a later left range.
            snake?.let {
                // A snake of length zero is not recorded but still splits the range around its
                // edit point.
                if (snake.size > 0) {
                    snakes.add(snake);
                }

                // offset the snake to convert its coordinates from the Range's area to global
                snake.x += oldListStart;
                snake.y += newListStart;

                // add new ranges for left and right
                val left : DiffRange = if (rangePool.isEmpty()) DiffRange() else {
                    val rangeToReuse: DiffRange = rangePool.removeAt(rangePool.size - 1)
                    rangeToReuse
                }

                left.oldListStart = oldListStart
                left.newListStart = newListStart

                if (snake.reverse) {
                    left.oldListEnd = snake.x
                    left.newListEnd = snake.y
                } else {
                    // For a forward snake, the edit that led onto it belongs to the left part. A
                    // removal ends the old side one item early, and an insertion ends the new side
                    // one item early.
                    if (snake.removal) {
                        left.oldListEnd = snake.x - 1
                        left.newListEnd = snake.y
                    } else {
                        left.oldListEnd = snake.x
                        left.newListEnd = snake.y - 1
                    }
                }
                stack.add(left)

                // re-use range for right
                val right = range
                // For a reverse snake, the edit that follows it is skipped when the right part
                // starts.
                if (snake.reverse) {
                    if (snake.removal) {
                        right.oldListStart = snake.x + snake.size + 1
                        right.newListStart = snake.y + snake.size
                    } else {
                        right.oldListStart = snake.x + snake.size
                        right.newListStart = snake.y + snake.size + 1
                    }
                } else {
                    right.oldListStart = snake.x + snake.size
                    right.newListStart = snake.y + snake.size
                }
                // The right part is popped before the left one. The order of processing does not
                // matter, because the snakes are sorted afterwards.
                stack.add(right);

            } ?: rangePool.add(range)

        }

        // The dispatch loop walks this list from its end and treats each snake's start as the end
        // of the gap before it. So the order here must run from the start of the lists towards
        // their end.
        Collections.sort(
            snakes,
            SnakeComparators.DEFAULT
        )

        val diffResult = DiffCalculator(
            diffCallback,
            snakes,
            forward,
            backward
        )

        // The contents are replaced before any notification is sent, so the adapter already
        // reports the new data when the updates arrive.
        stations.clear()
        stations.addAll(newStations)

        val updateCallback = UpdateCallbackSource(this)

        // Wraps the callback unless it already batches, so consecutive operations of the same kind
        // can be merged before reaching the adapter.
        val updateCallbackTwo = if ((updateCallback as Any) !is BatchingUpdateCallback) {
            BatchingUpdateCallback(updateCallback)
        } else {
            (updateCallback as Any) as BatchingUpdateCallback
        }

        // These are add/remove ops that are converted to moves. We track their positions until
        // their respective update operations are processed.
        val postponedUpdates = ArrayList<PostponedUpdate>()

        // Walking from the end means each removal or insertion only shifts positions after it. So
        // the positions still to be handled, which all lie before it, stay valid.
        var posX = diffResult.oldSize
        var posY = diffResult.newSize
        for (snakeIndex in snakes.indices.reversed()) {
            val snake =  snakes[snakeIndex]
            val snakeSize = snake.size
            val endX = snake.x + snakeSize
            val endY = snake.y + snakeSize

            val oldItemMatch = diffResult.oldItemMatch
            val movementDetectionEnabled = diffResult.moveDetectionEnabled

            // Old items between the end of this snake and the start of the previous one are absent
            // from the new list, or moved.
            if (endX < posX) {
                val count = posX - endX

                // old items between this snake and the previous one
                if(movementDetectionEnabled.not()) {
                    updateCallbackTwo.onRemoved(endX, count)
                } else {
                    // Removed back to front, so each position below is still correct when it is
                    // used.
                    for (pos in count -1 downTo 0) {
                        val position = endX + pos
                        val match = oldItemMatch[position]
                        // The low five bits hold the flag that decides the case, and the bits
                        // above hold the index of the paired item in the other list.
                        val status = match and 0x1f
                        when(status) {
                            0 -> {
                                // A removal shifts every recorded pending item one place to the
                                // left.
                                updateCallbackTwo.onRemoved(position, 1)
                                for(update in postponedUpdates) {
                                    update.currentPos -= 1
                                }
                            }
                            4, 8 -> {
                                val update = DiffCalculator.removeMatchingUpdate(
                                    match shr 5,
                                    postponedUpdates,
                                    false
                                )
                                // The insertion was recorded at currentPos before this item was
                                // removed, so its target is one less. For example, a removal at 2
                                // paired with a pending insertion at 5 becomes a move from 2 to 4.
                                updateCallbackTwo.onMoved(position, update.currentPos - 1)
                                if(status == 4) {
                                    updateCallbackTwo.onChanged(null, update.currentPos - 1, 1)
                                }
                            }
                            16 -> {
                                // The matching insertion lies earlier in the list and has not been
                                // reached yet, so the current position is kept for it.
                                postponedUpdates.add(PostponedUpdate(position, position, true))
                            }
                            else -> throw IllegalStateException("unknown flag for pos " + position + " " + status.toString(2))
                        }
                    }
                }
            }

            if (endY < posY) {
                val count = posY - endY

                // new items between this snake and the previous one
                if(movementDetectionEnabled.not()) {
                    // At this point, everything from endX onward already matches the new list, so
                    // new items go in at endX.
                    updateCallbackTwo.onInserted(endX, count)
                } else {
                    // Each item is inserted at the same endX, back to front, so the group ends up
                    // in order. Inserting B and then A at 3 gives A at 3 and B at 4.
                    for (pos in count -1 downTo 0) {
                        val position = endY + pos
                        val match = diffResult.newItemMatch[position]
                        val status = match and 0x1f
                        when (status) {
                            0 -> {
                                updateCallbackTwo.onInserted(endX, 1)
                                for (update in postponedUpdates) {
                                    update.currentPos += 1
                                }
                            }
                            4, 8 -> {
                                updateCallbackTwo.onMoved(
                                    DiffCalculator.removeMatchingUpdate(match shr 5, postponedUpdates, true).currentPos,
                                    endX
                                )
                                if (status == 4) {  // also dispatch a change notification
                                    updateCallbackTwo.onChanged(null, endX, 1)
                                }
                            }
                            16 -> {  // record it until the matching removal shows up
                                postponedUpdates.add(PostponedUpdate(position, endX, false))
                            }
                            else -> throw java.lang.IllegalStateException(
                                ("unknown flag for pos " + position
                                    ) + " " + status.toString(2)
                            )
                        }
                    }
                }
            }

            // Items inside a snake stay where they are. Only those flagged 2 are reported as
            // changed, at their old index, which is still valid because all edits so far were
            // after it.
            for (i in snakeSize - 1 downTo 0) {
                val status = snake.x + i
                when (oldItemMatch[status] and 0x1f) {
                    2 -> {
                        updateCallbackTwo.onChanged(null, status, 1)
                    }
                }
            }

            // The next gap, going backwards, ends where this snake begins.
            posX = snake.x
            posY = snake.y
        }
        // Called once after the loop, so an operation the batching callback is still holding
        // reaches the adapter.
        updateCallbackTwo.dispatchLastEvent()
    }
}
