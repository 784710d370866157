package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The NFC ticket screen's rows: each stored ticket's tariff, validity end and price. A row click
 * shows the bus lines the ticket's tariff is valid on (ClickActionListener 26).
 */
class NfcTicketAdapter(
    private val tickets: List<NfcTicketModel>,
    private val listener: NfcTicketHolder.Listener
) : RecyclerView.Adapter<NfcTicketHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NfcTicketHolder =
        NfcTicketHolder(ItemNfcTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false).root, listener)

    override fun onBindViewHolder(holder: NfcTicketHolder, position: Int) {
        val ticket = tickets[position]
        val binding = ItemNfcTicketBinding.bind(holder.itemView)
        binding.tariffName.text = ticket.tariffName
        binding.validityEndDate.text = DateFormatter.format(ticket.validityEndDate, "dd/MM/yyyy")
        binding.price.text = MathUtils.formatPrice(ticket.price)
        holder.itemView.setOnClickListener(ClickActionListener(26, holder, ticket))
    }

    override fun getItemCount(): Int = tickets.size
}
