package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView

/**
 * The card type list of the card application form: one row per card type, showing its
 * description. A tap hands the row's model to [listener] (CallbackAdapter kind 3 fills the form).
 */
class CardApplicationCardTypeAdapter(
    val items: List<CardApplicationCardTypeModel>,
    val listener: (Any?) -> Any?
) : RecyclerAdapterBase() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_center_time, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder.itemView as MaterialTextView).text = items[position].description ?: ""
        holder.itemView.setOnClickListener { listener(items[position]) }
    }
}
