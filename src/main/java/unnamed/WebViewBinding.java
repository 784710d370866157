/*
 * Groups the payment web view screen's root ConstraintLayout, toolbar binding and WebView. inflate
 * builds it by inflating PaymentDirectWebViewBinding and copying its three views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewBinding {
    public final ConstraintLayout layout;

    public final LayoutPaymentToolbarBinding toolbarLayout;

    public final WebView webView;
    public WebViewBinding(ConstraintLayout layout,
                          LayoutPaymentToolbarBinding toolbarLayout,
                          WebView webView) {

        this.layout = layout;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return layout;
    }

    /** The payment gateway screen (payment_direct_web_view): its toolbar and the web view. */
    public static WebViewBinding inflate(LayoutInflater inflater) {
        PaymentDirectWebViewBinding views = PaymentDirectWebViewBinding.inflate(inflater);
        // The returned binding shares those views, so getRoot returns the same layout as the root
        // of the generated binding.
        return new WebViewBinding(views.getRoot(), views.toolbarLayout, views.webView);
    }
}
