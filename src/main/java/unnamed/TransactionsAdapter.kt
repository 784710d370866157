package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * The card's transactions, one row each (type; date and amount). A row click goes to
 * ClickActionListener, which opens the transaction's details for [listener]'s screen.
 */
class TransactionsAdapter(
    val items: ArrayList<TransactionItem>,
    val listener: TransactionClickListener
) : RecyclerAdapterBase() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        TransactionHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false),
            listener
        )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val row = holder as TransactionHolder
        val item = items[position]
        row.title.text = item.type.orEmpty()
        row.detail.text = listOfNotNull(item.dateTime ?: item.date, item.amount?.toString()).joinToString("  ")
        // Any action number ClickActionListener does not handle otherwise is a transaction row click.
        row.itemView.setOnClickListener(ClickActionListener(29, row, item))
    }

    /** Redraws every row after [items] changed in place. */
    fun notifyAdapter() = notifyDataSetChanged()
}
