package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

/** One transaction row: its two text lines and the [listener] its click reports to. */
class TransactionHolder(itemView: View, val listener: TransactionClickListener) : BaseViewHolder(itemView) {
    val title: TextView = ViewCompat.requireViewById(itemView, android.R.id.text1)
    val detail: TextView = ViewCompat.requireViewById(itemView, android.R.id.text2)
}
