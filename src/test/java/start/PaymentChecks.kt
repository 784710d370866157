package start

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponentImpl

/** The balance of the logged-in user's card [mifareId], as the app's UserCardList call reads it. */
fun cardBalance(app: Application, mifareId: String): Double {
    val appComponent = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
    val cards = appComponent.appApiServiceProvider.get().getUserCardList().execute().body()!!.result
    return cards.first { it.mifareId == mifareId }.currentAmount!!
}

/** The gateway's page goes to its return address, as the bank's page ends. */
fun returnFromGateway(screen: PaymentDirectActivity, order: String) {
    val url = Uri.parse("http://127.0.0.1:18080/payment/return?responseCode=00&sourceRequestRef=SRC&orderId=$order")
    val request = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    val webView = screen.binding.webView
    assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
}
