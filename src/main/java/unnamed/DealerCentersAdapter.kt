package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel

/**
 * The dealer centers list of DealerCentersFragment: each row shows a center's name and address
 * and is marked while the center is the selected one; a tap hands the center to [onClick]
 * (DealerClickListener without one).
 */
class DealerCentersAdapter(
    val items: ArrayList<DealerCenterModel>,
    private val onClick: ((DealerCenterModel) -> Unit)? = null
) : RecyclerView.Adapter<DealerCentersAdapter.Holder>() {

    /** The same list, under the name the row click listener (DealerClickListener) reads. */
    @JvmField
    val dealers: ArrayList<DealerCenterModel> = items

    /** The selected center, as the list's flow collector (DealerCentersCollector6) marks it. */
    var selected: DealerCenterModel? = null

    /** Who handles a row's centre (DealerClickListener); set by DealerCentersCollector6. */
    lateinit var dealerItemClickListener: DealerItemClickListener

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val address: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.address.text = item.address
        holder.itemView.isActivated = item.isSelected
        // Without an onClick, a tap selects the centre through the row click listener (type 0).
        holder.itemView.setOnClickListener(onClick?.let { click -> View.OnClickListener { click(item) } } ?: DealerClickListener(this, position, 0))
    }
}
