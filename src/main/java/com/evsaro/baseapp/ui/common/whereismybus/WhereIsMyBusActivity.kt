/*
 * Builds the route tracking screen from a RouteCodeResult passed in the intent. It places a map
 * fragment and a details fragment, wires the buttons and the bottom sheet to listeners, asks for
 * location permission, and then starts collectors and LiveData observers on the shared
 * WhereIsMyBusViewModel. The route's direction kind sets both the starting direction state and
 * whether the change-direction controls appear.
 */
package com.evsaro.baseapp.ui.common.whereismybus

import android.os.Bundle
import androidx.core.content.IntentCompat
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import unnamed.ActivityWhereIsMyBusBinding
import unnamed.BaseActivity
import unnamed.BottomSheetStateCallback
import unnamed.Direction
import unnamed.DispatchClickListener
import unnamed.DispatchClickListener2
import unnamed.FadeEndAction
import unnamed.MultiCaseCallback
import unnamed.PermissionDialogBuilder
import unnamed.PermissionType
import unnamed.RouteKind
import unnamed.TouchBlocker
import unnamed.WhereIsMyBusCallback
import unnamed.WhereIsMyBusClickListener
import unnamed.CurrentLocationProvider
import unnamed.collectWhereIsMyBus
import unnamed.collectWhereIsMyBusLifecycle
import unnamed.whereIsMyBusStartedCollector
import unnamed.WhereIsMyBusFragment
import unnamed.WhereIsMyBusMapFragment
import unnamed.replaceFragment
import unnamed.show

class WhereIsMyBusActivity : BaseActivity() {

    val viewModel: WhereIsMyBusViewModel by viewModels()
    /**
     * Inflated on first use; binding, bottomSheetFactory and fadeButton all read this one
     * instance.
     */
    val bindingFactory by lazy { ActivityWhereIsMyBusBinding.inflate(layoutInflater) }
    val binding: ActivityWhereIsMyBusBinding get() = bindingFactory
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless detailsContainer's layout
     * params carry a BottomSheetBehavior, as a CoordinatorLayout child declared with one does.
     */
    val bottomSheetFactory: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(bindingFactory.detailsContainer)
    }
    val locationProvider by lazy { CurrentLocationProvider(this) }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content must be set before replaceFragment targets fragmentContainer and
        // detailsContainer by id.
        val binding = bindingFactory.also {
            setContentView(it.root)
        }

        // A missing or wrongly typed extra makes checkNotNull throw IllegalStateException, so the
        // screen cannot open without a route.
        val routes = checkNotNull(
            IntentCompat.getParcelableExtra(
                intent,
                "com.evsaro.baseapp.ui.base.intent_route_code_result",
                RouteCodeResult::class.java
            )
        )

        // Only BACKWARD changes the state; every other kind keeps the view model's FORWARD
        // default, or whatever a retained view model already holds.
        if (routes.getDirectionType() == RouteKind.BACKWARD) {
            viewModel.directionState.value = Direction.BACKWARD
        }

        // This one instance goes into detailsContainer and to both the details and list button
        // listeners, so they all reach the fragment that is shown.
        val routeDetails = WhereIsMyBusFragment()

        replaceFragment(
            this,
            binding.fragmentContainer.id,
            WhereIsMyBusMapFragment()
        )

        replaceFragment(
            this,
            binding.detailsContainer.id,
            routeDetails
        )

        binding.backButton.setOnClickListener(WhereIsMyBusClickListener(
            this,
            0
        ))

        // The change-direction button and its divider are shown only for BOTH or DEFAULT routes;
        // for other kinds they keep their layout visibility.
        if (routes.getDirectionType() == RouteKind.BOTH
            || routes.getDirectionType() == RouteKind.DEFAULT) {
            binding.changeDirectionButton.show()
            binding.dividerChangeDirection.show()
        }

        binding.myLocationButton.setOnClickListener(WhereIsMyBusClickListener(
            this,
            1
        ))

        binding.detailsButton.setOnClickListener(DispatchClickListener(
            routeDetails,
            this
        ))

        binding.actionButton.setOnClickListener(WhereIsMyBusClickListener(
            this,
            2
        ))

        binding.routeInfoButton.setOnClickListener(DispatchClickListener2(
            1,
            this,
            routes
        ))

        binding.changeDirectionButton.setOnTouchListener(TouchBlocker())

        binding.changeDirectionButton.setOnClickListener(WhereIsMyBusClickListener(
            this,
            3
        ))

        bottomSheetFactory
            .addBottomSheetCallback(BottomSheetStateCallback(
                this,
                2
            ))

        binding.listButton.setOnClickListener(DispatchClickListener(
            this,
            routeDetails
        ))

        val isPermissionGranted: (Boolean) -> Unit = { MultiCaseCallback(
            5,
            this,
            routes
        ).invoke(it) }

        // When permission is already held, the lambda runs with true right here, still inside
        // onCreate; otherwise it runs later from the dialog.
        withLocationPermission(isPermissionGranted)

        lifecycleScope.launch { collectWhereIsMyBus() }


        // LiveData observers bound to this activity get values only while it is started and are
        // removed on destroy.
        viewModel.routeStationState
            .observe(this, Observer { WhereIsMyBusCallback(0, this, it) })

        viewModel.visibilityState.observe(
            this,
            Observer { WhereIsMyBusCallback(1, this, it) })

        lifecycleScope.launch { whereIsMyBusStartedCollector(this@WhereIsMyBusActivity) }

        viewModel.followState.observe(this,
            Observer { WhereIsMyBusCallback(2, this, it) })

        lifecycleScope.launch { collectWhereIsMyBusLifecycle() }

        viewModel.busRealTimeState
            .observe(this, Observer { WhereIsMyBusCallback(3, this, it) })


        // While enabled, this callback takes the back press in place of the default finish.
        onBackPressedDispatcher.addCallback(this) { WhereIsMyBusCallback(4, this@WhereIsMyBusActivity, this) }
    }

    /**
     * Skips the dialog when hasLocationPermissions is true; otherwise the fine location dialog
     * gets onResult as its callback, so callers must not expect the result before this returns.
     */
    fun withLocationPermission(onResult: (Boolean) -> Unit) {
        if (hasLocationPermissions()) {
            onResult(true)
        } else {
            val builder = PermissionDialogBuilder(7)
            val permissionType = PermissionType.FINE_LOCATION
            builder.addPermission(permissionType)
            builder.permissionCallback = onResult
            val dialog = builder.build()
            val fragmentManager: FragmentManager = supportFragmentManager
            dialog.showIfNeeded(this, fragmentManager)
        }
    }

    /**
     * Fades actionButton to zero alpha over 200 ms; visible reaches only FadeEndAction, which runs
     * when the fade ends normally, not when a later animate call cancels it.
     */
    fun fadeButton(visible: Boolean) {
        bindingFactory.actionButton.apply {
            animate()
                .setDuration(200L)
                .alpha(0.0f)
                .withEndAction(FadeEndAction(visible, this, this@WhereIsMyBusActivity))
                .start()
        }
    }
}
