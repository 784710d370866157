package unnamed;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one layout; all three references are fixed at construction.
 */
public final class WebViewBinding {
    public final ConstraintLayout layout;

    public final FragmentBinding helper;

    public final WebView webView;
    public WebViewBinding(ConstraintLayout layout,
                          FragmentBinding helper,
                          WebView webView) {

        this.layout = layout;
        this.helper = helper;
        this.webView = webView;
    }

}
