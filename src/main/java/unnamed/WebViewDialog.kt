package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evsaro.coreapp.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * A full-screen dialog showing a web page under a toolbar with its title and a close button
 * (BaseActivity.launchWebView). The url and title are kept in the arguments, so the page is
 * loaded again after the dialog is recreated.
 */
class WebViewDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolbar = MaterialToolbar(context).apply {
            title = arguments?.getString(ARG_TITLE).orEmpty()
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { dismiss() }
        }
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            loadUrl(arguments?.getString(ARG_URL).orEmpty())
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Shows the page under the tag "WebViewDialog", which BaseActivity checks before opening another. */
    fun showDialog(fragmentManager: FragmentManager, url: String, title: String?) {
        arguments = Bundle().apply {
            putString(ARG_URL, url)
            putString(ARG_TITLE, title)
        }
        show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "WebViewDialog"
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
    }
}
