/*
 * Shows the feedback form. The view binding lives from onCreateView until onDestroyView, and each
 * resume logs a Firebase screen_view event. onViewCreated wires both buttons to one listener class
 * told apart by an index, starts two coroutines that observe the activity-scoped
 * FeedbackViewModel, and picks the phone placeholder from the default locale's country.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.feedback.FeedbackViewModel
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import kotlinx.coroutines.launch

class FeedbackFragment : BaseFragment2() {
    val viewModel: FeedbackViewModel by activityViewModels()
    var binding: FeedbackFormBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views once they are destroyed; the
        // !! in onViewCreated relies on onCreateView setting it again first.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.feedbackForm
        val analytics = Firebase.analytics
        val parameters = ParametersBuilder()
        parameters.param("screen_name", screen.screenName)
        parameters.param("screen_class", screen.screenClass)
        parameters.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", parameters.bundle)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            historyButton.setOnClickListener(FeedbackFormClickListener(this@FeedbackFragment, 0))
            sendButton.setOnClickListener(FeedbackFormClickListener(this@FeedbackFragment, 1))
            // Both coroutines run in the fragment's lifecycleScope and are cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch(block = FeedbackCollector(this@FeedbackFragment))
            lifecycleScope.launch { collectFeedbackState(this@FeedbackFragment) }
            phoneInput.setPlaceholderText(if (Locale.getDefault().country == "CI") "XXXXXXXXXX" else "5XXXXXXXXX")
        }
    }

    companion object
}
