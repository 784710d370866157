/*
 * Builds the developer tools screen, which has a toolbar with a back arrow and a vertical list of
 * four fixed menu entries. onCreateView inflates the layout, checks that the list and the toolbar
 * both exist, and only then creates the binding. onViewCreated reads that binding, so it depends
 * on onCreateView having run first and succeeded.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import com.google.android.material.appbar.MaterialToolbar

class DeveloperToolsFragment : Fragment() {

    private lateinit var binding: FragmentDeveloperToolsBinding
    val menuItems = arrayListOf(DeveloperToolMenuItem("Last Network Logs"),
        DeveloperToolMenuItem("Last Exceptions"),
        DeveloperToolMenuItem("Quick Performance View"),
        DeveloperToolMenuItem("App Info Detail"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_developer_tools, container, false)
        // missingId always holds the last ID checked, so the exception below names whichever of
        // the two required views was not found.
        var missingId = R.id.list_dev_tools_menu
        val list = ViewBindingUtils.findChildView(missingId, view) as RecyclerView?
        if (list != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindingUtils.findChildView(missingId, view) as MaterialToolbar?
            if (toolbar != null) {
                binding = FragmentDeveloperToolsBinding.bind(view)
                return binding.root
            }
        }
        // This is reached only when a required child is absent, and the resource name of that ID
        // goes into the exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_arrow_back_24)
            // Back pops the tools off the host's back stack instead of finishing the activity.
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }

        with(binding.listDevToolsMenu) {
            layoutManager = LinearLayoutManager(context)
            // The adapter receives the four menuItems in the order they are declared.
            adapter = MultiTypeAdapter(menuItems)
        }
    }
}
