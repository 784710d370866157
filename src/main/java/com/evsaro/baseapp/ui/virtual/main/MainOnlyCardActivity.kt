/*
 * Shows the signed-in user's cards in a paging carousel, together with a navigation drawer,
 * feature-dependent buttons, a first-run permission screen and a post-pass review prompt. The
 * screen state comes from MainViewModel flows, which onCreate starts collecting in lifecycleScope
 * before it registers the result launchers and starts the first loads. Card and action callbacks
 * arrive through CardActionListener. They open detail or purchase screens, or the login screen
 * when MainViewModel holds no logon. A per-install GUID is kept in the "PREF_NFC" preferences and
 * sent with the selected city id through registerDevice, both after login and on every resume.
 */
package com.evsaro.baseapp.ui.virtual.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity
import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardActivity
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import java.util.ArrayList
import java.util.UUID

import kotlinx.coroutines.launch

import unnamed.ActivityNavigator
import unnamed.AnalyticsScreens
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.CardActionListener
import unnamed.CardListAdapter
import unnamed.CardType
import unnamed.DrawerCloseListener
import unnamed.FeatureType
import unnamed.LogonStateCollector
import unnamed.MainOnlyCardBinding
import unnamed.MainOnlyCardClickListener
import unnamed.MainOnlyCardCollector
import unnamed.MainOnlyCardCollector2
import unnamed.MainOnlyCardCollector3
import unnamed.MainOnlyCardStateCollector
import unnamed.NavMenuAdapter
import unnamed.NavMenuHandler
import unnamed.PermissionRequestFragment
import unnamed.TopUpRepository
import unnamed.cardInfoActivityClass
import unnamed.collectMainOnlyCards
import unnamed.gone
import unnamed.physicalCardActivityClass
import unnamed.visible

class MainOnlyCardActivity : BaseActivity(), CardActionListener {

    /**
     * Inflated on first access, which happens in onCreate at setContentView, so every later
     * binding use gets the same view tree.
     */
    val binding: MainOnlyCardBinding by lazy { MainOnlyCardBinding.inflate(layoutInflater) }

    /**
     * Holds the permission fragment only while it was added in this onCreate; onDestroy drops the
     * reference.
     */
    var permissionFragment: PermissionRequestFragment? = null

    /** The QR reader's result (MainOnlyCardClickListener 9): after a pass the cards are reloaded. */
    lateinit var qrReadResultLauncher: ActivityResultLauncher<Intent>

    /** The profile's result (MainOnlyCardClickListener 5, toolbar profile): the logon and cards are read again. */
    lateinit var userLogoutResultLauncher: ActivityResultLauncher<Intent>

    val viewModel: MainViewModel by viewModels()

    /**
     * Buying a card needs a logon. With logonState still null, either card type goes to login
     * instead.
     */
    override fun onActionSelected(cardType: CardType) {
        if (viewModel.logonState.value != null) {
            when (cardType) {
                CardType.VIRTUAL_CARD -> {
                    prepareNavigation()
                    startSafeActivity(
                        Intent(
                            applicationContext,
                            SellVirtualCardActivity::class.java
                        )
                    )
                }

                CardType.PHYSICAL_CARD -> {
                    prepareNavigation()
                    startSafeActivity(
                        Intent(
                            applicationContext,
                            physicalCardActivityClass().java
                        )
                    )
                }

                else -> Unit
            }
        } else {
            navigateToLogin()
        }
    }

    /**
     * The card's kindOfCard picks the screen: 10 opens the virtual card detail without extras, and
     * any other value opens the physical card detail.
     */
    override fun onCardClicked(model: UserCardListModel) {
        val hardCodedType = CardType.VIRTUAL_CARD
        if (model.kindOfCard == 10) {
            prepareNavigation()
            startSafeActivity(
                Intent(
                    applicationContext,
                    VirtualCardDetailActivity::class.java
                )
            )
        } else {
            prepareNavigation()
            startSafeActivity(
                Intent(applicationContext, PhysicalCardDetailActivity::class.java).apply {
                    // The clicked model travels as an extra under this key, so the physical detail
                    // screen gets the card without reloading it.
                    putExtra("com.evsaro.baseapp.ui.virtual.card.physical.card_model", model)
                })
        }
    }

