package com.evsaro.baseapp.ui.common.payment.gateway.endless

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import unnamed.BaseActivity
import unnamed.BaseUrlConst
import unnamed.EndlessCardPaymentWebActivityBinding

/**
 * Shows the payment page of the recurring payment order [EXTRA_REQUEST_ID] (the app's payment
 * page address, BaseUrlConst.WEB_PAY_URL, followed by the order id). Back closes it.
 */
class EndlessCardPaymentWebActivity : BaseActivity() {

    private val binding by lazy { EndlessCardPaymentWebActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val requestId = intent.getStringExtra(EXTRA_REQUEST_ID).orEmpty()
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The page's own links stay in this view.
            webViewClient = WebViewClient()
            loadUrl(BaseUrlConst.WEB_PAY_URL + requestId)
        }
    }

    companion object {
        const val EXTRA_REQUEST_ID = "requestId"

        /** Opens the payment page of the order [requestId]. */
        fun start(context: Context, requestId: String) {
            context.startActivity(
                Intent(context, EndlessCardPaymentWebActivity::class.java).putExtra(EXTRA_REQUEST_ID, requestId)
            )
        }
    }
}
