/*
 * Shows the departure schedule of one route, which arrives in the intent as a RouteCodeResult,
 * with day tabs and optional change-direction and report-issue buttons. onCreate closes the screen
 * when the route is missing. Otherwise it sets the view model's direction, wires the listeners and
 * starts coroutines in lifecycleScope that react to view-model output. Each onResume logs a
 * screen_view event and calls viewModel.load with the route and the current scheduleType, so the
 * schedule reloads whenever the screen returns to the foreground.
 */
package com.evsaro.baseapp.ui.common.departuretimes

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.coreapp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.ActivityComponentInjector
import unnamed.AnalyticsScreens
import unnamed.Application
import unnamed.ClickActionListener
import unnamed.DateFormatter
import unnamed.DepartureTimesBinding
import unnamed.DepartureTimesClickListener
import unnamed.DepartureTimesCollector
import unnamed.DepartureTimesCollector2
import unnamed.DepartureTimesPageListener
import unnamed.DepartureTimesSuspendLambda
import unnamed.DepartureTimesState
import unnamed.DepartureTimesStateBits
import unnamed.Direction
import unnamed.DayType
import unnamed.RouteKind
import unnamed.RouteTitleUpdater
import unnamed.getParcelableCompat
import unnamed.hide
import unnamed.show
import unnamed.setupBaseViews

class DepartureTimesActivity : ActivityComponentInjector(4) {

    val viewModel: DepartureTimesViewModel by viewModels()

    val binding by lazy { DepartureTimesBinding.inflate(layoutInflater) }

    /**
     * The day type sent with every load from onResume; it starts as WEEKDAY.
     */
    var scheduleType: DayType = DayType.WEEKDAY
    var isLoading = false
    /**
     * Set only for BOTH or DEFAULT routes, the same cases in which the change-direction button is
     * shown.
     */
    var showChangeDirection = false

    var adapter : DateFormatter? = null

    companion object{
        const val DEFAULT_MODE = 0
    }

    fun updateState(state: DepartureTimesState) {
        // Only these two states change views, and any other value leaves them as they are.
        // NOT_FOUND hides the list and shows the not-found message in its place.
        when(state) {
            DepartureTimesStateBits.NO_ERROR -> {
                binding.errorText.hide()
            }
            DepartureTimesStateBits.NOT_FOUND -> {
                binding.routeScheduleList.hide()
                binding.errorText.show()
                binding.errorText.text = getString(R.string.departure_time_not_found)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The loading overlay that the schedule collectors show and hide.
        setupBaseViews()

        with(binding) {

            val routeResult = intent.getParcelableCompat("com.evsaro.baseapp.ui.base.intent_route_code_result", RouteCodeResult::class.java)
            // finish() only schedules the close, so the return is what stops the rest of setup
            // from running with a null route.
            if(routeResult == null) {
                finish()
                return
            }

            onBackPressedDispatcher.addCallback(this@DepartureTimesActivity) { finish() }

            // The view model's direction starts as FORWARD, so only BACKWARD routes need it set,
            // and this happens before onResume starts the first load.
            if(routeResult.getDirectionType() == RouteKind.BACKWARD){
                viewModel.direction.value = Direction.BACKWARD
            }

            if(routeResult.getDirectionType() == RouteKind.BOTH || routeResult.getDirectionType() == RouteKind.DEFAULT){
                changeDirectionButton.show()
                showChangeDirection = true
            }

            changeDirectionButton.setOnClickListener(ClickActionListener(9, this@DepartureTimesActivity, routeResult))

            val buildVariantHelper = applicationContext as Application
            // The report-issue button stays hidden unless the application's menu allows reporting.
            if(buildVariantHelper.appMenu.canReportIssue()){
                reportIssueButton.show()
                reportIssueButton.setOnClickListener(DepartureTimesClickListener(this@DepartureTimesActivity, DEFAULT_MODE))
            }

            scheduleDayTabs.addOnTabSelectedListener(DepartureTimesPageListener(this@DepartureTimesActivity, routeResult))

            backButton.setOnClickListener(DepartureTimesClickListener(this@DepartureTimesActivity, DEFAULT_MODE + 1))

            adapter = DateFormatter

            // Each collector runs in its own coroutine, so one suspended collection does not hold
            // up the others, and lifecycleScope cancels them all when the activity is destroyed.
            lifecycleScope.launch {
                DepartureTimesCollector2(this@DepartureTimesActivity)(this)
            }
            lifecycleScope.launch {
                DepartureTimesCollector(this@DepartureTimesActivity)(this)
            }
            lifecycleScope.launch {
                DepartureTimesSuspendLambda(this@DepartureTimesActivity, routeResult)
            }

            routeDescriptionText.text = routeResult.getRouteCodeDescription()
            transportTypeText.text = routeResult.getTransportType()

            // The text is set first, and the view is hidden only when the transport type is null
            // or empty, so a route without one shows no blank label.
            if(routeResult.getTransportType().isNullOrEmpty())
                transportTypeText.hide()

        }
    }

    override fun onResume() {
        super.onResume()

        // Logs the standard screen_view event with the screen's name, class and module on every
        // resume, not only the first.
        val screen = AnalyticsScreens.DEPARTURE_TIMES
        val analytics: FirebaseAnalytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)

        val routeResult = intent.getParcelableCompat("com.evsaro.baseapp.ui.base.intent_route_code_result", RouteCodeResult::class.java)
        // A missing route skips the load; in that case onCreate has already finished the activity.
        routeResult?.also {
            viewModel.load(routeResult, scheduleType)
        }
    }

    /** The header for [direction] of [result]: the route's name with the direction, as [RouteTitleUpdater] writes it. */
    suspend fun updateTitle(result: RouteCodeResult, direction: Direction) = RouteTitleUpdater(this, result, 0).emit(direction)

    /** The schedule screen's view model ([viewModel]). */
    val departureTimesViewModel: DepartureTimesViewModel get() = viewModel
}
