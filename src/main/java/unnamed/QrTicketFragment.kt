/*
 * Shows passive QR tickets from the view model it shares with its host activity. onCreateView
 * checks two required child views before binding. Every onResume logs a screen_view analytics
 * event and requests tickets again. onViewCreated starts two collectors that run only while the
 * view is at least STARTED, and it also requests tickets.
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
import androidx.viewbinding.ViewBindings
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class QrTicketFragment : BaseFragment() {
    val viewModel: QrTicketViewModel by activityViewModels()
    /**
     * Nullable here, so it is null before onCreateView and after onDestroyView, and callers must
     * handle that.
     */
    var binding : PassiveQrTicketBinding? = null

    companion object {
        const val defaultMode = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        var view = layoutInflater.inflate(R.layout.passive_qr_ticket, null, false);
        // The id always holds the last view looked up, so the exception names the one that was
        // missing.
        var id = R.id.not_found_error_text
        var notFoundErrorText = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        if (notFoundErrorText != null) {
            id = R.id.ticket_list_recycler
            var ticketList = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (ticketList != null) {
                var newBinding = PassiveQrTicketBinding.bind(view as ConstraintLayout)
                binding = newBinding
                var root = newBinding.root
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // "screen_view", "screen_name" and "screen_class" are Firebase Analytics' standard
        // screen-view event and parameter names. module_name is an extra custom parameter.
        val screen = AnalyticsScreens.qrTicket
        val analytics: FirebaseAnalytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)
        // Together with the call in onViewCreated, a first display requests the tickets twice:
        // once at creation and once on resume.
        viewModel.loadPassiveTickets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These collectors are paused while the view is below STARTED, continue when it
        // returns, and end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collectTickets()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            QrTicketCollector(this@QrTicketFragment)(this)
        }
        viewModel.loadPassiveTickets()
    }
}
