package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView

/**
 * The delivery time list of the card application form: one row per time the chosen centre offers
 * on the chosen date, shown as the server sends it. A tap hands the row's model to [listener] (the
 * form's time selection).
 */
class CardCenterDateTimeAdapter(
    val items: ArrayList<CardApplicationDateTimeModel>,
    val listener: CardApplicationFormHandler
) : RecyclerAdapterBase() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_center_time, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder.itemView as MaterialTextView).text = items[position].time ?: ""
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 1))
    }
}
