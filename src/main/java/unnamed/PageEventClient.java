/*
 * Routes WebView callbacks for three screens through one client: each override switches on kind
 * and calls the matching private handler, which casts target. Page start turns the screen's
 * loading indicator on, while page finish and errors turn it off. For two of the screens these
 * callbacks also toggle content visibility or an error state. URL loads are kept in the same
 * WebView, except that the FAQ screen opens FeedbackActivity for mailto links. Each handler ends
 * by calling the matching WebViewClient super method after updating the screen.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesWebViewActivity;
import com.evsaro.baseapp.ui.common.faq.FAQActivity;
import com.evsaro.baseapp.ui.common.feedback.FeedbackActivity;

/**
 * Serves three screens, picked by kind: 0 is DepartureTimesWebViewActivity, 1 is FAQActivity, and
 * any other value is ReceiptFragment. target must be of the type that kind selects, or the casts
 * below throw ClassCastException.
 */
public final class PageEventClient extends WebViewClient {
    /**
     * Fixed at construction, so one instance always serves a single screen.
     */
    public final int kind;
    /**
     * Held as Object and cast again inside every handler.
     */
    public final Object target;

    /**
     * Arguments come as target, then kind.
     */
    public PageEventClient(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Finished load for ReceiptFragment. showErrorState gets true here and false in the error
     * path.
     */
    private final void onPageFinished$lambda$0(WebView webView, String str) {
        ReceiptFragment webPageFragment = (ReceiptFragment) this.target;
        webPageFragment.showErrorState(true);
        // getActivity() is null once detached; the loading indicator is then left alone.
        BaseActivity baseActivity = (BaseActivity) webPageFragment.getActivity();
        if (baseActivity != null) {
            baseActivity.setLoadingVisible(false);
        }
        super.onPageFinished(webView, str);
    }

    private final void onPageFinished$lambda$1(WebView webView, String str) {
        ((DepartureTimesWebViewActivity) this.target).setLoadingVisible(false);
        super.onPageFinished(webView, str);
    }

    private final void onPageFinished$lambda$2(WebView webView, String str) {
        FAQActivity fAQActivity = (FAQActivity) this.target;
        // FAQ content is shown here and hidden in the error handler, so whichever of the two
        // callbacks runs last decides visibility.
        fAQActivity.setContentVisible(true);
        fAQActivity.setLoadingVisible(false);
        super.onPageFinished(webView, str);
    }

    private final void onPageStarted$lambda$0(WebView webView, String str, Bitmap bitmap) {
        // Unlike the two activity screens, the fragment reaches the indicator through its host
        // activity, which is cast to BaseActivity and skipped when null.
        BaseActivity baseActivity = (BaseActivity) ((ReceiptFragment) this.target).getActivity();
        if (baseActivity != null) {
            baseActivity.setLoadingVisible(true);
        }
        super.onPageStarted(webView, str, bitmap);
    }

    private final void onPageStarted$lambda$1(WebView webView, String str, Bitmap bitmap) {
        ((DepartureTimesWebViewActivity) this.target).setLoadingVisible(true);
        super.onPageStarted(webView, str, bitmap);
    }

    private final void onPageStarted$lambda$2(WebView webView, String str, Bitmap bitmap) {
        ((FAQActivity) this.target).setLoadingVisible(true);
        super.onPageStarted(webView, str, bitmap);
    }

    /**
     * Error path for ReceiptFragment: passes false to showErrorState and always stops the loading
     * indicator.
     */
    private final void onReceivedError$lambda$0(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        ReceiptFragment webPageFragment = (ReceiptFragment) this.target;
        webPageFragment.showErrorState(false);
        BaseActivity baseActivity = (BaseActivity) webPageFragment.getActivity();
        if (baseActivity != null) {
            baseActivity.setLoadingVisible(false);
        }
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    private final void onReceivedError$lambda$1(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        ((DepartureTimesWebViewActivity) this.target).setLoadingVisible(false);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    private final void onReceivedError$lambda$2(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        FAQActivity fAQActivity = (FAQActivity) this.target;
        fAQActivity.setContentVisible(false);
        fAQActivity.setLoadingVisible(false);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    /**
     * Serves kind 0 and the default. Each request is loaded into the same WebView, and returning
     * true tells the WebView not to load it on its own.
     */
    private final boolean shouldOverrideUrlLoading$lambda$0(WebView webView, WebResourceRequest webResourceRequest) {
        // With a null request, String.valueOf yields the text "null", and that text is then passed
        // to loadUrl.
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        // A null view skips loading but still returns true, so the navigation is dropped.
        if (webView != null) {
            webView.loadUrl(url);
        }
        return true;
    }

    private final boolean shouldOverrideUrlLoading$lambda$1(WebView webView, WebResourceRequest webResourceRequest) {
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        // The prefix test is case-sensitive (ignoreCase false), so a link starting with "MAILTO:"
        // is loaded in the WebView instead of opening feedback.
        if (StringsKt.startsWith(url, "mailto:", false)) {
            FAQActivity fAQActivity = (FAQActivity) this.target;
            // The mailto address is not passed on; FeedbackActivity receives only the tab-type
            // extra with value 1.
            Intent intent = new Intent(fAQActivity.getApplicationContext(), (Class<?>) FeedbackActivity.class);
            intent.putExtra("com.evsaro.baseapp.ui.common.faq_intent_tab_type", 1);
            ActivityNavigator.start(fAQActivity, intent);
        } else if (webView != null) {
            webView.loadUrl(url);
        }
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        int i = this.kind;
        Object obj = this.target;
        // Handler suffixes differ from kind numbers: kind 0 runs $lambda$1, kind 1 runs $lambda$2
        // and the default runs $lambda$0.
        switch (i) {
            case 0:
                onPageFinished$lambda$1(webView, str);
                return;
            case 1:
                onPageFinished$lambda$2(webView, str);
                return;
            default:
                onPageFinished$lambda$0(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        int i = this.kind;
        Object obj = this.target;
        // Same kind-to-handler mapping as onPageFinished.
        switch (i) {
            case 0:
                onPageStarted$lambda$1(webView, str, bitmap);
                return;
            case 1:
                onPageStarted$lambda$2(webView, str, bitmap);
                return;
            default:
                onPageStarted$lambda$0(webView, str, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Only this callback checks its arguments: a null view, request or error throws
                // before any screen state changes.
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Intrinsics.checkNotNullParameter(webResourceError, "error");
                onReceivedError$lambda$1(webView, webResourceRequest, webResourceError);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Intrinsics.checkNotNullParameter(webResourceError, "error");
                onReceivedError$lambda$2(webView, webResourceRequest, webResourceError);
                return;
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Intrinsics.checkNotNullParameter(webResourceError, "error");
                onReceivedError$lambda$0(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 and the default share the plain reload handler; only kind 1 treats mailto
                // links specially.
                return shouldOverrideUrlLoading$lambda$0(webView, webResourceRequest);
            case 1:
                return shouldOverrideUrlLoading$lambda$1(webView, webResourceRequest);
            default:
                return shouldOverrideUrlLoading$lambda$0(webView, webResourceRequest);
        }
    }
}
