package unnamed

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The card numbers queried before (card query and balance transaction screens), one row each
 * (number; description). A row click goes to ClickActionListener action 7, which queries that card
 * on [listener]'s screen.
 */
class CardQueryHistoryAdapter(
    val items: ArrayList<QueryHistory>,
    val listener: NavMenuHandler
) : RecyclerAdapterBase() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        ViewCompat.requireViewById<TextView>(holder.itemView, android.R.id.text1).text = item.query
        ViewCompat.requireViewById<TextView>(holder.itemView, android.R.id.text2).text = item.description
        holder.itemView.setOnClickListener(ClickActionListener(7, this, item))
    }
}
