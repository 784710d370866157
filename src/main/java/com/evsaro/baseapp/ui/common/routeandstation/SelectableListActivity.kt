/*
 * Shows a searchable list of routes, or of routes and stations, for the SelectableListType passed
 * in the intent. onCreate reads that type, asks SelectableListViewModel to load items, draws each
 * uiItems list in a RecyclerView, and sends every query change to viewModel.search. When uiState
 * holds a RouteCodeResult, openRouteScreen starts the matching screen through a result launcher,
 * and any return from that screen reloads the list. onResume and openRouteScreen read the type
 * that onCreate assigns, so they depend on it having run first. The options menu hosts the search
 * field and a report button whose visibility comes from the app config.
 */
package com.evsaro.baseapp.ui.common.routeandstation

import android.app.ActivityOptions
import unnamed.ScreenInfo
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityNavigator
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.RouteAndStationBinding
import unnamed.AnalyticsScreens
import unnamed.SelectableListHost
import unnamed.show
import unnamed.hide
import unnamed.RouteCodeListHolder
import unnamed.SelectableResult
import androidx.recyclerview.widget.LinearLayoutManager

class SelectableListActivity : BaseActivity(), SelectableListHost, SearchView.OnQueryTextListener {
    /**
     * Assigned only in onCreate from the intent extra; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var selectableListType: SelectableListType
    /**
     * Inflated on first use by setContentView; the menu setup later reuses this same instance and
     * its search view.
     */
    private val binding: RouteAndStationBinding by lazy { RouteAndStationBinding.inflate(layoutInflater) }
    val viewModel: SelectableListViewModel by viewModels()
    /**
     * Registered in onCreate because registerForActivityResult has to be called before the
     * activity reaches STARTED.
     */
    private lateinit var favouriteResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra yields null, which fails the `is` check below and throws just like a
        // value of the wrong type.
        val serializable = intent.getSerializableExtra("selectable_list_type")
        if (serializable !is SelectableListType)
            throw IllegalStateException(
                "SelectableListActivity is require SelectableListType intent value, " +
                    "you should use SelectableListActivity.getIntent method or create new intent and pass SelectableListType as Serializable (java.io)"
            )

        selectableListType = serializable
        // Loading starts before the collectors below exist; uiItems is a StateFlow, so they still
        // get its latest list when they start.
        viewModel.loadItems(selectableListType)
        when (selectableListType) {
            is SelectableListType.ForDepartureTimeSearch, is SelectableListType.RouteSearchWithNoFilter -> {
                binding.toolbar.title = getString(R.string.routes)
                binding.searchView.queryHint = getString(R.string.search_an_route)
            }
            is SelectableListType.StationSearchWithNoFilter -> {
                binding.toolbar.title = getString(R.string.route_and_stations)
                binding.searchView.queryHint = getString(R.string.search_route_or_station)
            }
        }

