/*
 * Shows the user profile screen: it inflates the detail layout once, feeds profile state from a
 * view model shared with the host activity into a StateCollector, wires the toolbar back arrow,
 * and logs a screen view to Firebase Analytics on every resume.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.profile.ProfileViewModel
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class ProfileFragment : BaseFragment() {
    /**
     * Inflated on first access and then reused, so onCreateView returns the same root view each
     * time it is called.
     */
    val binding by lazy { UserDetailBinding.inflate(layoutInflater) }
    private val viewModel: ProfileViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileState.collect(StateCollector(this@ProfileFragment, 18))
        }
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_baseline_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener(DispatchClickListener(this, 22))
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.profile
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }
}
