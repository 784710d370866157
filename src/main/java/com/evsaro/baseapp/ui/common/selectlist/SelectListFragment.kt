/*
 * Shows a searchable list whose kind, route or station, comes from a parcelable argument. The
 * toolbar's search item takes the layout's SearchView, forced open, and a shimmer starts while
 * rows load. For routes, a search with an empty query starts when the view is made, and each text
 * change searches again. Results reach the screen through collectSelectList, run in the view's
 * lifecycle scope. The ViewModel's events are collected while the fragment is resumed.
 */
package com.evsaro.baseapp.ui.common.selectlist

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsaro.coreapp.R
import com.evsaro.coreapp.databinding.FragmentSelectListBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.collectSelectList
import unnamed.forceSearchViewToOpen
import unnamed.io

@AndroidEntryPoint
class SelectListFragment : Fragment(), SearchView.OnQueryTextListener {


    val viewModel: SelectListViewModel by viewModels()

    /**
     * Held so that each onResume can cancel the previous collectors, leaving only the two it
     * launches.
     */
    private val eventJobs = mutableListOf<Job>()

    /** The list's ViewModel is made by the host screen's Hilt factory, as a Hilt fragment's is. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
    private var _binding: FragmentSelectListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the returned root is attached by the fragment.
        _binding = FragmentSelectListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here as well as in onDestroyView.
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            // Clearing first keeps a re-created view from adding the menu items twice.
            this.menu.clear()
            this.inflateMenu(R.menu.fragment_select_list_menu)
            this.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
            val itemMenu = this.menu.findItem(R.id.list_app_bar_menu_search)


            val searchView = binding.searchView
            searchView.setOnQueryTextListener(this@SelectListFragment)


            // The search item shows the layout's SearchView and is expanded at once.
            itemMenu.actionView = searchView
            itemMenu.expandActionView()
            binding.searchView.forceSearchViewToOpen()
            binding.shimmerLayout.startShimmer()
        }
        // Each list the search publishes is shown.
        viewLifecycleOwner.lifecycleScope.launch { collectSelectList(this@SelectListFragment) }

        val args = arguments
        val listType =
            args?.let {
                // Null when there are no arguments, and then neither list kind is loaded.
                it.getParcelable<Parcelable>("com.evsaro.baseapp.ui.common.selectlist_list_type")
            }

        if (listType == SelectListType.Route) {
            val model = viewModel
            model.viewModelScope.launch(model.dispatchers.io()) {
                // Runs on the io dispatcher in the ViewModel's scope, so it continues across view
                // re-creation.
                model.search("", SelectListType.Route)
            }
        } else if (listType == SelectListType.Station) {

        }
    }

    override fun onResume() {
        super.onResume()
        eventJobs.forEach { it.cancel() }
        eventJobs.clear()
        // launchWhenResumed suspends the collector while the fragment is below resumed.
        eventJobs += lifecycleScope.launchWhenResumed {
            viewModel.events.onEach { event ->
                when (event) {
                    SelectListEvent.Failed -> {

                    }
                }
            }.launchIn(this)
        }

        eventJobs += lifecycleScope.launchWhenResumed {
            viewModel.events.onEach { event ->
                when (event) {
                    SelectListEvent.Failed -> {

                    }
                }
            }.buffer().launchIn(this)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting does nothing more, since each text change already searches.
        return true
    }

    override fun onQueryTextChange(query: String?): Boolean {
        val args = arguments
        val listType =
            args?.let {
                // Re-read on every change from the same argument key used in onViewCreated.
                it.getParcelable<Parcelable>("com.evsaro.baseapp.ui.common.selectlist_list_type")
            }
        if (listType == SelectListType.Route) {
            // A null query is searched as an empty string.
            viewModel.search(query.orEmpty(), SelectListType.Route)
        } else if (listType == SelectListType.Station) {

        }
        return true
    }

    companion object {
        /** The list's first row, where a list opens. */
        const val DEFAULT_POSITION = 0
    }
}
