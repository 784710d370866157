/*
 * Collects flow values for the departure times screen and, depending on mode, either fills the
 * schedule list or forwards feedback to the activity. In list mode it reuses an existing
 * DepartureHoursAdapter and replaces its items only when the contents differ. It creates the
 * layout manager and adapter on first use.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * Hat saat toplayici
 *
 */
class RouteScheduleCollector(
    val activity: DepartureTimesActivity,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Mode 0 takes a list of DepartureGroup; any other mode takes a FeedbackMessage
        // or null.
        when (mode) {
            0 -> {
            val list = value as List<DepartureGroup>
            // An empty list leaves the current list and its visibility unchanged.
            if (list.isNotEmpty()) {
                activity.binding.routeScheduleList.run {
                    if (adapter is DepartureHoursAdapter) {
                        with(adapter as DepartureHoursAdapter) {
                            val rList = this.items
                            // Items are replaced when the sizes differ or the new list lacks an
                            // old item, so an old [A,B] and a new [A,B] leave the adapter
                            // untouched.
                            if (!list.containsAll(rList) || list.size != rList.size) {
                                val count = rList.size
                                rList.clear()
                                // Removal is notified before insertion so the view drops the old
                                // rows before the new ones are added.
                                notifyItemRangeRemoved(0, count)
                                this.items.addAll(list)
                                notifyItemRangeInserted(0, this.items.size)
                            }
                        }
                    } else {
                        layoutManager = LinearLayoutManager(activity.applicationContext)
                        adapter = DepartureHoursAdapter(
                            items = list as ArrayList<DepartureGroup>,
                            isColorLightAdapter = activity.adapter
                        )
                    }
                    show()
                }
            }
        }
        else ->
            when (val aValue = value as FeedbackMessage?) {
                is ErrorResult2 -> activity.updateState(aValue.message as DepartureTimesState)
                is FormSentSuccess -> activity.updateState(aValue.message as DepartureTimesState)
                is ErrorFeedback -> activity.setLoadingVisible(aValue.show)
                null -> { }
            }
        }
    }
}
