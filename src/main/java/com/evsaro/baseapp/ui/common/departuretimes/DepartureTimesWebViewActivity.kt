/*
 * Shows the departure-times web page in a WebView under a toolbar whose navigation closes the
 * activity.
 */
package com.evsaro.baseapp.ui.common.departuretimes

import android.os.Bundle
import unnamed.BaseActivity
import unnamed.DepartureTimesWebViewBinding
import unnamed.PageEventClient
import unnamed.setupToolbar

class DepartureTimesWebViewActivity : BaseActivity() {

    private val binding by lazy { DepartureTimesWebViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            setupToolbar(this@DepartureTimesWebViewActivity, toolbar) { finish() }

            // JavaScript, content access and DOM storage are switched on before the client is set
            // and the fixed page is loaded, so the first load already runs with them.
            with(webView) {
                settings.javaScriptEnabled = true
                settings.allowContentAccess = true
                settings.domStorageEnabled = true

                webViewClient = PageEventClient(this@DepartureTimesWebViewActivity, 0)
                loadUrl("https://municipality.example/Syf/Otobus-Hareket-Saatleri.html")
            }
        }
    }
}
