package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import com.evsaro.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The web payment gateway's page in PaymentDirectActivity. The gateway ends its page by going to
 * the return address, which carries the payment's responseCode, sourceRequestRef and orderId: that
 * address is not loaded but handed to PaymentDirectActivity.handlePaymentResult on the activity's
 * scope (OpenUriCoroutine2). Every other address loads in the page.
 */
class PaymentDirectWebViewClient(private val activity: PaymentDirectActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        Logger.logInfo(this, "PaymentDirectActivity", "shouldOverrideUrlLoading requestUrl: $uri")
        if (uri.getQueryParameter("responseCode") == null) {
            return false
        }
        view?.loadUrl("about:blank")
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch(block = OpenUriCoroutine2(uri, activity, null) as suspend CoroutineScope.() -> Unit)
        return true
    }
}
