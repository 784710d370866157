/*
 * Shows label and value pairs in a RecyclerView. The map is copied once, at construction, into a
 * list of pairs, so rows follow the map's iteration order and later changes to the map are not
 * seen. Each bound row sets its label and its value, with a null value shown as empty text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The visa details dialog's rows: one label and its value per entry, in the map's order. */
class VisaDetailsAdapter(details: Map<String, String?>) :
    RecyclerView.Adapter<VisaDetailsAdapter.ViewHolder>() {

    private val rows = details.toList()

    class ViewHolder(val binding: LayoutLabelValueBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutLabelValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (label, value) = rows[position]
        holder.binding.label.text = label
        holder.binding.value.text = value.orEmpty()
    }

    override fun getItemCount(): Int = rows.size
}
