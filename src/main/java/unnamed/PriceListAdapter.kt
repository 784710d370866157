/*
 * Shows a list of route prices in a RecyclerView, one row per card type. Each row is inflated from
 * item_list_price and wrapped in a LinearLayoutWrapper through PriceItemBinding, but only after
 * every child view the binding needs has been found. Binding then copies the item's card type into
 * the title and its formatted price into the price text. The items list is held as passed in, so
 * changes made to it later show up only after the adapter is notified.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView

/**
 * Kart tiplerine göre ücret listesini gösteren adapter.
 */
internal class PriceListAdapter(
    val items: ArrayList<RoutePriceResult>
) : RecyclerView.Adapter<LinearLayoutWrapper>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LinearLayoutWrapper, position: Int) {
        if (items.isNotEmpty()) {
            items[position].let {
                // The card type is lowercased and its first character uppercased, so "STUDENT"
                // shows as "Student".
                holder.binding.itemTitle.text = it.cardType.lowercase().replaceFirstChar { char -> char.uppercase() }
                // A null price leaves the price text empty instead of showing a formatted value.
                holder.binding.itemPrice.text = it.price?.formatCurrency() ?: ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearLayoutWrapper {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_price, parent, false)
        // Görünümler tek tek bulunur; eksik olan varsa kimliğiyle birlikte hata fırlatılır
        var id = R.id.container
        val container = ViewBindingUtils.findChildViewById(id, view) as ConstraintLayout?
        if (container != null) {
            id = R.id.item_divider
            val itemDivider = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
            if (itemDivider != null) {
                id = R.id.item_icon
                val itemIcon = ViewBindingUtils.findChildViewById(id, view) as AppCompatImageView?
                if (itemIcon != null) {
                    id = R.id.item_price
                    val itemPrice = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
                    if (itemPrice != null) {
                        id = R.id.item_title
                        val itemTitle = ViewBindingUtils.findChildViewById(id, view) as MaterialTextView?
                        if (itemTitle != null) {
                            val binding = PriceItemBinding.bind(view)
                            return LinearLayoutWrapper(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
