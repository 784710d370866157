/*
 * Shows each amount as a checkable button and keeps one chosen position in the adapter. A tap
 * redraws the old and new rows and then reports the amount. Nothing can be chosen until
 * isSelectable is set.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The amounts a user can pick, one button each. While [isSelectable], a tap checks that amount
 * alone and tells [onMoneySelectedListener].
 */
class SelectableMoneyAdapter(val items: List<String>) :
    RecyclerView.Adapter<SelectableMoneyAdapter.ViewHolder>() {

    var isSelectable = false
    var onMoneySelectedListener: ((String) -> Unit)? = null
    /**
     * NO_POSITION means no amount is checked, which is the state before the first tap.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class ViewHolder(val binding: ItemSelectableMoneyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSelectableMoneyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val amount = items[position]
        holder.binding.moneyButton.text = amount
        /**
         * The checked state is set again on every bind, because holders are recycled and would
         * otherwise keep an old check.
         */
        holder.binding.moneyButton.isChecked = position == selectedPosition
        holder.binding.moneyButton.setOnClickListener {
            if (isSelectable) {
                val previous = selectedPosition
                // The position is read when the tap happens, not taken from the bind, so it stays
                // right after rows shift.
                selectedPosition = holder.bindingAdapterPosition
                // Tapping row 2 after row 0 redraws rows 0 and 2. On the first tap there is no
                // earlier row to uncheck.
                if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                onMoneySelectedListener?.invoke(amount)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /** The holder whose container carries the selection border (ClickActionListener2 action 0). */
    var selectedHolder: ViewHolder? = null
}
