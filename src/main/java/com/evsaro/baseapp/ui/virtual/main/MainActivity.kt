package com.evsaro.baseapp.ui.virtual.main

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.favourites.FavouritesActivity
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity
import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardActivity
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.util.UUID
import kotlinx.coroutines.launch
import unnamed.AnalyticsScreens
import unnamed.AppRepository
import unnamed.BaseActivity
import unnamed.MainActivityClickListener
import unnamed.BaseApplication
import unnamed.CardActionListener
import unnamed.CardListAdapter
import unnamed.CardPageChangeCallback
import unnamed.CardType
import unnamed.FeatureType
import unnamed.MainActivityBinding
import unnamed.MainActivityCollector
import unnamed.MainActivityCollector2
import unnamed.MainActivityStateCollector
import unnamed.MainLogonObserver
import unnamed.MainStateCollector
import unnamed.collectMainActivityCards
import unnamed.NavMenuHandler
import unnamed.NavMenuAdapter
import unnamed.PermissionRequestFragment
import unnamed.cardInfoActivityClass
import unnamed.gone
import unnamed.physicalCardActivityClass

class MainActivity : BaseActivity(), CardActionListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: MainViewModel by viewModels()
    private val pageChangeCallback = CardPageChangeCallback(this)

    private var permissionFragment: PermissionRequestFragment? = null

    /** The QR reader's result (MainActivityClickListener 8): after a pass the cards are reloaded. */
    lateinit var qrReadResultLauncher: ActivityResultLauncher<Intent>

    val binding: MainActivityBinding by lazy { MainActivityBinding.inflate(layoutInflater) }

    override fun onUserLogged() {
        super.onUserLogged()
        val appId = (applicationContext as BaseApplication).selectedCityId
        val sharedPreferences =
            applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        // The GUID is created once and stored, so every later registration sends the same value.
        // The "" default makes getString non-null here.
        var nfcGuid = sharedPreferences.getString("PREF_NFC_GUID", "")!!
        if (nfcGuid.isEmpty()) {
            nfcGuid = UUID.randomUUID().toString()
            sharedPreferences.edit().putString("PREF_NFC_GUID", nfcGuid).apply()
        }
        viewModel.registerDevice(appId, nfcGuid)
    }

    override fun onPostLogin() {
        viewModel.refreshData()
    }

    fun setupViewPager(cardList: List<UserCardListModel>) {
        val isVirtualCardEnabled =
            (applicationContext as BaseApplication).appMenu.hasFeature(FeatureType.VIRTUAL_CARD)
        if (!isVirtualCardEnabled) {
            binding.qrReadButton.gone()
        }

        // This runs again on every card list emission, so the old callback is removed first;
        // otherwise the same callback would be registered twice on the pager.
        binding.cardViewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        // The adapter gets its own ArrayList copy of the emitted list.
        val cardListAdapter = CardListAdapter(
            ArrayList(cardList),
            isVirtualCardEnabled,
            this
        )

        with(binding.cardViewPager) {
            adapter = cardListAdapter
            offscreenPageLimit = 2
            (getChildAt(0) as RecyclerView).apply {
                val pageMarginPx =
                    resources.getDimensionPixelOffset(R.dimen.halfPageMargin)
                val offsetPx =
                    resources.getDimensionPixelOffset(R.dimen.peekOffset)

                val pagerWidth = pageMarginPx + offsetPx

                setPadding(pagerWidth, 0, pagerWidth, 0)
                clipToPadding = false
            }
        }

        // Page changes are only tracked when virtual cards are enabled, matching the QR button
        // being hidden otherwise.
        if (isVirtualCardEnabled) {
            binding.cardViewPager.registerOnPageChangeCallback(pageChangeCallback)
        }

        // On the first page, slide the QR button back to translationX 0 over 150 ms.
        if (binding.cardViewPager.currentItem == DEFAULT_INDEX && isVirtualCardEnabled) {
            val scaleUpAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(binding.qrReadButton, "translationX", 0f)
            scaleUpAnimator.duration = 150
            scaleUpAnimator.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val menuList = (applicationContext as BaseApplication).appMenu.buildMenuItems(this)

        binding.navigationMenuList.apply {
            layoutManager = LinearLayoutManager(
                this@MainActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = NavMenuAdapter(menuList, NavMenuHandler(this@MainActivity, 0))
        }

        lifecycleScope.apply {
            // Collection pauses while the activity is stopped. Each card list emission rebuilds
            // the pager adapter.
            launchWhenStarted { viewModel.cardsState.collect { setupViewPager(it) } }
            // Logon: QR button, toolbar logout and the drawer's login/profile/logout rows.
            launchWhenStarted { MainLogonObserver(this@MainActivity).collect() }
            // Loading of the cards: the shimmer over the pager.
            launchWhenStarted { MainStateCollector(this@MainActivity).invoke(this) }
            // The view model's events (progress, logout, virtual card, cancel results).
            launchWhenStarted { MainActivityCollector2(this@MainActivity).collect2() }
            // The start popup.
            launchWhenStarted { MainActivityStateCollector(this@MainActivity).collect() }
            // The quick menu from the server menu.
            launchWhenStarted { viewModel.itemsState.collect(MainActivityCollector(this@MainActivity, 4)) }
            // Virtual card pass events.
            launchWhenStarted { collectMainActivityCards(this@MainActivity) }
        }

        // Back closes an open drawer first. Otherwise the task goes to the background rather than
        // finishing this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.drawerLayout.apply {
                    if (isDrawerVisible(GravityCompat.START)) {
                        closeDrawer(GravityCompat.START)
                        return
                    }
                    moveTaskToBack(true)
                }
            }
        })

        binding.profileButton.setOnClickListener {
            presentProfile()
        }

        binding.balanceButton.setOnClickListener {
            spendBalanceNavigation()
        }

        binding.serviceStationButton.setOnClickListener {
            serviceStationNavigation()
        }

        binding.barcodeButton.setOnClickListener {
            openBarcodeScanner()
        }

        binding.routesButton.setOnClickListener(MainActivityClickListener(this, 2))
        binding.whereIsMyBusButton.setOnClickListener(MainActivityClickListener(this, 4))
        binding.departureTimesButton.setOnClickListener(MainActivityClickListener(this, 5))

        with(binding.drawerLayout) {
            // Replaces the listener set above on the same view
            binding.menuButton.setOnClickListener {
                // Toggles the drawer: closes it if it is visible, opens it if not.
                isDrawerVisible(GravityCompat.START).let { isOpen ->
                    if (isOpen) {
                        closeDrawer(GravityCompat.START)
                        return@setOnClickListener
                    }
                    openDrawer(GravityCompat.START)
                }
            }

            val drawerArrow: Drawable? = ContextCompat.getDrawable(
                this@MainActivity,
                R.drawable.ic_baseline_menu_24
            )
            binding.toolbar.apply {
                navigationIcon = drawerArrow
                // The toolbar icon only closes the drawer and never opens it.
                setNavigationOnClickListener {
                    closeDrawer(GravityCompat.START)
                }
            }
        }

        // The permission screen is shown until the "is_permission_asked" preference is true. It
        // replaces android.R.id.content, so it covers the whole layout.
        if ((viewModel.database as AppRepository).preferences.preferences
                .getBoolean("is_permission_asked", false).not()
        ) {
            val permissionFragmentInstance = PermissionRequestFragment()
            // The reference is dropped in onDestroy.
            permissionFragment = permissionFragmentInstance

            supportFragmentManager.beginTransaction().apply {
                replace(
                    android.R.id.content,
                    permissionFragmentInstance
                )
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                commit()
            }
        }

        // An in-app review is only requested when the caller passed this extra as true.
        if (intent.getBooleanExtra("com.evsaro.baseapp.ui.virtual.main.pass_successful", false))
            requestInAppReview()

        val showTripPlanner = (applicationContext as BaseApplication).appMenu.hasAnyFeature(
            FeatureType.TRIP_PLANNER,
            FeatureType.TRIP_PLANNER_EN
        )

        if (showTripPlanner) {
            binding.shortcutButton.apply {
                icon = ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.ic_location_marks_connected
                )
                text = getString(R.string.trip_planner)
                setOnClickListener {
                    openPlanTrip()
                }
            }
        } else {
            binding.shortcutButton.apply {
                icon = ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.ic_star
                )
                text = getString(R.string.favourites)
                setOnClickListener {
                    openFavouritesActivity()
                }
            }
        }

        // Launchers must be registered before the activity reaches STARTED, so this stays in
        // onCreate. The QR reader ends with its own result code after a pass (10045), so any
        // result other than RESULT_OK reloads the cards and their balances.
        qrReadResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                viewModel.refreshData()
            }
        }

        loadVirtualCards()

        loadInitialData()
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionFragment = null
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.main
        // A screen_view event is logged on every resume, not only on first display.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
        val appId = (applicationContext as BaseApplication).selectedCityId
        val sharedPreferences =
            applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        var nfcGuid = sharedPreferences.getString("PREF_NFC_GUID", "")!!
        if (nfcGuid.isEmpty()) {
            nfcGuid = UUID.randomUUID().toString()
            sharedPreferences.edit().putString("PREF_NFC_GUID", nfcGuid).apply()
        }
        // The device is registered on every resume as well as after login, always with the stored
        // GUID.
        viewModel.registerDevice(appId, nfcGuid)
    }

    override fun onActionSelected(cardType: CardType) {

        // A null logon state means no user. Show the login prompt and open nothing.
        if (viewModel.logonState.value == null) {
            showLoginRequireDialog()
            return
        }

        // Card types other than virtual and physical are ignored.
        when (cardType) {
            CardType.VIRTUAL_CARD -> {
                prepareNavigation()
                startSafeActivity(Intent(applicationContext, SellVirtualCardActivity::class.java))
            }

            CardType.PHYSICAL_CARD -> {
                prepareNavigation()
                startSafeActivity(Intent(applicationContext, physicalCardActivityClass().java))
            }

            else -> {}
        }
    }

    override fun onCardClicked(cardModel: UserCardListModel) {

        // Kind 10 opens the virtual card detail without passing the model. Every other kind opens
        // the physical detail with the model attached as an extra.
        if (cardModel.kindOfCard == 10) {
            prepareNavigation()
            startSafeActivity(Intent(applicationContext, VirtualCardDetailActivity::class.java))
            return
        }

        prepareNavigation()
        val intent = Intent(applicationContext, PhysicalCardDetailActivity::class.java).apply {
            putExtra(
                "com.evsaro.baseapp.ui.virtual.card.physical.card_model",
                cardModel
            )
        }

        startSafeActivity(intent)
    }

    override fun onCardAddClicked(cardModel: UserCardListModel) {
        prepareNavigation()
        openActivity(Intent(applicationContext, cardInfoActivityClass().java))
    }

    /** Profile for a logged-on user; otherwise the login prompt. */
    fun presentProfile() {
        if (viewModel.logonState.value == null) {
            showLoginRequireDialog()
            return
        }
        prepareNavigation()
        startSafeActivity(Intent(applicationContext, ProfileActivity::class.java))
    }

    /** The card balance and transactions screen. */
    fun spendBalanceNavigation() {
        prepareNavigation()
        startSafeActivity(Intent(applicationContext, BalanceTransactionActivity::class.java))
    }

    /** The smart stations screen. */
    fun serviceStationNavigation() {
        prepareNavigation()
        startSafeActivity(Intent(applicationContext, SmartStationsActivity::class.java))
    }

    /** The QR reader (pay with the virtual card). */
    fun openBarcodeScanner() {
        prepareNavigation()
        startSafeActivity(Intent(applicationContext, QrReadActivity::class.java))
    }

    fun openPlanTrip() {
        prepareNavigation()
        startSafeActivity(Intent(applicationContext, TripPlannerActivity::class.java))
    }

    fun openFavouritesActivity() {
        prepareNavigation()
        startSafeActivity(Intent(applicationContext, FavouritesActivity::class.java))
    }

    /** Shows or hides the loading overlay. */
    fun showLoadingActivity(isLoading: Boolean) = toggleProgress(isLoading)

    fun showErrorDialog(message: String) = showErrorMessage(getString(R.string.error), message)
}
