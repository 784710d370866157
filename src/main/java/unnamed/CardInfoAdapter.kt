/*
 * Turns the map into rows once at construction, then binds each row's label and value into an
 * ItemCardInfoRowBinding view. The action and info buttons are shown only when the entry asks for
 * them, and their clicks go to the CardActionHandler listener for that row's label.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The card query result rows: one label and its value per entry, in the map's order. */
class CardInfoAdapter(data: Map<String, CardInfoValue>, private val actionHandler: CardActionHandler) :
    RecyclerView.Adapter<CardInfoAdapter.ViewHolder>() {

    /**
     * The pairs are copied once into a list, so a position can index a row directly.
     */
    private val rows = data.toList()

    class ViewHolder(val binding: ItemCardInfoRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCardInfoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (label, info) = rows[position]
        with(holder.binding) {
            this.label.text = label
            value.text = info.value.orEmpty()
            if (info.actionText != null) {
                actionButton.visibility = View.VISIBLE
                actionButton.text = info.actionText
                actionButton.isEnabled = info.actionEnabled
                actionButton.setOnClickListener(actionHandler.actionClickListener(label))
            } else {
                // A recycled holder keeps the last row's visibility and listener, so both branches
                // must set them.
                actionButton.visibility = View.GONE
                actionButton.setOnClickListener(null)
            }
            if (info.highlighted) {
                infoButton.visibility = View.VISIBLE
                infoButton.setOnClickListener(actionHandler.infoClickListener(label))
            } else {
                infoButton.visibility = View.GONE
                infoButton.setOnClickListener(null)
            }
        }
    }

    override fun getItemCount(): Int = rows.size
}
