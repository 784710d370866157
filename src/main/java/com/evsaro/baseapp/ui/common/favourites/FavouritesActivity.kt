/*
 * Hosts the favourites screen. It places a fresh FavouritesFragment2 in the container with a fade,
 * sets the back arrow, and shows the report menu item only when the application's appMenu allows
 * reporting. A toolbar menu click opens ReportIssueDialog with the FAVORITES screen code.
 */
package com.evsaro.baseapp.ui.common.favourites

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import unnamed.BaseApplication as Application
import com.evsaro.coreapp.R
import unnamed.BaseActivity
import unnamed.FavouritesBinding
import unnamed.FavouritesFragment
import unnamed.FavouritesFragment2
import unnamed.ReportIssueDialog
import com.evsaro.baseapp.utils.report.ScreenCode
import unnamed.replaceFragment

class FavouritesActivity : BaseActivity() {

    private val binding: FavouritesBinding by lazy {
        FavouritesBinding.inflate(layoutInflater)
    }

    private val viewModel: FavouritesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // This runs on every onCreate, including after recreation, so a fresh FavouritesFragment2
        // replaces any restored one.
        val transaction = replaceFragment(binding.container.id, FavouritesFragment2())
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24)

        // Enable report button if is allowed
        val reportButton: MenuItem = binding.toolbar.menu.findItem(R.id.report_button)
        // The cast requires the application class to be a BaseApplication; any other class throws
        // here.
        if ((applicationContext as Application).appMenu.canReportIssue()) {
            reportButton.apply {
                isEnabled = true
                isVisible = true
            }
        } else {
            // When reporting is not allowed the item is hidden and disabled, and its icon is
            // swapped for a transparent one.
            reportButton.apply {
                icon = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_full_transparent)
                isEnabled = false
                isVisible = false
            }
        }

        // The listener does not check which item was clicked, so every toolbar menu item opens the
        // report dialog.
        binding.toolbar.setOnMenuItemClickListener {
            ReportIssueDialog().show(supportFragmentManager, ScreenCode.FAVORITES)
            return@setOnMenuItemClickListener true
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
