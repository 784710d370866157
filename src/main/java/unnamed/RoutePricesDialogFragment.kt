/*
 * Shows a route's price list as a full-screen dialog with a transparent background, or an empty
 * view when the list is empty. showPrices must be called to open it: it stores the list and shows
 * the dialog only while the FragmentManager has not saved its state. onViewCreated reads that list
 * to choose between the recycler and the empty view. Each resume logs a screen_view analytics
 * event.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

class RoutePricesDialogFragment : DialogFragment() {

    /**
     * The binding is created once per instance, so the same views and the same RecyclerView are
     * reused if onCreateView runs again.
     */
    private val binding by lazy { DialogRoutePricesBinding.inflate(layoutInflater) }
    private var routePrices: List<RoutePriceResult>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val screen = RouteTariffScreen.INSTANCE
        val analytics: FirebaseAnalytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        // Sends the screen name, class and module of RouteTariffScreen with each screen_view
        // event.
        analytics.logEvent("screen_view", builder.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (routePrices == null) return dismiss()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // routePrices is set only in showPrices; an instance created any other way (one that the
        // framework recreates) has closed above, and an empty list shows the empty view.
        if (routePrices.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.apply {
                // The layout manager and adapter are set only once. A later onViewCreated on this
                // instance finds the reused RecyclerView already holding a PriceListAdapter.
                if (adapter !is PriceListAdapter) {
                    layoutManager = LinearLayoutManager(requireContext())
                    // The cast requires the list passed to showPrices to be an ArrayList.
                    adapter = PriceListAdapter(routePrices as ArrayList<RoutePriceResult>)
                }
            }
        }

        binding.closeButton.setOnClickListener { dismiss() }
    }

    fun showPrices(fragmentManager: FragmentManager, resultList: List<RoutePriceResult>) {
        // Showing the dialog after the state has been saved would throw, so in that case the
        // dialog is not shown and an exception is recorded in Crashlytics.
        if (!fragmentManager.isStateSaved) {
            routePrices = resultList
            show(fragmentManager, "DialogRoutePrices")
        } else {
            val message = "DialogRoutePrices --> Dialog.show function error. State control failed." +
                    " FragmentManager.isStateSaved == ${fragmentManager.isStateSaved} "
            val ex = RuntimeException(message)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
