package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import kotlinx.coroutines.launch

/**
 * The card application form's first page: three tabs (personal info, delivery point, approve) over
 * one page container, and a fourth that queries an application made before. A form tab opens only
 * once it is enabled; the form's steps enable them through the view model's events (StateCollector
 * branch 3).
 */
class CardApplicationFragment : BaseFragment() {

    val viewModel: CardApplicationViewModel by activityViewModels()

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: FragmentCardApplicationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCardApplicationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.tabButtonPersonalInfo.setOnClickListener { selectTab(0) }
        binding.tabButtonDeliveryPoint.setOnClickListener { selectTab(1) }
        binding.tabButtonApprove.setOnClickListener { selectTab(2) }
        binding.tabButtonQuery.setOnClickListener { selectTab(3) }
        if (savedInstanceState == null) {
            selectTab(0)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvents.collect(StateCollector(this@CardApplicationFragment, 3))
        }
    }

    /** Shows page [index]: 0 personal info, 1 delivery point, 2 the approval, anything else the query. */
    fun selectTab(index: Int) {
        val page: Fragment = when (index) {
            0 -> CardApplicationPersonInfoFragment()
            1 -> CardDeliveryInfoFragment()
            2 -> CardApplicationApproveFragment()
            else -> ApplicationQueryFragment()
        }
        val binding = binding!!
        binding.tabButtonPersonalInfo.isSelected = index == 0
        binding.tabButtonDeliveryPoint.isSelected = index == 1
        binding.tabButtonApprove.isSelected = index == 2
        binding.tabButtonQuery.isSelected = index == 3
        childFragmentManager.beginTransaction()
            .replace(binding.cardApplicationPages.id, page)
            .commit()
    }

    /** The hosting screen, or null when it is not a BaseActivity. */
    fun requireParentBaseActivity(): BaseActivity? = baseActivity()
}
