package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R

/** The QR ticket types on sale: each row shows the type's name and its price with commission. */
class QrTicketTypeAdapter(
    val types: ArrayList<QrTicketTypeModel>,
    val listener: QrTicketTypeClickListener,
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

    private var selectedView: View? = null

    /** Gives the previous selection the white bordered background and the new view the app-colour stroke. */
    fun highlightView(view: View, context: Context) {
        selectedView?.background = ContextCompat.getDrawable(context, R.drawable.background_rounded_white_medium_bordered)
        selectedView = view
        view.background = ContextCompat.getDrawable(context, R.drawable.background_rounded_stroke_appcolor)
    }
}
