/*
 * Shows two fragment pages in a ViewPager2 tied to a tab row, with tab titles taken from the
 * contact and feedback strings in the same order as the pages. The starting page index comes from
 * an int intent extra and falls back to defaultTab. Swiping is switched off, so pages change only
 * through the tabs, and the toolbar's back arrow finishes the activity.
 */
package com.evsaro.baseapp.ui.common.feedback

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evsaro.coreapp.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.FeedbackBinding
import unnamed.FeedbackContactFragment
import unnamed.FeedbackFragment
import unnamed.TabPagerAdapter

class FeedbackActivity : BaseActivity() {

    private val binding by lazy {
        FeedbackBinding.inflate(layoutInflater)
    }

    companion object {
        const val defaultTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(binding.root)
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, FeedbackContactFragment(), null)
        val tabList = listOf(
            getString(R.string.contact),
            getString(R.string.feedback)
        )

        val adapter = TabPagerAdapter(this, arrayListOf<BaseFragment>(
            FeedbackContactFragment(),
            FeedbackFragment()
        ))

        binding.viewPager.adapter = adapter
        // getInt already returns defaultTab when the key is absent, so tabType is null only when
        // the intent carries no extras at all; either way a missing value opens page 0.
        val tabType = intent.extras?.getInt("com.evsaro.baseapp.ui.common.faq_intent_tab_type", defaultTab)
        tabType?.let {
            binding.viewPager.currentItem = it
        } ?: run {
            binding.viewPager.currentItem = defaultTab
        }
        binding.viewPager.isUserInputEnabled = false

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabList[position]
        }.attach()

        with(binding.toolbar) {
            navigationIcon = ContextCompat.getDrawable(this@FeedbackActivity, R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener {
                finish()
            }
        }
    }
}
