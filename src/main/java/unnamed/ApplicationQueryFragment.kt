/*
 * Screen for querying a card application, sharing CardApplicationViewModel with its host activity
 * through activityViewModels. onCreateView inflates the layout, checks the required child views
 * one by one and builds the binding, throwing with the name of the first view it cannot find.
 * onViewCreated needs that binding: it wires the query button to a DispatchClickListener and
 * starts two coroutines that run collectCardApplicationWhileStarted and observeEvents.
 * onDestroyView clears the binding again. onResume logs a screen_view analytics event every time
 * the screen comes to the front.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class ApplicationQueryFragment : BaseFragment2() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    var binding: FragmentApplicationQueryBinding? = null
    /**
     * Scoped to the host activity, so it outlives this fragment's view and is the same instance
     * other fragments of that activity get.
     */
    val viewModel by activityViewModels<CardApplicationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_application_query, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.application_number
        // Each lookup runs only after the one before it succeeded, so when a view is missing,
        // missingId still holds that view's id. For example, if form_container is absent, control
        // falls out of the nesting with missingId = R.id.form_container.
        val tvApplicationNumber = ViewBindingUtils.findChildView(missingId, view) as TextInputLayout?
        if (tvApplicationNumber != null) {
            missingId = R.id.container
            val llContainer = ViewBindingUtils.findChildView(missingId, view) as LinearLayoutCompat?
            if (llContainer != null) {
                missingId = R.id.form_container
                val identity = ViewBindingUtils.findChildView(missingId, view) as LinearLayoutCompat?
                if (identity != null) {
                    missingId = R.id.identity_input
                    val inputLayout = ViewBindingUtils.findChildView(missingId, view) as TextInputLayout?
                    if (inputLayout != null) {
                        missingId = R.id.query_button
                        val btnQuery = ViewBindingUtils.findChildView(missingId, view) as MaterialButton?
                        if (btnQuery != null) {
                            missingId = R.id.result_container
                            val ctlResultContainer = ViewBindingUtils.findChildView(missingId, view) as LinearLayoutCompat?
                            if (ctlResultContainer != null) {
                                missingId = R.id.result_text
                                val tvResult = ViewBindingUtils.findChildView(missingId, view) as MaterialTextView?
                                if (tvResult != null) {
                                    // Reached only when all seven views were found, so bind is not
                                    // expected to fail on a missing view here.
                                    val formBinding = FragmentApplicationQueryBinding.bind(view)
                                    binding = formBinding
                                    return formBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable "package:id/name" form of the id, which makes the
        // exception message point at the actual view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** The token of the last AppQueryError.Code event (collectErrors); null until one comes. */
    var token: String? = null

    /**
     * Shows an error event of the form: [title] (the error title if none) over [description], or
     * [message] when no description is given.
     */
    fun showMessage(title: String? = null, description: String? = null, message: String? = null) {
        // Nothing is shown when baseActivity() returns null. If both description and message are
        // null, an empty text is shown under the title.
        baseActivity()?.showErrorMessage(title ?: getString(R.string.error), description ?: message.orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; the next onCreateView sets it
        // again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs a new screen_view.
        val screen = AnalyticsScreens.applicationQuery
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView either sets binding or throws, so in the normal lifecycle this !! does not
        // fail.
        val binding = binding!!

        binding.queryButton.setOnClickListener(DispatchClickListener(this, 9))

        // The two launches are separate, so a collector that suspends for a long time does not
        // hold up the other. Both are cancelled when lifecycleScope ends.
        lifecycleScope.launch {
            collectCardApplicationWhileStarted()
        }
        lifecycleScope.launch {
            observeEvents()
        }
    }

}
