package unnamed

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The virtual card's transactions, one row each (type; date and amount), without a row click.
 * [transactions] is the adapter's own list: callers change it in place and notify the ranges.
 */
class VirtualTransactionAdapter(val transactions: ArrayList<Any?>) : RecyclerAdapterBase() {

    override fun getItemCount(): Int = transactions.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = transactions[position] as TransactionItem
        ViewCompat.requireViewById<TextView>(holder.itemView, android.R.id.text1).text = item.type.orEmpty()
        ViewCompat.requireViewById<TextView>(holder.itemView, android.R.id.text2).text =
            listOfNotNull(item.dateTime ?: item.date, item.amount?.toString()).joinToString("  ")
    }
}
