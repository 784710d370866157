/*
 * Inflates the plan detail layout, checks that each required child view is present and only then
 * creates the binding; otherwise it throws and names the first missing view. Once the view exists,
 * loading is handed to TripPlannerLoader2, which runs in the view's lifecycle scope. The
 * TripPlannerViewModel is scoped to the activity, so other screens in the same activity share its
 * state.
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
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel
import com.evsaro.coreapp.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView

class PlanDetailFragment : BaseFragment() {

    companion object { const val initialTab = 0 }

    /**
     * Non-null only between a successful onCreateView and view destruction, so callers must treat
     * it as nullable.
     */
    var binding: FragmentPlanDetailBinding? = null

    /**
     * activityViewModels returns the instance owned by the host activity, not one private to this
     * fragment.
     */
    val viewModel: TripPlannerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the container argument is not used.
        val view = layoutInflater.inflate(R.layout.fragment_plan_detail, null, false)
        var id = R.id.header
        // Each lookup sets id before it checks, so on failure id holds the first missing view; if
        // header_title is absent, id stays R.id.header_title.
        val header = ViewLookup.findChildViewById(id, view) as ConstraintLayout?
        if (header != null) {
            id = R.id.header_title
            val headerTitle = ViewLookup.findChildViewById(id, view) as MaterialTextView?
            if (headerTitle != null) {
                id = R.id.plan_itinerary_divider
                val divider = ViewLookup.findChildViewById(id, view) as MaterialDivider?
                if (divider != null) {
                    id = R.id.steps_icons_recycler
                    val stepsIconsRecycler = ViewLookup.findChildViewById(id, view) as RecyclerView?
                    if (stepsIconsRecycler != null) {
                        id = R.id.steps_list_recycler
                        val stepsListRecycler = ViewLookup.findChildViewById(id, view) as RecyclerView?
                        if (stepsListRecycler != null) {
                            val newBinding = FragmentPlanDetailBinding.bind(view)
                            binding = newBinding
                            return newBinding.root
                        }
                    }
                }
            }
        }
        // Turns the ID of the missing view into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references once its view is destroyed.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding again; it is already null if onDestroyView ran first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycleScope, so the loader is cancelled when the view is
        // destroyed and the binding cleared.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { TripPlannerLoader2(this@PlanDetailFragment).load() }
    }

}
