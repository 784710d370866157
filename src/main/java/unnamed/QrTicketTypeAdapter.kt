package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The QR ticket types on sale: each row shows the type's name and its price with commission. */
class QrTicketTypeAdapter(
    private val types: ArrayList<QrTicketTypeModel>,
    private val listener: QrTicketTypeClickListener,
) : RecyclerView.Adapter<QrTicketTypeAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutLabelValueBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutLabelValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = types[position]
        holder.binding.label.text = type.typeName
        holder.binding.value.text = MathUtils.formatPrice(type.price + type.commission)
        holder.binding.root.setOnClickListener { listener.onTypeSelected(type) }
    }

    override fun getItemCount(): Int = types.size
}
