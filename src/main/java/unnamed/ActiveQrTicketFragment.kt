/*
 * Inflates the passive_qr_ticket layout, confirms two required child views exist, and only then
 * binds it; otherwise it throws, naming the missing view. On view creation it starts three
 * coroutines in lifecycleScope that collect tickets, state and details from the activity-scoped
 * QrTicketViewModel. Active tickets are requested in onViewCreated and again on every resume,
 * which also logs a screen_view analytics event. The binding is held only from onCreateView to
 * onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class ActiveQrTicketFragment : BaseFragment() {
    var _binding: PassiveQrTicketBinding? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its state.
     */
    val viewModel by activityViewModels<QrTicketViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, layout params on the XML root are not applied.
        val view = layoutInflater.inflate(R.layout.passive_qr_ticket, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.not_found_error_text
        val notFoundErrorText: MaterialTextView? = ViewLookup.findChildView(missingId, view)
        // missingId is updated before each lookup, so the message names the first view not found;
        // e.g. if only ticket_list_recycler is absent, its resource name is reported.
        if (notFoundErrorText != null) {
            missingId = R.id.ticket_list_recycler
            val ticketListRecycler: RecyclerView? = ViewLookup.findChildView(missingId, view)
            if (ticketListRecycler != null) {
                // Assumes the layout root is a ConstraintLayout; any other root fails with a
                // ClassCastException.
                val root = view as ConstraintLayout
                _binding = PassiveQrTicketBinding.bind(root)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so view references are not kept after the view is destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.activeQrTickets
        val analytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)
        viewModel.loadActiveTickets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three collectors run concurrently and are cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { collectQrTickets(this@ActiveQrTicketFragment) }
        lifecycleScope.launch { QrTicketStateCollector(this@ActiveQrTicketFragment).collect() }
        lifecycleScope.launch { showTicketDetails() }
        viewModel.loadActiveTickets()
    }

    /** Shows one of the view model's ticket events, as QrTicketStateCollector hands them (QrTicketEventsCollector kind 1). */
    suspend fun handleDisplay(state: Any?) = QrTicketEventsCollector(this, 1).emit(state)
}
