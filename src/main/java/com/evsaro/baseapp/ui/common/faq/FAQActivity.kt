/*
 * Shows the FAQ in a WebView whose address comes from the remote config key faq_url plus the app's
 * locale tag. The progress overlay goes on before loading, and PageEventClient receives the page
 * events. With no configured address the overlay is hidden and the fallback title and info text
 * are shown instead. The toolbar arrow and the back gesture both close the screen.
 */
package com.evsaro.baseapp.ui.common.faq

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import unnamed.BaseActivity
import unnamed.FaqBinding
import unnamed.AnalyticsScreens
import unnamed.PageEventClient
import unnamed.gone
import unnamed.getLocaleTag
import unnamed.setupBaseViews
import unnamed.setupToolbar
import unnamed.visible

class FAQActivity : BaseActivity()  {

    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.faq
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    private val binding: FaqBinding by lazy {
        FaqBinding.inflate(layoutInflater)
    }

    /**
     * Exactly one of the two is visible: the web view when loaded is true, otherwise the title and
     * info texts.
     */
    fun setContentVisible(loaded: Boolean) {
        with(binding) {
            if (loaded) {
                webView.visible()
                title.gone()
                info.gone()

            } else {
                webView.gone()
                title.visible()
                info.visible()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            setContentView(root)
            // The loading overlay that the page's start and end show and hide.
            setupBaseViews()

            setupToolbar(binding.toolbar, navigationIconClick = {
                finish()
            })

            // Показать индикатор загрузки
            toggleProgress(true)

            webView.apply {
                settings.javaScriptEnabled = true
                settings.allowContentAccess = true
                settings.domStorageEnabled = true
                webViewClient = PageEventClient(this@FAQActivity, 1)

                val remoteConfig = com.google.firebase.ktx.Firebase.remoteConfig
                val faqUrl = remoteConfig.getString("faq_url")

                // Without a configured URL the fallback text is shown instead of the page
                if(faqUrl.isEmpty()){
                    toggleProgress(false)
                    setContentVisible(false)
                }

                else{
                    // The locale is appended as "&&langCode=" followed by the tag, so the
                    // configured address is expected to already carry a query string.
                    val url = faqUrl + "&&langCode=" + getLocaleTag(application)

                    loadUrl(url)
                }

            }

        }

        // Back always closes the activity; it does not step back through the web view's page
        // history.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
