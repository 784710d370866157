/*
 * Shows a trip plan taken from the TripPlannerViewModel that the fragment shares with its
 * activity. onCreateView inflates the layout, checks that every required child exists and then
 * builds the binding. onViewCreated starts plan collection tied to the view's lifecycle and hands
 * each value to StateCollector. bindSummary fills in the from/to summary from the two stored texts
 * once both are set.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import com.evsaro.coreapp.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

class SelectPlanFragment : BaseFragment() {
    var binding: FragmentSelectPlanBinding? = null
    /**
     * The view model is scoped to the host activity, so other screens of that activity see the
     * same planner state.
     */
    val viewModel by activityViewModels<TripPlannerViewModel>()

    /**
     * bindSummary shows the summary only when both this and toSumText are non-null.
     */
    private var fromSumText: String? = null
    private var toSumText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and is not attached; the fragment manager adds the
        // returned root.
        val view = layoutInflater.inflate(R.layout.fragment_select_plan, null, false)
        // id always holds the last ID looked up, so when a check fails it names the first missing
        // view. For example, a missing plan_recycler leaves id at R.id.plan_recycler for the
        // exception message.
        var id = R.id.end_point_icon
        val endPointIcon = ViewLookup.findChildViewById(id, view) as AppCompatImageView?
        if (endPointIcon != null) {
            id = R.id.from_sum_title
            val fromSumTitle = ViewLookup.findChildViewById(id, view) as MaterialTextView?
            if (fromSumTitle != null) {
                id = R.id.plan_recycler
                val planRecycler = ViewLookup.findChildViewById(id, view) as RecyclerView?
                if (planRecycler != null) {
                    id = R.id.recycler_divider
                    val recyclerDivider = ViewLookup.findChildViewById(id, view) as MaterialDivider?
                    if (recyclerDivider != null) {
                        id = R.id.start_point_icon
                        val startPointIcon = ViewLookup.findChildViewById(id, view) as AppCompatImageView?
                        if (startPointIcon != null) {
                            id = R.id.title
                            val title = ViewLookup.findChildViewById(id, view) as MaterialTextView?
                            if (title != null) {
                                id = R.id.title_divider
                                val titleDivider = ViewLookup.findChildViewById(id, view) as MaterialDivider?
                                if (titleDivider != null) {
                                    id = R.id.to_sum_title
                                    val toSumTitle = ViewLookup.findChildViewById(id, view) as MaterialTextView?
                                    if (toSumTitle != null) {
                                        // This line is reached only when all eight required views
                                        // exist. The cast assumes the layout's root is a
                                        // ConstraintLayout.
                                        binding = FragmentSelectPlanBinding.bind(view as ConstraintLayout)
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is released only here, so it stays set between view destruction and fragment
        // destruction.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This collector follows the view's lifecycle. It stops when the view is destroyed and
        // starts again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.planList.collect { state ->

            }
        }

        lifecycleScope.launch {
            // The job is launched in the fragment's scope, but the collection runs only while the
            // view is STARTED. It is cancelled when the view stops or is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The plan found shows as its list of itineraries.
                viewModel.plan.collect(StateCollector(this@SelectPlanFragment, 17))
            }
        }

        lifecycleScope.launch {

        }
    }

    private fun bindSummary(fragment: SelectPlanFragment) {
        if (fragment.fromSumText != null && fragment.toSumText != null) {
            // binding!! throws if this runs while the fragment has no binding.
            with (fragment.binding!!) {
                fromSumTitle.text = fragment.fromSumText
                toSumTitle.text = fragment.toSumText
                fromSumTitle.visible()
                toSumTitle.visible()
                endPointIcon.visible()
                startPointIcon.visible()
                titleDivider.visible()
            }
        }
    }
}