    /**
     * The clicked model is not used. This path goes through openActivity rather than
     * startSafeActivity.
     */
    override fun onCardAddClicked(model: UserCardListModel) {
        prepareNavigation()
        openActivity(
            Intent(
                applicationContext,
                cardInfoActivityClass().java
            )
        )
    }

    fun setupCardPager(cards: List<UserCardListModel>) {
        // The same VIRTUAL_CARD flag is passed to the adapter and decides whether the QR read
        // button stays on screen.
        val showVirtualCard =
            (applicationContext as BaseApplication).appMenu.hasFeature(FeatureType.VIRTUAL_CARD)

        if (!showVirtualCard) {
            // This method only ever hides the button and never shows it again, so it stays hidden
            // once the feature is off.
            binding.qrReadButton.gone()
        }
        with(binding.cardPager) {
            // The adapter gets its own ArrayList copy, so later changes to the caller's list do
            // not reach the pager.
            adapter = CardListAdapter(ArrayList(cards), showVirtualCard, this@MainOnlyCardActivity)
            // Keeps two pages on each side of the current one laid out, so the peeking neighbours
            // are already drawn.
            offscreenPageLimit = 2
            // ViewPager2 hosts its pages in an internal RecyclerView at child index 0, and the
            // padding must go on that view.
            val recyclerView = getChildAt(0) as RecyclerView
            val pageMargin = recyclerView.resources.getDimensionPixelOffset(R.dimen.halfPageMargin)
            // The side padding is peekOffset plus halfPageMargin. For example, 24 px plus 8 px
            // gives 32 px on the left and the right.
            val padding = recyclerView.resources.getDimensionPixelOffset(R.dimen.peekOffset) + pageMargin

            recyclerView.setPadding(padding, 0, padding, 0)
            // Without this, the neighbouring pages would be clipped at the padding and would not
            // peek into view.
            recyclerView.clipToPadding = false
        }
    }

    /**
     * Runs the same GUID and registerDevice steps as onResume, so a fresh login registers at once.
     */
    override fun onUserLogged() {
        super.onUserLogged()

        val language = (applicationContext as BaseApplication).selectedCityId
        val sharedPreferences = applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        // A missing key returns the empty default, and only then is a new GUID made.
        var guid = sharedPreferences.getString("PREF_NFC_GUID", "")!!
        if (guid.isEmpty()) {
            guid = UUID.randomUUID().toString()
            // The generated GUID is stored, so later calls reuse it rather than making a new one.
            sharedPreferences.edit {
                putString("PREF_NFC_GUID", guid)
            }
        }
        viewModel.registerDevice(language, guid)
    }

