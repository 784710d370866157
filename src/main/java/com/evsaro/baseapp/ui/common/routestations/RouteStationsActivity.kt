/*
 * Shows one route's stations. onCreate first checks that each required child view of the inflated
 * layout exists, and throws naming the first one that is missing. It then binds the layout, reads
 * the route from the intent and starts the station load in the view model. Next it wires the
 * buttons and toolbar and attaches the station list fragment with the same route. Last it starts
 * the screen's collectors and loaders on lifecycleScope, so they stop when the activity is
 * destroyed. updateFavoriteIcon keeps the star icon and the activity result in step with the
 * favourite state.
 */
package com.evsaro.baseapp.ui.common.routestations

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.coreapp.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import unnamed.CallbackDispatcher
import unnamed.ClickActionListener
import unnamed.ActivityComponentInjector
import unnamed.ActivityNavigator
import unnamed.ActivityRouteStationsBinding
import unnamed.BaseApplication
import unnamed.CoroutineBuilders
import unnamed.repeatOnCreatedRouteStations
import unnamed.RouteKind
import unnamed.RoutePricesDialogFragment
import unnamed.RouteStationInfoBarBinding
import unnamed.RouteStationListFragment
import unnamed.RouteStationsClickListener
import unnamed.RouteStationsCollector
import unnamed.RouteStationsLoadCoroutine
import unnamed.RouteStationsLoader2
import unnamed.loadRouteStations
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.routeStationsLoader
import unnamed.AnalyticsScreens
import unnamed.ViewUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import android.view.View
import kotlinx.coroutines.launch

/**
 *  Activity showing the stations of a route
 */
class RouteStationsActivity : ActivityComponentInjector(16) {

    /**
     * Assigned only after every required view is found, so reading it earlier, for example through
     * updateFavoriteIcon, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRouteStationsBinding

    /**
     * Created lazily on first access, at the model assignment below, and kept by the viewModels()
     * delegate across configuration changes.
     */
    val routeViewModel: RouteStationViewModel by viewModels()

