/*
 * Coroutine body that attaches a WebViewLoadCallback for the host fragment to the
 * MasterPassWebView held in the fragment's binding. create copies the host into a new instance,
 * invoke builds that instance and runs it at once, and invokeSuspend completes without suspending.
 */
package unnamed;

import pelriren.masterpass.attributes.MasterPassWebView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WebViewPageLoadCoroutine extends a14 implements Function2 {
    public final PaymentWebViewFragment host;

    public WebViewPageLoadCoroutine(PaymentWebViewFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebViewPageLoadCoroutine(host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it directly and returns Unit.
        WebViewPageLoadCoroutine coroutine = (WebViewPageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        xa4 unit = xa4.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        de0 suspended = de0.COROUTINE_SUSPENDED;
        CommonUtils3.throwIfFailed(obj);
        PaymentWebViewFragment fragment = this.host;
        qr holder = fragment.binding;
        // The binding goes to wf4.b0 before its d field is cast; a d of any type other than
        // MasterPassWebView would throw ClassCastException.
        wf4.b0(holder);
        ((MasterPassWebView) holder.d).setPageLoadCallback(new WebViewLoadCallback(fragment));
        return xa4.a;
    }
}