    /**
     * After login, the ViewModel data is fetched again.
     */
    override fun onPostLogin() {
        viewModel.refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        with(binding) {
            // The drawer entries come from the application's appMenu, so they match the features
            // that decide the buttons below.
            val menuItems =
                (applicationContext as BaseApplication).appMenu.buildMenuItems(this@MainOnlyCardActivity)
            navigationMenu.run {
                layoutManager = LinearLayoutManager(this@MainOnlyCardActivity)
                adapter = NavMenuAdapter(menuItems, NavMenuHandler(this@MainOnlyCardActivity, 1))
            }
        }

        val scope = lifecycleScope
        // The collectors run in lifecycleScope and are cancelled when the activity is destroyed:
        // cards, logon, events, loading and virtual card pass events (the popup's below).
        scope.launch { MainOnlyCardCollector(this@MainOnlyCardActivity).collect() }
        scope.launch { LogonStateCollector(this@MainOnlyCardActivity).collectLogon() }
        scope.launch { MainOnlyCardStateCollector(this@MainOnlyCardActivity).collect() }
        scope.launch { MainOnlyCardCollector2(this@MainOnlyCardActivity).collect2() }
        // Here the collector object itself is passed as the coroutine block, not called inside a
        // lambda.
        scope.launch(block = MainOnlyCardCollector3(this))

        with(binding) {
            // Back closes an open drawer first; otherwise the task goes to the background.
            onBackPressedDispatcher.addCallback(
                this@MainOnlyCardActivity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                            drawerLayout.closeDrawer(GravityCompat.START)
                        } else {
                            moveTaskToBack(true)
                        }
                    }
                }
            )

            // Exactly one of the two buttons ends up visible and gets a listener. The trip planner
            // wins when either of its two features is on.
            if ((applicationContext as BaseApplication).appMenu.hasAnyFeature(
                    FeatureType.TRIP_PLANNER,
                    FeatureType.TRIP_PLANNER_EN
                )
            ) {
                buttonTripPlanner.visible()
                buttonContactAndFeedback.gone()
                buttonTripPlanner.setOnClickListener(MainOnlyCardClickListener(this@MainOnlyCardActivity, 2))
            } else {
                buttonTripPlanner.gone()
                buttonContactAndFeedback.visible()
                buttonContactAndFeedback.setOnClickListener(MainOnlyCardClickListener(this@MainOnlyCardActivity, 3))
            }
            // The remaining buttons, the user image and the second card each get a listener with
            // their own number.
            headerButton.setOnClickListener(MainOnlyCardClickListener(this@MainOnlyCardActivity, 4))
            val languageId = (applicationContext as BaseApplication).selectedCityId
            // For id 63 the user info button replaces the toolbar profile item
            if (languageId == 63) {
                buttonProfile.text = getString(R.string.user_info)
                buttonProfile.icon = AppCompatResources.getDrawable(applicationContext,
                    R.drawable.ic_person)
                toolbar.menu.findItem(R.id.profile_button).run {
                    icon = AppCompatResources.getDrawable(
                        applicationContext, R.drawable.ic_full_transparent)
                    isEnabled = false
                }
                // Relayout after the profile item's icon and enabled state were changed.
                toolbar.requestLayout()
                buttonProfile.setOnClickListener(MainOnlyCardClickListener(this@MainOnlyCardActivity, 5))
            } else {
                buttonProfile.setOnClickListener(MainOnlyCardClickListener(this@MainOnlyCardActivity, 6))
            }
            imgUser.setOnClickListener(MainOnlyCardClickListener(this@MainOnlyCardActivity, 7))
            secondCard.setOnClickListener(MainOnlyCardClickListener(this@MainOnlyCardActivity, 8))
            toolbar.setNavigationIcon(
                ContextCompat.getDrawable(
                    this@MainOnlyCardActivity,
                    R.drawable.ic_baseline_menu_24
                )
            )
            // The toolbar's menu icon is handled by a DrawerCloseListener on the drawer layout.
            toolbar.setNavigationOnClickListener(DrawerCloseListener(drawerLayout, 1))
        }

        // The cast requires the ViewModel's AppRepository to be a TopUpRepository, or it throws
        // ClassCastException.
        val s = viewModel.database as TopUpRepository
        // A missing flag counts as not asked. This activity never writes it, so the fragment is
        // added on each onCreate until the flag is stored as true.
        val isPermissionAsked = s.preferences.preferences.getBoolean("is_permission_asked", false)
        if (!isPermissionAsked) {
            val fragment = PermissionRequestFragment()
            permissionFragment = fragment

            // Added over android.R.id.content, so it covers the whole activity content.
            val transaction = ActivityNavigator.addFragment(this, android.R.id.content, fragment)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.commit()
        }

        // The caller sets this extra after a successful pass, which asks for an in-app review.
        if (intent.getBooleanExtra("com.evsaro.baseapp.ui.virtual.main.pass_successful", false)) {
            requestInAppReview()
        }

        // Registration happens in onCreate because AndroidX only allows it before the activity is
        // started. The QR reader ends with its own result code after a pass (10045), so any
        // result other than RESULT_OK reloads the cards and their balances.
        qrReadResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != RESULT_OK) {
                    viewModel.refreshData()
                }
            }
        userLogoutResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.refreshData() }

        // Another collector, in the same lifecycleScope as the ones above.
        lifecycleScope.launch { collectMainOnlyCards(this@MainOnlyCardActivity) }

        // The first loads start only after the collectors and launchers are in place.
        loadVirtualCards()
        loadInitialData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference after super.onDestroy.
        permissionFragment = null
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.MAIN_SCREEN
        // A screen_view event is logged on every resume with the MAIN_SCREEN name, class and
        // module.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
        // Repeats onUserLogged's GUID handling, so registerDevice runs on every resume with the
        // current city id.
        val selectedLanguageId = (applicationContext as BaseApplication).selectedCityId
        val sharedPreferences =
            applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        var guid = sharedPreferences.getString("PREF_NFC_GUID", "")!!
        if (guid.isEmpty()) {
            guid = UUID.randomUUID().toString()
            sharedPreferences.edit {
                putString("PREF_NFC_GUID", guid)
            }
        }
        viewModel.registerDevice(selectedLanguageId, guid)
    }
}
