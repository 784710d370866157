/*
 * Builds plain platform rows for the operators: onCreateViewHolder inflates a simple_list_item_1
 * row whose holder finds its text view once, then onBindViewHolder fills in that row's operator
 * name and sets a click that passes the operator to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.greenpay.OperatorsResult

/**
 * The mobile-money operators of the operator picker (OperatorListDialogFragment), one row each
 * with the operator's name; tapping a row hands that operator to [callback].
 */
class OperatorListAdapter(
    private val operators: List<OperatorsResult>,
    private val callback: (OperatorsResult) -> Unit
) : RecyclerView.Adapter<OperatorListAdapter.OperatorViewHolder>() {

    class OperatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * checkNotNull makes a row layout without a text1 view fail when the holder is created,
         * not later on bind.
         */
        val name: TextView = checkNotNull(view.findViewById(android.R.id.text1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder =
        OperatorViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun onBindViewHolder(holder: OperatorViewHolder, position: Int) {
        val operator = operators[position]
        holder.name.text = operator.operatorName
        // The listener captures this position's operator and is replaced on every bind, so a
        // recycled row never hands back the operator it showed before.
        holder.itemView.setOnClickListener { callback(operator) }
    }

    override fun getItemCount(): Int = operators.size
}
