/*
 * Adapter-free factory with two modes chosen by kind. Kind 0 inflates the NFC ticket screen and
 * builds its view binding. It looks up required children one by one and fails with a named error
 * on the first missing one. Any other kind finishes the activity and returns the unit value.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity;
import com.evsaro.coreapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NfcTicketBindingFactory extends FunctionLambda implements NoArgFunction {
    public final int kind;
    public final NfcTicketActivity activity;

    public NfcTicketBindingFactory(NfcTicketActivity activity, int kind) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Inflated with no parent and no attach; the caller sets the root as content.
                View rootView = activity.getLayoutInflater().inflate(R.layout.activity_nfc_ticket, null, false);
                // id always holds the view being looked up, so after a failed lookup it names the
                // missing one for the message below.
                int id = R.id.body_container;
                NestedScrollView body = (NestedScrollView) ViewLookup.findChildViewById(id, rootView);
                // The body container must exist but is not part of the binding.
                if (body != null) {
                    id = R.id.button_sell_ticket;
                    MaterialButton buttonSellTicket = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
                    if (buttonSellTicket != null) {
                        id = R.id.nfc_not_found_info;
                        MaterialTextView nfcNotFoundInfo = (MaterialTextView) ViewLookup.findChildViewById(id, rootView);
                        if (nfcNotFoundInfo != null) {
                            id = R.id.ticket_list;
                            RecyclerView ticketList = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
                            if (ticketList != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(id, rootView);
                                if (toolbar != null) {
                                    // The root is cast to CoordinatorLayout, so the layout's root
                                    // must be one.
                                    NfcTicketBinding ticketBinding = new NfcTicketBinding((CoordinatorLayout) rootView, buttonSellTicket, nfcNotFoundInfo, ticketList, toolbar);
                                    return ticketBinding;
                                }
                            }
                        }
                    }
                }
                // Example: if the ticket list is absent, id is R.id.ticket_list and the message
                // ends with that resource's full name.
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // Kind 1 and up close the screen; the return value carries no data.
                this.activity.finish();
                return UnitValue.INSTANCE;
        }
    }
}
