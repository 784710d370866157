/*
 * Shows a searchable list of routes under a horizontal row of transport-type filters, titled by
 * the FilterableListType passed in the intent. Two coroutines in lifecycleScope collect the view
 * model's route state and transport types. Each route update switches between the shimmer, the
 * not-found info and the list, and the list's adapter is reused after the first non-empty result.
 * finishWithResult returns the chosen routes with RESULT_OK.
 */
package com.evsaro.baseapp.ui.common.filterablelist

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.utils.TransportFiltersWrapper
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.FilterableListAdapter
import unnamed.FilterableListBinding
import unnamed.FilterableListMenuHandler
import unnamed.PasswordTextWatcher
import unnamed.TransportTypeResult
import unnamed.buildTransportFilters
import unnamed.getParcelableCompat
import unnamed.hide
import unnamed.show
import unnamed.RouteNavigationAction
import unnamed.setupToolbar

class FilterableListActivity : BaseActivity() {

    companion object {
        const val defaultTab = 0
    }

    val binding by lazy {
        FilterableListBinding.inflate(layoutInflater)
    }

    val viewModel: FilterableListViewModel by viewModels()

    lateinit var type: FilterableListType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A missing extra makes checkNotNull throw IllegalStateException with this message, so
        // onCreate stops right after setting the content view.
        type = checkNotNull(
            intent.getParcelableCompat("filterable_list_to_type", FilterableListType::class.java)
        ) { "FilterableListActivity is require FilterableListActivity intent value, you should use " +
                "FilterableListActivity.getIntent method or create new intent and " +
                "pass FilterableListActivity as Serializable (java.io)"
        }
        // The == comparisons hold after unparcelling because each CREATOR returns the same object
        // instance, so one of the two titles is always set.
        if (type == FilterableListType.ToDeparture) {
            binding.toolbar.title = getString(R.string.departure_times)
        } else if (type == FilterableListType.ToWhereIsMyBus) {
            binding.toolbar.title = getString(R.string.transportation_vehicles)
        }
        binding.searchLayout.searchText.hint = getString(R.string.search_an_route)

        with(binding.toolbar) {
            setupToolbar(this) {
                finish()
            }
        }

        val reportButton: MenuItem = binding.toolbar.menu.findItem(R.id.report_button)
        if ((applicationContext as BaseApplication).appConfig().isReportEnabled()) {
            reportButton.isEnabled = true
            reportButton.isVisible = true
        } else {
            reportButton.icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
            reportButton.isEnabled = false
            reportButton.isVisible = false
        }

        binding.toolbar.setOnMenuItemClickListener(FilterableListMenuHandler(this@FilterableListActivity))

        binding.searchLayout.searchText.addTextChangedListener(PasswordTextWatcher(this, 1))

        lifecycleScope.launch {
            // The routes: the list, or the not-found text when none are left.
            viewModel.mutableState.collect { routes ->
                if (routes == null) return@collect
                binding.shimmerLayout.hide()
                if (routes.isEmpty()) {
                    binding.list.hide()
                    binding.infoContainer.show()
                    return@collect
                }
                binding.infoContainer.hide()
                binding.list.show()
                // On the first non-empty list no adapter is set yet, so as? yields null and the
                // layout manager and adapter are created once, on a copy of the list. Later lists
                // go to updateItems on that same adapter.
                val adapter = binding.list.adapter as? RouteNavigationAction
                if (adapter != null) {
                    adapter.updateItems(routes)
                } else {
                    binding.list.layoutManager = LinearLayoutManager(this@FilterableListActivity)
                    binding.list.adapter = RouteNavigationAction(ArrayList(routes)).apply {
                        listener = FilterableListMenuHandler(this@FilterableListActivity)
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.transportTypes.collect { showFilters(it) }
        }
    }

    fun showFilters(filters: List<TransportTypeResult>?) {
        // Null, meaning the types are not yet loaded, and an empty list both hide the filter row.
        if (filters.isNullOrEmpty()) {
            binding.filtersList.hide()
        } else {
            val newItems = buildTransportFilters(this, filters)
            binding.filtersList.show()
            with(binding.filtersList) {
                // Each call builds a new layout manager and adapter, replacing the previous filter
                // row rather than updating it.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val items = newItems.filterModels as ArrayList<TransportFiltersWrapper.TransportFilterModel>
                adapter = FilterableListAdapter(items, FilterableListMenuHandler(this@FilterableListActivity))
            }
        }
    }

    /** Finishes the screen, handing [routes] back to the screen that opened it. */
    fun finishWithResult(routes: List<RouteCodeResult>) {
        // The routes are copied into an ArrayList under the key filterable_list_result, because
        // putParcelableArrayListExtra takes only an ArrayList.
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra("filterable_list_result", ArrayList(routes)))
        finish()
    }
}
