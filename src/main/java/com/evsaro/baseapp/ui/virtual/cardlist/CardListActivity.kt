/*
 * Lists the user's cards and sends each card action to its screen. CardListViewModel loads cards
 * into cardState. While the activity is at least started, every new list replaces the recycler's
 * adapter with a fresh UserCardListAdapter, and every cardEvents message is shown as an attention
 * dialog. The adapter calls back into this activity through CardActionListener, which opens the
 * card detail, add or sell screens. The list is loaded once when the view model is created and
 * again on every onRestart.
 */
package com.evsaro.baseapp.ui.virtual.cardlist

import android.content.Intent
import unnamed.AnalyticsScreens
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity
import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardActivity
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.util.ArrayList
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.CardActionListener
import unnamed.CardListBinding
import unnamed.FeatureType
import androidx.lifecycle.ViewModelLazy
import unnamed.UserCardListAdapter
import com.evsaro.baseapp.utils.report.ScreenCode
import unnamed.CardType
import unnamed.ReportIssueDialog
import unnamed.setupToolbar
import unnamed.startSafeActivity

class CardListActivity : BaseActivity(), CardActionListener {
    val binding by lazy { CardListBinding.inflate(layoutInflater) }
    val viewModel: CardListViewModel by ViewModelLazy(
        CardListViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission builds a new adapter over a copy of the list and reads the virtual
                // card feature flag again. The initial empty state also emits, so the first pass
                // shows an empty list.
                viewModel.cardState.collect { cards ->
                    binding.cardRecycler.adapter = UserCardListAdapter(
                        ArrayList(cards),
                        (applicationContext as BaseApplication).appMenu
                            .hasFeature(FeatureType.VIRTUAL_CARD),
                        this@CardListActivity,
                    )
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every message string from the view model is shown under the attention title, but
                // only while the activity is started.
                viewModel.cardEvents.collect { message ->
                    showErrorMessage(getString(R.string.attention), message)
                }
            }
        }

        val hasVirtualCard = (applicationContext as BaseApplication).appMenu
            .hasFeature(FeatureType.VIRTUAL_CARD)
        // This placeholder adapter serves until the first cardState emission. repeatOnLifecycle
        // runs its blocks only once the activity is started, which is after this layout manager is
        // set.
        val cardAdapter = UserCardListAdapter(ArrayList(), hasVirtualCard, this)
        binding.cardRecycler.layoutManager = LinearLayoutManager(this)
        binding.cardRecycler.adapter = cardAdapter

        binding.addButton.setOnClickListener {
            val intent = Intent(applicationContext, router.cardAddScreen.java)
            startSafeActivity(intent)
        }

        setupToolbar(binding.toolbar) { finish() }

        with(
            binding.toolbar.menu.findItem(R.id.report_button)
        ) {
            // When reporting is not allowed, the item is disabled, hidden and given a transparent
            // icon.
            if ((applicationContext as BaseApplication).appMenu.canReportIssue()) {
                isEnabled = true
                isVisible = true
            } else {
                icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
                isEnabled = false
                isVisible = false

            }
        }

        // Returning true consumes the report click; any other item returns false, so default menu
        // handling goes on.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.report_button -> {
                    ReportIssueDialog().show(supportFragmentManager, ScreenCode.USER_CARD_LIST)
                    true
                }
                else -> false
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The view model loads only in init, so this reload on return from a stopped state is what
        // brings changes made while stopped into the list.
        viewModel.getCards()
    }

    override fun onCardClicked(card: UserCardListModel) {
        // A kindOfCard of 10 opens VirtualCardDetailActivity with no extras; any other value opens
        // PhysicalCardDetailActivity with the card put under its extra key.
        when (card.kindOfCard) {
            10 -> startSafeActivity<VirtualCardDetailActivity> {}
            else -> startSafeActivity<PhysicalCardDetailActivity> {
                putExtra("com.evsaro.baseapp.ui.virtual.card.physical.card_model", card)
            }
        }
    }

    /**
     * The clicked card is not passed on; this opens the same add screen as the add button.
     */
    override fun onCardAddClicked(card: UserCardListModel) {
        val intent = Intent(applicationContext, router.cardAddScreen.java)
        startSafeActivity(intent)
    }


    override fun onActionSelected(cardType: CardType) {
        when (cardType) {
            CardType.PHYSICAL_CARD -> {
                // The physical choice opens the same add screen as the add button; the virtual
                // choice opens SellVirtualCardActivity without extras.
                startSafeActivity(Intent(applicationContext, router.cardAddScreen.java))
            }

            CardType.VIRTUAL_CARD -> {
                startSafeActivity<SellVirtualCardActivity> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.cardList
        // This event is logged on every resume, including each return from a screen opened here.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }
}
