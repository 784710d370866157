/*
 * Shows dealer centers from the view model it shares with its host activity. onCreateView checks
 * that five required child views exist before binding. onViewCreated then starts five collectors
 * in the view's lifecycle scope. The centers list replaces the adapter or shows a not-found text,
 * and the end of loading removes the progress container. Error kinds show an error text, messages
 * appear as toasts, and a selection marks and scrolls to one center. Every view access goes
 * through binding, which is valid only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

class DealerCentersFragment : BaseFragment(){
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws
     * NullPointerException outside that window.
     */
    private var _binding: FragmentDealerCenterListBinding? = null
    /**
     * Scoped to the host activity, so this fragment sees the same state as the activity and any
     * other fragment using activityViewModels.
     */
    val viewModel: DealerCentersViewModel by activityViewModels()

    /** The view's binding while the view exists (the flow collectors, DealerCentersCollector6, read it). */
    val binding: FragmentDealerCenterListBinding get() = _binding!!

    companion object {
        const val defaultMode = 0
    }

    /**
     * Both loadingState and centersState feed this method. A LoadingState with isLoading true does
     * nothing. A DataState's data must be a CentersErrorKind or the cast throws, and kinds other
     * than the two below change nothing.
     */
    internal fun handleUiState(state: ViewState) {
        if (state is LoadingState) {
            if (!state.isLoading) {
                // The progress container is removed from the layout rather than hidden, so a later
                // loading state cannot bring it back.
                binding!!.root.removeView(binding!!.progressBarContainer)
                binding!!.list.visibility = View.VISIBLE
            }
        } else if (state is DataState<*>) {
            when (state.data as CentersErrorKind) {
                CentersErrorKind.NOT_RESPONSE -> {
                    binding!!.errorText.text =
                        getString(R.string.card_centers_not_response)
                    binding!!.errorInfoContainer.visibility = View.VISIBLE
                }
                CentersErrorKind.NO_DATA -> {
                    binding!!.errorText.text = getString(R.string.no_data)
                    binding!!.errorInfoContainer.visibility = View.VISIBLE
                }
                else -> {
                }
            };
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, so the root's layout_ attributes from XML are not
        // applied. The layoutInflater property is used rather than the inflater parameter.
        var view = layoutInflater.inflate(R.layout.fragment_dealer_center_list, null, false)
        // The id always holds the last view looked up, so the exception names the first one
        // missing. E.g. if the list is absent, id is R.id.list.
        var id = R.id.error_info_container
        var errorInfoContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
        if (errorInfoContainer != null) {
            id = R.id.error_text
            var errorText = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (errorText != null) {
                id = R.id.header
                var header = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                if (header != null) {
                    id = R.id.list
                    var list = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (list != null) {
                        id = R.id.progress_bar_container
                        var progressBarContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                        if (progressBarContainer != null) {
                            // Binding happens only once all five required views were found.
                            var binding = FragmentDealerCenterListBinding.bind(view)
                            this._binding = binding
                            var root: ConstraintLayout = binding.root
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four independent collectors run in the view's lifecycle scope. They are cancelled
        // when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {CentersUi(this@DealerCentersFragment)}
        viewLifecycleOwner.lifecycleScope.launch {CentersUi2(this@DealerCentersFragment)}
        viewLifecycleOwner.lifecycleScope.launch { CentersUi3(this@DealerCentersFragment)}
        viewLifecycleOwner.lifecycleScope.launch {CentersUi4(this@DealerCentersFragment)}
        collectDealerCenters()
    }

    /**
     * Collects in the view's lifecycleScope without repeatOnLifecycle, so messages keep arriving and
     * showing toasts until the view is destroyed, even while stopped.
     */
    private fun collectDealerCenters() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messages.collect {
                val appCompatActivity = activity as? AppCompatActivity
                val toast = Toast.makeText(appCompatActivity, it, Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    /** The centers list. */
    private suspend fun CentersUi(fragment: DealerCentersFragment) {
        viewModel.items.collect { fragment.showCenters(it) }
    }

    /** How loading the centers ended. */
    private suspend fun CentersUi2(fragment: DealerCentersFragment) {
        viewModel.centersState.collect { fragment.handleUiState(it) }
    }

    /** Whether the centers are loading. */
    private suspend fun CentersUi3(fragment: DealerCentersFragment) {
        viewModel.loadingState.collect { fragment.handleUiState(it) }
    }

    /** The selected center. */
    private suspend fun CentersUi4(fragment: DealerCentersFragment) {
        viewModel.navigation.collect { fragment.showSelected(it) }
    }

    /** Shows [centers] in the list, or the not-found text when there are none. */
    private fun showCenters(centers: List<DealerCenterModel>) {
        // With no centers, the list turns INVISIBLE and keeps its space while the not-found text
        // shows.
        if (centers.isNotEmpty()) {
            binding!!.list.visibility = View.VISIBLE
            binding!!.errorInfoContainer.visibility = View.GONE
            // The layout manager is created only once, but each emission builds a new adapter over
            // a copy of the centers. Item clicks are sent to selectCenter.
            if (binding!!.list.layoutManager == null) {
                binding!!.list.layoutManager = LinearLayoutManager(requireContext())
            }
            binding!!.list.adapter = DealerCentersAdapter(ArrayList(centers)) { viewModel.selectCenter(it) }
        } else {
            binding!!.list.visibility = View.INVISIBLE
            binding!!.errorText.text = getString(R.string.search_not_found)
            binding!!.errorInfoContainer.visibility = View.VISIBLE
        }
    }

    /** Marks [center] as the only selected one and scrolls it to the top of the list. */
    private fun showSelected(center: DealerCenterModel) {
        // Selection is ignored until a DealerCentersAdapter is set, i.e. before any non-empty list
        // was shown.
        val adapter = binding!!.list.adapter as? DealerCentersAdapter ?: return
        // indexOf uses equals. A center not in the list gives -1, so every item is deselected and
        // nothing scrolls. E.g. index 2 marks only item 2 and scrolls it to the top with offset 0.
        val index = adapter.items.indexOf(center)
        adapter.items.forEachIndexed { i, item -> item.isSelected = i == index }
        adapter.notifyDataSetChanged()
        if (index > -1) {
            (binding!!.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }
    }
}
