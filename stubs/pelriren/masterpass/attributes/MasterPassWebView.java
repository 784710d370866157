/*
 * Stand-in for the Masterpass SDK's MasterPassWebView (where the bank's 3-D Secure page is shown).
 * The SDK is a payment service and is not part of this build: here it is a plain WebView that
 * reports its page loads to the PageLoadListener; no 3-D Secure answer ever comes from it.
 */
package pelriren.masterpass.attributes;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MasterPassWebView extends WebView {

    private PageLoadListener pageLoadListener;

    public MasterPassWebView(Context context) {
        this(context, null);
    }

    public MasterPassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageStartLoad();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinishLoad();
                }
            }
        });
    }

    /** Null stops the reports. */
    public void setPageLoadCallback(PageLoadListener listener) {
        this.pageLoadListener = listener;
    }
}