    var routePricesDialog: RoutePricesDialogFragment? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Inflated without a parent, so nothing is attached until setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_route_stations, null, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.button_to_map
        // Before each lookup, missingId is set to the id about to be searched, so the throw at the
        // end names the first absent view. For example, if only the toolbar is missing, missingId
        // is still R.id.toolbar when the nesting falls through.
        val buttonToMap = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton?
        if (buttonToMap != null) {
            missingId = R.id.button_to_route_prices
            val buttonToRoutePrices = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton?
            if (buttonToRoutePrices != null) {
                missingId = R.id.button_to_schedule
                val buttonToSchedule = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton?
                if (buttonToSchedule != null) {
                    missingId = R.id.fragment_container_view_route_station_list
                    val fragmentContainer = ViewBindings.findChildViewById<View>(view, missingId) as FragmentContainerView?
                    if (fragmentContainer != null) {
                        missingId = R.id.include_route_station_info_bar
                        // The info bar is an included layout, so it is bound with its own binding
                        // class rather than cast to a widget type.
                        val infoBarView = ViewBindings.findChildViewById<View>(view, missingId)
                        if (infoBarView != null) {
                            val infoBarBinding = RouteStationInfoBarBinding.bind(infoBarView)
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(view, missingId) as MaterialToolbar?
                            if (toolbar != null) {
                                // Reached only when all six lookups have succeeded.
                                binding = ActivityRouteStationsBinding.bind(view)
                                setContentView(binding.root)

                                // checkNotNull throws IllegalStateException when the intent lacks
                                // the route extra, so the screen cannot open without a route.
                                val routeResult: RouteCodeResult = checkNotNull(
                                    IntentCompat.getParcelableExtra(
                                        intent,
                                        "com.evsaro.baseapp.ui.base.intent_route_code_result",
                                        RouteCodeResult::class.java
                                    )
                                )

                                val model = routeViewModel
                                val routeCode = routeResult.getCode()
                                // The first station load passes a null user location. A reload
                                // with a position goes through the view model's
                                // updateUserLocation.
                                CoroutineBuilders.launch(
                                    ActivityNavigator.viewModelScope(model),
                                    model.stringProvider.defaultCoroutineContext,
                                    0,
                                    { loadRouteStations(model, routeCode, null) },
                                    2
                                )

                                // Arguments for the station list fragment
                                val argumentss = Bundle()
                                // The list fragment gets the same RouteCodeResult under this key
                                // and must read it back with the same key.
                                argumentss.putParcelable(
                                    "com.evsaro.baseapp.ui.common.routestations.list.route_data_key",
                                    routeResult
                                )

                                ((binding.includeRouteStationInfoBar as RouteStationInfoBarBinding)
                                    .changeRotationIcon as AppCompatImageButton)
                                    .setOnClickListener(RouteStationsClickListener(this, 0))

                                (binding.buttonToMap as MaterialButton)
                                    .setOnClickListener(RouteStationsClickListener(this, 2))

                                (binding.buttonToRoutePrices as MaterialButton)
                                    .setOnClickListener(ClickActionListener(22, this, routeResult))

                                (binding.buttonToSchedule as MaterialButton)
                                    .setOnClickListener(RouteStationsClickListener(this, 3))

                                (binding.toolbar as MaterialToolbar).setNavigationIcon(
                                    ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24)
                                )
                                (binding.toolbar as MaterialToolbar)
                                    .setNavigationOnClickListener(RouteStationsClickListener(this, 1))
                                (binding.toolbar as MaterialToolbar).title = routeResult.getDescription()

                                // A new list fragment is created on every onCreate, including
                                // recreation, and each one carries the route arguments.
                                ActivityNavigator.replaceFragment(
                                    this,
                                    (binding.fragmentContainerViewRouteStationList as FragmentContainerView).id,
                                    RouteStationListFragment().apply {
                                        arguments = argumentss
                                    }
                                ).commit()

                                // Report button is only available when enabled in the app preferences
                                val menuToolbar = (binding.toolbar as MaterialToolbar).menu
                                // The toolbar menu must contain report_button, or the property
                                // writes below fail on a null item.
                                val reportItem = menuToolbar.findItem(R.id.report_button)
                                val application = applicationContext as BaseApplication

                                // When reporting is off, the item gets a transparent icon and is
                                // also disabled and hidden, so it can be neither seen nor tapped.
                                if (application.appMenu.canReportIssue()) {
                                    reportItem.isEnabled = true
                                    reportItem.isVisible = true
                                } else {
                                    reportItem.icon = AppCompatResources.getDrawable(
                                        applicationContext,
                                        R.drawable.ic_full_transparent
                                    )
                                    reportItem.isEnabled = false
                                    reportItem.isVisible = false
                                }

                                // Toolbar menu click handler
                                (binding.toolbar as MaterialToolbar)
                                    .setOnMenuItemClickListener(CallbackDispatcher(9, routeResult, this))
                                // The star shows the route's stored state as the screen opens (the result stays unset).
                                lifecycleScope.launch(model.stringProvider.ioCoroutineContext) {
                                    // The favourite lookup runs on the IO context, keyed by the
                                    // cached city code and the route number, and the icon change
                                    // is posted back to the UI thread. Only a found favourite
                                    // changes the icon, and no activity result is set here, unlike
                                    // updateFavoriteIcon.
                                    if (model.repository.dataStore.findFavourite(model.repository.cache.cityCode, routeResult.getRouteNo()) != null) runOnUiThread {
                                        binding.toolbar.menu.findItem(R.id.app_bar_menu_fav).icon = ContextCompat.getDrawable(this@RouteStationsActivity, R.drawable.ic_start_24)
                                    }
                                }
                                (binding.toolbar as MaterialToolbar).requestLayout()

                                // Button for changing route direction
                                val changeRotationIcon =
                                    (binding.includeRouteStationInfoBar as RouteStationInfoBarBinding)
                                        .changeRotationIcon as AppCompatImageButton
                                // The direction toggle is shown only for routes of kind BOTH or
                                // DEFAULT, and hidden for every other kind.
                                if (routeResult.getDirectionType() != RouteKind.BOTH && routeResult.getDirectionType()
                                    != RouteKind.DEFAULT
                                ) {
                                    ViewUtils.hide(changeRotationIcon)
                                } else {
                                    ViewUtils.show(changeRotationIcon)
                                }

                                // These coroutines all run in lifecycleScope, so each is cancelled
                                // when the activity is destroyed.
                                lifecycleScope.launch { RouteStationsCollector(this@RouteStationsActivity).collect() }
                                lifecycleScope.launch { repeatOnCreatedRouteStations() }
                                lifecycleScope.launch {
                                    routeStationsLoader(this@RouteStationsActivity, routeResult)
                                }
                                CoroutineBuilders.launch(lifecycleScope, EmptyCoroutineContext, 0, RouteStationsLoadCoroutine(), 3)
                                CoroutineBuilders.launch(
                                    lifecycleScope, EmptyCoroutineContext, 0, { RouteStationsLoader2(this@RouteStationsActivity, routeResult) }, 3
                                )
                                // Returning here skips the throw that follows the nested checks.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form, which makes the missing view
        // easy to identify in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Zero is also the value of Activity.RESULT_CANCELED.
         */
        const val NO_RESULT = 0

        /**
         * Sets the filled star with result 2 for a favourite, or the outlined star with result 3
         * otherwise. Both codes lie above RESULT_FIRST_USER (1), and since only the last setResult
         * counts, the caller sees the final state after several toggles.
         */
        @JvmStatic
        fun updateFavoriteIcon(activity: RouteStationsActivity, isFavorite: Boolean) {
            val toolbarMenuItem =
                (activity.binding.toolbar as MaterialToolbar).menu.findItem(R.id.app_bar_menu_fav)
            if (isFavorite) {
                toolbarMenuItem.icon =
                    ContextCompat.getDrawable(activity, R.drawable.ic_start_24)
                activity.setResult(2)
            } else {
                toolbarMenuItem.icon =
                    ContextCompat.getDrawable(activity, R.drawable.ic_start_outlined_24)
                activity.setResult(3)
            }
        }
    }

    /**
     * Logs a screen_view event on every resume, including returns from other screens, with the
     * custom module_name parameter alongside the standard screen name and class.
     */
    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.routeStations
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(
                FirebaseAnalytics.Param.SCREEN_NAME,
                screen.screenName
            )
            param(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                screen.screenClass
            )
            param(
                "module_name",
                screen.moduleName
            )
        }
    }
}
