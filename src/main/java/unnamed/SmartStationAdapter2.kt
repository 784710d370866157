/*
 * Drives a RecyclerView of smart-station rows from one mixed list, where each element's
 * BusLineType picks one of four view types: two header kinds and two data kinds.
 * onCreateViewHolder inflates a matching holder after checking that the layout's required child
 * views exist. onBindViewHolder then fills it: route rows get names and a click forwarded to the
 * listener. Remaining-time rows get names, a repeating fade on the icon and the minutes left, and
 * headers show how many rows of their data type the list holds.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView

/**
 * Each call reads smartStationData.smartStations afresh, so counts, view types and bound items
 * follow that list as it is at call time.
 */
class SmartStationAdapter2(
        val smartStationData: SmartStationData,
        stationDetailActivity: SmartStationDetailActivity?
) : RecyclerAdapterBase() {

    /**
     * Held as the route-click listener; when it is null, route clicks do nothing.
     */
    val stationDetailActivity: StationRouteClickListener? = stationDetailActivity

    override fun getItemCount(): Int {
        return smartStationData.smartStations.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every element must be a RemainingTimeResult or this cast throws; DATA_STATION_ROUTES,
        // like any type not listed, maps to TYPE_ROUTE.
        return when ((smartStationData.smartStations[position] as RemainingTimeResult).type) {
            BusLineType.HEADER_REMAINING_TIME -> TYPE_REMAINING_TIME_HEADER
            BusLineType.HEADER_STATION_ROUTES -> TYPE_ROUTE_HEADER
            BusLineType.DATA_REMAINING_TIME -> TYPE_REMAINING_TIME
            else -> TYPE_ROUTE
        }
    }

    /**
     * The is-checks skip binding when the holder class does not match the view type, and the
     * element at that position must cast to the row's model type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_ROUTE -> {
                if (holder is StationRouteViewHolder) {
                    val smartStation = smartStationData.smartStations[position] as StationRouteModel
                    bindRouteItem(holder, smartStation)
                }
            }
            TYPE_REMAINING_TIME -> {
                if (holder is StationRemainingTimeViewHolder) {
                    val smartStation =
                            smartStationData.smartStations[position] as StationRemainingTimeResult
                    bindRemainingTimeItem(holder, smartStation)
                }
            }
            // Both header kinds share one holder class, and bindHeaderItem branches again on the
            // holder's view type.
            TYPE_ROUTE_HEADER, TYPE_REMAINING_TIME_HEADER -> {
                if (holder is StationHeaderViewHolder) {
                    bindHeaderItem(holder, position)
                }
            }
        }
    }

    private fun bindRemainingTimeItem(
            holder: StationRemainingTimeViewHolder,
            item: StationRemainingTimeResult
    ) {

        with(holder.binding) {
            (itemTitle as MaterialTextView).text = item.showUserFirstName ?: ""
            (itemSubTitle as MaterialTextView).text = item.showUserLastName ?: ""
            // A fresh repeating fade animation is loaded and started on every bind, so a recycled
            // row restarts it.
            val fadeOut = AnimationUtils.loadAnimation(
                    (root as LinearLayoutCompat).context,
                    R.anim.anim_alpha_out_repeated
            )
            (itemIcon as ImageView).animation = fadeOut
            (itemIcon as ImageView).animation.start()
            val remainingTime = item.remainingTimeCurrent
            // Zero minutes shows the zero_to_one text inside the minute format instead of 0, while
            // 7, for example, is passed to minute_with_value as is; String.format uses the default
            // locale.
            if (remainingTime == 0) {
                (itemRightSubTitle as MaterialTextView).text = String.format(
                        holder.itemView.context.resources.getString(R.string.minute_with_value),
                        (root as LinearLayoutCompat).context.getString(R.string.zero_to_one)
                )
            } else {
                (itemRightSubTitle as MaterialTextView).text = String.format(
                        holder.itemView.context.resources.getString(R.string.minute_with_value),
                        item.remainingTimeCurrent
                )
            }
        }
    }

    /**
     * The header kind comes from holder.itemViewType, and each bind filters the whole list, so the
     * cost grows with the list size.
     */
    private fun bindHeaderItem(holder: StationHeaderViewHolder, position: Int) {
        with(holder.binding) {
            when (holder.itemViewType) {
                TYPE_ROUTE_HEADER -> {
                    with(holder.binding) {
                        title.text = root.context.getText(
                                R.string.routes_passing_station
                        )
                        // The route header counts DATA_STATION_ROUTES rows; for example, both
                        // headers plus three such rows give a count of 3 and a hidden subtitle.
                        val routesPassingItems = smartStationData.smartStations.filter {
                            (it as RemainingTimeResult).type == BusLineType.DATA_STATION_ROUTES
                        }
                        val count = routesPassingItems.count()
                        this.count.text = "$count"
                        // The subtitle, the not-found text, shows only while no matching row exists.
                        subTitle.let { textView ->
                            if (count == 0) {
                                textView.text = root.context.getString(
                                        R.string.not_found_passing_route_station
                                )
                                ViewUtils2.show(textView)
                            } else {
                                ViewUtils2.hide(textView)
                            }
                        }
                    }
                }
                TYPE_REMAINING_TIME_HEADER -> {
                    title.text = holder.itemView.context.getText(R.string.routes_coming_station)
                    // The remaining-time header counts DATA_REMAINING_TIME rows; with none, it
                    // shows 0 and the not-found-near text.
                    val routesPassingItems = smartStationData.smartStations.filter {
                        (it as RemainingTimeResult).type == BusLineType.DATA_REMAINING_TIME
                    }
                    val count = routesPassingItems.count()
                    this.count.text = "$count"
                    subTitle.let { textView ->
                        if (count == 0) {
                            textView.text =
                                    holder.itemView.context.getString(
                                            R.string.not_found_near_route_to_station
                                    )
                            ViewUtils2.show(textView)
                        } else {
                            ViewUtils2.hide(textView)
                        }
                    }
                }
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    private fun bindRouteItem(holder: StationRouteViewHolder, item: StationRouteModel) {

        holder.binding.apply {
            (itemTitle as MaterialTextView).text = item.showUserFirstName ?: ""
            (itemSubTitle as MaterialTextView).text = item.showUserLastName ?: ""
            // The subtitle is hidden whenever sRouteName is null or empty, whatever last-name text
            // was set above.
            if (item.sRouteName.isNullOrEmpty()) {
                (itemSubTitle as MaterialTextView).visibility = View.GONE
            } else {
                (itemSubTitle as MaterialTextView).visibility = View.VISIBLE
            }

            (container as ConstraintLayout).setOnClickListener {
                // The listener is replaced on each bind, so a recycled row always reports the item
                // it currently shows.
                onItemClicked(item)
            }
        }
    }

    private fun onItemClicked(item: StationRouteModel) {
        stationDetailActivity?.onStationRouteClicked(item)
    }

    override fun onCreateViewHolder(
            parent: RecyclerView,
            viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            TYPE_ROUTE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_station_route, parent, false)
                val root = view as LinearLayoutCompat
                // Required children are looked up in turn, and id always holds the last one tried,
                // so the exception names the first missing view; for example, a layout without
                // item_icon fails naming item_icon.
                var id = R.id.container
                val container = ViewBindingUtils.findChildViewById(id, view) as ConstraintLayout?
                if (container != null) {
                    id = R.id.item_icon
                    val icon = ViewBindingUtils.findChildViewById(id, view) as ImageView?
                    if (icon != null) {
                        id = R.id.item_sub_title
                        val subTitle = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
                        if (subTitle != null) {
                            id = R.id.item_title
                            val title = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
                            if (title != null) {
                                val binding = ItemStationRouteBinding.bind(root)
                                return StationRouteViewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            TYPE_REMAINING_TIME -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_station_remaining_time, parent, false)
                val root = view as LinearLayoutCompat
                // Same check as the route branch, over seven views ending at right_container.
                var id = R.id.item_icon
                val icon = ViewBindingUtils.findChildViewById(id, view) as ImageView?
                if (icon != null) {
                    id = R.id.item_right_sub_title
                    val rightSubTitle = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
                    if (rightSubTitle != null) {
                        id = R.id.item_right_title
                        val rightTitle = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
                        if (rightTitle != null) {
                            id = R.id.item_sub_title
                            val subTitle = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
                            if (subTitle != null) {
                                id = R.id.item_title
                                val title = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
                                if (title != null) {
                                    id = R.id.left_container
                                    val leftContainer =
                                            ViewBindingUtils.findChildViewById(id, view) as LinearLayoutCompat?
                                    if (leftContainer != null) {
                                        id = R.id.right_container
                                        val rightContainer =
                                                ViewBindingUtils.findChildViewById(id, view) as LinearLayoutCompat?
                                        if (rightContainer != null) {
                                            val bindings = ItemStationRemainingTimeBinding.bind(root)
                                            return StationRemainingTimeViewHolder(bindings)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            else -> {
                // Headers use the generated inflate without manual child checks, and every view
                // type other than TYPE_ROUTE and TYPE_REMAINING_TIME lands here.
                val bindings = SmartStationHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                StationHeaderViewHolder(bindings)
            }
        }
    }

    companion object {
        // Headers use view types 0 and 1, list items use 2 and 3
        private const val TYPE_ROUTE_HEADER = 0
        private const val TYPE_REMAINING_TIME_HEADER = 1
        /**
         * The values must stay distinct, because getItemViewType, onCreateViewHolder and
         * onBindViewHolder all branch on them.
         */
        private const val TYPE_ROUTE = 2
        private const val TYPE_REMAINING_TIME = 3
    }
}
