/*
 * Hosts the payment web view and starts two coroutines. One loads the web view's content from the
 * activity-shared PaymentViewModel, and the other handles page-load state. The view binding is
 * built by hand and exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import pelriren.masterpass.attributes.MasterPassWebView
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch

class PaymentWebViewFragment : Fragment() {

    private var binding: PaymentWebViewBinding? = null
    /**
     * Scoped to the host activity, so other payment screens share this instance.
     */
    private val viewModel: PaymentViewModel by activityViewModels()

    /**
     * Looks up three required children in order. id always holds the last id tried, so the
     * exception names the first view that is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, g: ViewGroup?, s: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_payment_webview, null, false)
        var id = R.id.loading_container
        val loadingContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
        if (loadingContainer != null) {
            id = R.id.masterpass_web_view
            val masterpassWebView = ViewBindings.findChildViewById<MasterPassWebView>(view, id)
            if (masterpassWebView != null) {
                id = R.id.title_container
                val titleContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                if (titleContainer != null) {
                    val binding = PaymentWebViewBinding(view as ConstraintLayout, loadingContainer, masterpassWebView, titleContainer, 12)
                    this.binding = binding
                    val root = binding.root
                    return root
                }
            }
        }
        // Reached only when one of the three lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding!!.masterpassWebView as MasterPassWebView).setPageLoadCallback(null)
        binding = null
    }

    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        // 0 is View.VISIBLE, so the loading container shows as soon as the view is created.
        binding!!.loadingContainer.visibility = 0
        val masterpassWebView = binding!!.masterpassWebView as MasterPassWebView
        // Runs in the view lifecycle's scope on the immediate main dispatcher, because
        // the loader touches the web view.
        viewLifecycleOwner.lifecycleScope.launch(
            viewModel.dispatchers.mainImmediateCoroutineContext,
            block = MasterPassWebViewLoader(viewModel, masterpassWebView)
        )
        // Uses the fragment's lifecycleScope, not the view's, so this coroutine lives until the
        // fragment itself is destroyed.
        val scope = lifecycleScope
        val pageLoadBlock = WebViewPageLoadCoroutine(this)
        scope.launch(block = LifecycleStateRunner(scope, pageLoadBlock))
    }
}
