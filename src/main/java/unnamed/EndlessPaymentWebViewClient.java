/*
 * Intercepts navigation in the payment WebView and compares each requested address, after
 * normalizing it, with the callback and return addresses from the payment data. A callback match
 * blanks the page and starts a coroutine in the activity's lifecycle scope to handle the callback.
 * A return match blanks the page and passes the address to the activity's result handler. Other
 * http or https addresses are opened through an external intent, and all other schemes are
 * blocked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity;
import com.evsaro.logger.Logger;

public final class EndlessPaymentWebViewClient extends WebViewClient {
    public final RecurringPaymentCreateData urlProvider;
    public final EndlessCardPaymentActivity activity;

    public EndlessPaymentWebViewClient(RecurringPaymentCreateData urlProvider, EndlessCardPaymentActivity activity) {
        this.urlProvider = urlProvider;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri requestUrl = request == null?null:request.getUrl();
        Logger.INSTANCE.logInfo(this,"EndlessCardPaymentActivity","shouldOverrideUrlLoading requestUrl: "+requestUrl);
        final String urlString = StringUtils3.normalizeUrl(String.valueOf(requestUrl));
        if(Intrinsics.areEqual(urlString, urlProvider.getCallbackUrl())) {
            if (view != null) {
                view.loadUrl("about:blank");
            }
            // The task runs in the activity's lifecycle scope, so it is cancelled together with
            // that scope.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, 0, new PaymentCallbackTask(requestUrl, this.activity, null), 3);
        } else if (Intrinsics.areEqual(urlString, urlProvider.getReturnUrl())) {
            if (view != null) {
                view.loadUrl("about:blank");
            }
            // handlePaymentResult is only called with a non-null address.
            if(requestUrl != null) {
                EndlessCardPaymentActivity.handlePaymentResult(this.activity, requestUrl);
            };
        } else {
            // Any other web address is opened outside the payment page
            String scheme = requestUrl == null ? null : requestUrl.getScheme();
            // Consumes the request for any scheme other than http and https; a null request also
            // ends here, before request is dereferenced below.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return true;
            }
            // The builder's intent gets the requested address as its data and is started with the
            // builder's start bundle.
            CaptureBinding captureBinding = new CaptureBindingBuilder().build();
            ((Intent) captureBinding.intent).setData(request.getUrl());
            Intent intent = (Intent) captureBinding.intent;
            Bundle bundle = (Bundle) captureBinding.startBundle;
            ContextCompat.startActivity(this.activity, intent, bundle);
            // Returning true stops the WebView from loading the address itself.
            return true;
        }
        // Both matched cases return false, which leaves the original request to the WebView after
        // the blank page load has been issued.
        return false;
    }
}
