/*
 * Runs the QR ticket screen, with a toolbar, a fragment container and a two-page view pager linked
 * to a tab layout. The toolbar's report item is shown and enabled only when the app menu allows
 * issue reports. The pager's pages and the tab labels come from two parallel lists that must stay
 * in the same order, and user swiping is turned off, so page changes come from tab taps or from
 * code. Once the views are wired, two coroutines in the activity's lifecycle scope start
 * collectors that are given this activity.
 */
package com.evsaro.baseapp.ui.common.ticket.qr

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import com.evsaro.coreapp.R
import unnamed.ActiveQrTicketFragment
import unnamed.ActivityNavigator
import unnamed.ActivityQrTicketBinding
import unnamed.Application
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.ClickDispatcher
import unnamed.QrTicketFragment
import unnamed.QrTicketMenuItemClickListener
import unnamed.QrTicketPagerAdapter
import unnamed.QrTicketStartCollector
import unnamed.QrTicketStartedCollector

class QrTicketActivity : BaseActivity() {
    companion object {
        /**
         * Index of the pager page shown first; 0 is the active-tickets page, the first entry of
         * the adapter's list.
         */
        private const val initialTab = 0
    }

    val binding: ActivityQrTicketBinding by lazy { ActivityQrTicketBinding.inflate(layoutInflater) }
    val viewModel: QrTicketViewModel by viewModels()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbar = binding.toolbar
        ActivityNavigator.setupToolbar(this, toolbar) { finish() }
        val reportButton: MenuItem = binding.toolbar.menu.findItem(R.id.report_button)
        val globals = applicationContext as Application

        if (globals.appMenu.canReportIssue()) {
            reportButton.isEnabled = true
            reportButton.isVisible = true
        } else {
            // In the hidden case the icon is also swapped for a transparent drawable, besides
            // disabling and hiding the item.
            reportButton.setIcon(AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent))
            reportButton.isEnabled = false
            reportButton.isVisible = false
        }

        val itemClickListener = QrTicketMenuItemClickListener(this)
        binding.toolbar.setOnMenuItemClickListener(itemClickListener)
        binding.reportButton.setOnClickListener(ClickDispatcher(this, 1))
        val transaction = supportFragmentManager.beginTransaction()
        val fragmentToBeCommitted = ActiveQrTicketFragment()
        transaction.add(binding.fragmentContainerView.id, fragmentToBeCommitted, null)
        // Labels by page position: index 0 labels ActiveQrTicketFragment and index 1 labels
        // QrTicketFragment in the adapter list below, so both lists must be reordered together.
        val tabList = listOf(getString(R.string.active_tickets), getString(R.string.passive_tickets))
        val adapter = QrTicketPagerAdapter(this, mutableListOf<BaseFragment>(ActiveQrTicketFragment(), QrTicketFragment()))
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.setCurrentItem(initialTab)
        // This stops only user swipes; setCurrentItem calls, including those the tab mediator
        // makes on tab taps, still change the page.
        binding.viewPager.setUserInputEnabled(false)
        // The mediator calls this lambda for each pager position and indexes tabList, so the list
        // needs an entry for every adapter page or it throws IndexOutOfBoundsException.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tabList[position] }.attach()
        // Both coroutines run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { QrTicketStartedCollector(this@QrTicketActivity).collect() }
        lifecycleScope.launch { QrTicketStartCollector(this@QrTicketActivity)() }
    }

}
