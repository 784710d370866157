/*
 * A RecyclerView adapter that shows a list of QR tickets, one row per ticket, in one of two modes
 * fixed at construction. With showUsedDate true, each row shows the used date and the ticket
 * number. Otherwise it shows the region and the validity end date, and a click on the row reports
 * that ticket to the TicketActionHandler. onCreateViewHolder inflates item_qr_ticket, checks that
 * each required child view exists, and wraps the binding in a TicketViewHolder that
 * onBindViewHolder then fills.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class TicketListAdapter extends RecyclerAdapterBase {
    /**
     * Rows map to this list by index, and the list is stored as passed in rather than copied into
     * the adapter.
     */
    public final List<QrTicketModel> tickets;
    public final TicketActionHandler actionHandler;
    /**
     * True shows used date and ticket number with no click handler; false shows region and end
     * date and sets a click handler on each row.
     */
    public final boolean showUsedDate;

    public TicketListAdapter(List<QrTicketModel> qrTicketList, TicketActionHandler actionHandler, boolean showUsedDate) {
        this.tickets = qrTicketList;
        this.actionHandler = actionHandler;
        this.showUsedDate = showUsedDate;
    }

    @Override
    public final int getItemCount() {
        // Row count equals the ticket list size, so an empty list shows no rows.
        return tickets.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns TicketViewHolder instances.
        TicketViewHolder ticketHolder = (TicketViewHolder) holder;
        if (showUsedDate) {
            QrTicketModel ticket = tickets.get(position);
            ticketHolder.binding.ticketFirstTitle.setText(ticketHolder.binding.getRoot().getContext().getString(R.string.used_date));
            // A null used date becomes an empty string; parsing that fails, so the field is then
            // shown empty.
            String usedDate = ticket.getTicketUsedDate() == null ? "" : ticket.getTicketUsedDate();
            try {
                // Text in the yyyy-MM-dd'T'HH:mm:ss form is shown as day/month/year with hours and
                // minutes. parse(String) needs only a matching prefix, so trailing text such as
                // fractional seconds is ignored. Text that fails to parse prints a stack trace and
                // is shown unchanged.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"));
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.forLanguageTag("tr"));
                Date date = inputFormat.parse(usedDate);

                if (date != null) {
                    usedDate = outputFormat.format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ticketHolder.binding.ticketFirstValue.setText(usedDate);
            ticketHolder.binding.ticketSecondTitle.setText(ticketHolder.binding.getRoot().getContext().getString(R.string.ticket_number));
            // The second value shows the ticket id converted with String.valueOf.
            ticketHolder.binding.ticketSecondValue.setText(String.valueOf(ticket.getTicketId()));
            // The order number is one-based, so position 0 shows 1.
            ticketHolder.binding.orderValue.setText(String.valueOf(position + 1));
        } else {
            QrTicketModel ticket =  tickets.get(position);
            ticketHolder.binding.ticketFirstTitle.setText(ticketHolder.binding.getRoot().getContext().getString(R.string.qr_region));
            // The region name is shown as returned, with no null check or formatting.
            ticketHolder.binding.ticketFirstValue.setText(ticket.getRegionName());
            ticketHolder.binding.ticketSecondTitle.setText(ticketHolder.binding.getRoot().getContext().getString(R.string.validation_end_date));
            String endDate = ticket.getActiveTo() == null ? "" : ticket.getActiveTo();
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"));
                // Uses the same input pattern as the used date, but the output drops the time and
                // keeps only dd/MM/yyyy.
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag("tr"));
                Date date = inputFormat.parse(endDate);

                if (date != null) {
                    endDate = outputFormat.format(date);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            ticketHolder.binding.ticketSecondValue.setText(endDate);
            ticketHolder.binding.orderValue.setText(String.valueOf(position + 1));
            // The lambda captures this row's ticket, so a click reports the item bound here;
            // binding the holder again replaces the listener with one for the new ticket.
            ticketHolder.binding.itemContainer.setOnClickListener(view -> actionHandler.onTicketClicked(ticket));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qr_ticket, parent, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.dotted_container;
        // The lookups run in this fixed order, so reordering them changes which id the error names
        // when several views are missing.
        LinearLayoutCompat dottedContainer = (LinearLayoutCompat) ViewBindingUtils.findChildViewById(id, view);
        if (dottedContainer != null) {
            id = R.id.dotted_vertical_line;
            View dottedVerticalLine = ViewBindingUtils.findChildViewById(id, view);
            if (dottedVerticalLine != null) {
                id = R.id.half_circle_bottom;
                View halfCircleBottom = ViewBindingUtils.findChildViewById(id, view);
                if (halfCircleBottom != null) {
                    id = R.id.half_circle_top;
                    View halfCircleTop = ViewBindingUtils.findChildViewById(id, view);
                    if (halfCircleTop != null) {
                        // The inflated root itself is cast to ConstraintLayout; a root of another
                        // type throws ClassCastException here instead of the missing-view error.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = R.id.left_placeholder;
                        ConstraintLayout leftPlaceholder = (ConstraintLayout) ViewBindingUtils.findChildViewById(id, view);
                        if (leftPlaceholder != null) {
                            id = R.id.order_value;
                            MaterialTextView orderValue = (MaterialTextView) ViewBindingUtils.findChildViewById(id, view);
                            if (orderValue != null) {
                                id = R.id.qr_container;
                                ConstraintLayout qrContainer = (ConstraintLayout) ViewBindingUtils.findChildViewById(id, view);
                                if (qrContainer != null) {
                                    id = R.id.ticket_first_title;
                                    MaterialTextView ticketFirstTitle = (MaterialTextView) ViewBindingUtils.findChildViewById(id, view);
                                    if (ticketFirstTitle != null) {
                                        id = R.id.ticket_first_value;
                                        MaterialTextView ticketFirstValue = (MaterialTextView) ViewBindingUtils.findChildViewById(id, view);
                                        if (ticketFirstValue != null) {
                                            id = R.id.ticket_info_container;
                                            ConstraintLayout ticketInfoContainer = (ConstraintLayout) ViewBindingUtils.findChildViewById(id, view);
                                            if (ticketInfoContainer != null) {
                                                id = R.id.ticket_second_title;
                                                MaterialTextView ticketSecondTitle = (MaterialTextView) ViewBindingUtils.findChildViewById(id,
                                                        view);
                                                if (ticketSecondTitle != null) {
                                                    id = R.id.ticket_second_value;
                                                    MaterialTextView ticketSecondValue = (MaterialTextView) ViewBindingUtils.findChildViewById(id,
                                                            view);
                                                    if (ticketSecondValue != null) {
                                                        // Reached only when all twelve child views were
                                                        // found; the holder keeps this binding for
                                                        // onBindViewHolder.
                                                        ItemQrTicketBinding binding = ItemQrTicketBinding.bind(rootLayout);
                                                        return new TicketViewHolder(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the missing view by its resource name rather than by its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
