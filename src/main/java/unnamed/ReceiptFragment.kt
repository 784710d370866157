/*
 * Shows a receipt web page in a WebView, loading the URL stored in the arguments under
 * ARG_RECEIPT_URL. When that URL is missing, the title and info views are shown instead. The
 * binding exists only between onCreateView and onDestroyView, and the listeners and showErrorState
 * dereference it with !!, so they must run only while the view is alive.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evsaro.coreapp.R

class ReceiptFragment : BaseFragment() {

    private var binding: ActivityShowReceiptBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityShowReceiptBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Released before super so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_baseline_arrow_back_24)
        binding!!.toolbar.setNavigationOnClickListener(DispatchClickListener(this, 15))

        binding!!.let { binding ->
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.allowContentAccess = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.webViewClient = PageEventClient(this, 2)

            // A missing argument yields null, and an empty one yields "", so both reach the error
            // branch.
            val receiptUrl = arguments?.getString(ARG_RECEIPT_URL, "")
            if (receiptUrl.isNullOrEmpty()) {
                showErrorState(false)
            } else {
                binding.webView.loadUrl(receiptUrl)
            }

            binding.btnShareReceipt.setOnClickListener(ClickActionListener(13, binding, this@ReceiptFragment))
        }
    }

    /**
     * true shows the WebView and hides title and info; false does the reverse.
     */
    fun showErrorState(apply: Boolean) {
        binding!!.apply {
            if (apply) {
                webView.show()
                title.hide()
                info.hide()
            } else {
                webView.hide()
                title.show()
                info.show()
            }
        }
    }

    companion object {
        const val ARG_RECEIPT_URL = "com.evsaro.baseapp.ui.common.financialtransactions.receipt_url"
    }
}