        // The callback ignores the result code and data, so any return from a screen started
        // through this launcher, including a cancel, reloads the list.
        favouriteResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadItems(selectableListType)
        }

        lifecycleScope.launch {
            // Each list (the loaded sections, or a search's results) replaces the rows; the shimmer
            // gives way to the list once the first one arrives.
            viewModel.uiItems.collectLatest { results ->
                val result = results.firstOrNull() ?: return@collectLatest
                // A missing adapter means the list has not been set up yet, so the adapter doubles
                // as a first-run flag.
                val adapter = binding.list.adapter as? RouteCodeListHolder
                if (adapter != null) {
                    // No diff is computed: the rows are swapped in place and the whole list is
                    // redrawn.
                    adapter.dataLists.items = result.items
                    adapter.notifyDataSetChanged()
                } else {
                    binding.list.layoutManager = LinearLayoutManager(this@SelectableListActivity)
                    binding.list.adapter = RouteCodeListHolder(result, this@SelectableListActivity)
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.hide()
                }
            }
        }

        lifecycleScope.launch {
            // uiState starts as null, and null is skipped. A new collector gets the current value
            // at once, so a non-null value still held after the activity is recreated opens the
            // screen again.
            viewModel.uiState.collect { state ->
                if (state == null) {
                    return@collect
                }
                openRouteScreen(state)
            }
        }
    }

    /**
     * The binding's search view is moved into the menu item as its action view and expanded, so
     * the search field is open as soon as the screen appears.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.route_and_station_list_app_bar_menu, menu)
        val searchMenu = menu.findItem(R.id.list_app_bar_menu_search)
        val searchView = binding.searchView
        searchView.setOnQueryTextListener(this)
        searchMenu.actionView = searchView
        searchMenu.expandActionView()
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchManager.let { searchView.setSearchableInfo(it.getSearchableInfo(componentName)) }

        binding.toolbar.apply {
            setNavigationIcon(ContextCompat.getDrawable(this@SelectableListActivity, R.drawable.ic_baseline_arrow_back_24))
            setNavigationOnClickListener { finish() }
            val reportIssueButton = this.menu.findItem(R.id.report_button)
            if ((this@SelectableListActivity.applicationContext as BaseApplication).appConfig().isReportEnabled()) {
                reportIssueButton.isEnabled = true
                reportIssueButton.isVisible = true
                // This listener only reports whether the clicked item is the report item (true
                // consumes the click); it starts no action of its own.
                setOnMenuItemClickListener { it.itemId == R.id.report_button }
            } else {
                // When reporting is off, the item also gets a transparent icon on top of being
                // disabled and hidden.
                reportIssueButton.icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
                reportIssueButton.isEnabled = false
                reportIssueButton.isVisible = false
            }
            requestLayout()
        }

        binding.searchView.show()
        return true
    }

    /**
     * Every keystroke already searches, so submitting adds nothing; returning true marks the
     * submit as handled, so SearchView runs no default action.
     */
    override fun onQueryTextSubmit(query: String?) = true
    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text is searched as an empty string.
        viewModel.search(newText ?: "")
        return true
    }

    /**
     * A screen_view is logged each time the screen comes to the front. Both route-only types
     * report AnalyticsScreens.routes, and station search reports routesAndStations.
     */
    override fun onResume() {
        super.onResume()
        when (selectableListType) {
            SelectableListType.RouteSearchWithNoFilter -> {
                val screen: ScreenInfo = AnalyticsScreens.routes
                Firebase.analytics.logEvent("screen_view") {
                    param("screen_name", screen.screenName)
                    param("screen_class", screen.screenClass)
                    param("module_name", screen.moduleName)
                }
            }
            SelectableListType.StationSearchWithNoFilter -> {
                val screen: ScreenInfo = AnalyticsScreens.routesAndStations
                Firebase.analytics.logEvent("screen_view") {
                    param("screen_name", screen.screenName)
                    param("screen_class", screen.screenClass)
                    param("module_name", screen.moduleName)
                }
            }
            SelectableListType.ForDepartureTimeSearch -> {
                val screen: ScreenInfo = AnalyticsScreens.routes
                Firebase.analytics.logEvent("screen_view") {
                    param("screen_name", screen.screenName)
                    param("screen_class", screen.screenClass)
                    param("module_name", screen.moduleName)
                }
            }
        }
    }

    /**
     * Route search and station search both open RouteStationsActivity; departure-time search opens
     * DepartureTimesActivity. All three send the result under the same extra key and start through
     * favouriteResultLauncher, so the list reloads when the user comes back.
     */
    fun openRouteScreen(routeCodeResult: RouteCodeResult) {
        when (selectableListType) {
            is SelectableListType.RouteSearchWithNoFilter, is SelectableListType.StationSearchWithNoFilter -> {
                val context = applicationContext
                prepareNavigation()
                val intent = Intent(context, RouteStationsActivity::class.java).apply {
                    putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", routeCodeResult)
                }
                launchForResult(favouriteResultLauncher, intent)
            }
            is SelectableListType.ForDepartureTimeSearch -> {
                val context = applicationContext
                prepareNavigation()
                val intent = Intent(context, DepartureTimesActivity::class.java).apply {
                    putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", routeCodeResult)
                }
                launchForResult(favouriteResultLauncher, intent)
            }
        }
    }

    /**
     * Unlike openRouteScreen, this starts without the result launcher, so returning from station
     * detail does not reload the list; the bundle carries a scene transition animation.
     */
    fun openStationDetail(activeStationModel: ActiveStationModel) {
        val context = applicationContext
        prepareNavigation()
        val intent = Intent(context, SmartStationDetailActivity::class.java).apply {
            putExtra("intent_active_station_model", activeStationModel)
        }
        val options = ActivityOptions.makeSceneTransitionAnimation(this)
        ActivityNavigator.startActivity(this, intent, options.toBundle())
    }

    /** Shows [results] as the activity's own uiItems collection does: the first section's rows, the shimmer gone. */
    fun showItems(results: List<SelectableResult>) {
        // Matches the uiItems collector in onCreate step for step: the same skip of an empty list
        // and the same first-run adapter setup. Whichever path runs first creates the adapter, and
        // the other then only swaps rows.
        val result = results.firstOrNull() ?: return
        val adapter = binding.list.adapter as? RouteCodeListHolder
        if (adapter != null) {
            adapter.dataLists.items = result.items
            adapter.notifyDataSetChanged()
        } else {
            binding.list.layoutManager = LinearLayoutManager(this)
            binding.list.adapter = RouteCodeListHolder(result, this)
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hide()
        }
    }
}
