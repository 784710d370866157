/*
 * Hosts a two-page ViewPager2 with a routes page and a stations page, each labelled by a TabLayout
 * tab. The view binding lives only between onCreateView and onDestroyView. onViewCreated wires the
 * adapter, the starting page and the tab titles, so it depends on the binding created just before.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.evsaro.baseapp.ui.common.favourites.FavouritesViewModel
import com.evsaro.coreapp.R
import com.google.android.material.tabs.TabLayoutMediator

class FavouritesFragment2 : BaseFragment() {

    /**
     * Nullable because it is set in onCreateView and cleared in onDestroyView, so the fragment
     * does not keep the view hierarchy while it has no view.
     */
    private var binding: FragmentFavouritesBinding? = null
    private val viewModel: FavouritesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavouritesBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order must match the fragment list given to the adapter: position 0 is routes and
        // position 1 is stations.
        val tabTitles = listOf(
            getString(R.string.routes),
            getString(R.string.stations)
        )

        binding!!.tabHostViewPager2.adapter =
            TabPagerAdapter(this, arrayListOf(FavouriteRoutesFragment(), FavouritesFragment()))
        binding!!.tabHostViewPager2.currentItem = defaultTab
        // Swiping is turned off, so pages change only when a tab is selected.
        binding!!.tabHostViewPager2.isUserInputEnabled = false



        // The mediator reads the adapter already set on the pager to create one tab per page. It
        // takes each title by position, so tabTitles needs an entry for every page.
        TabLayoutMediator(binding!!.tabLayout, binding!!.tabHostViewPager2) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    companion object {
        const val defaultTab: Int = 0
    }
}
