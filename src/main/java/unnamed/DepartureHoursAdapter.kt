package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The departure times screen's schedule: one row per hour ([DepartureGroup]), showing the hour and
 * that hour's departure times in a row of their own (RouteScheduleAdapter). [items] is replaced in
 * place by RouteScheduleCollector.
 */
class DepartureHoursAdapter(
    val items: ArrayList<DepartureGroup>,
    val isColorLightAdapter: DateFormatter?
) : RecyclerAdapterBase() {

    class HourHolder(val binding: ItemDepartureHourBinding) : BaseViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        HourHolder(ItemDepartureHourBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val group = items[position]
        (holder as HourHolder).binding.apply {
            hourText.text = String.format("%02d", group.hour)
            timesList.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            timesList.adapter = RouteScheduleAdapter(group, isColorLightAdapter)
        }
    }
}
