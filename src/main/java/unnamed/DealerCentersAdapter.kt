package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel

/**
 * The dealer centers list of DealerCentersFragment: each row shows a center's name and address
 * and is marked while the center is the selected one; a tap hands the center to [onClick].
 */
class DealerCentersAdapter(
    val items: ArrayList<DealerCenterModel>,
    private val onClick: (DealerCenterModel) -> Unit
) : RecyclerView.Adapter<DealerCentersAdapter.Holder>() {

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
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
