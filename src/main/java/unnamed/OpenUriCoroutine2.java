/*
 * Coroutine body that hands a payment URI to PaymentDirectActivity.handlePaymentResult. create
 * copies the captured URI and activity into a fresh instance for each continuation. invoke builds
 * that instance and runs it straight through, since the body never suspends.
 */
package unnamed;

import android.net.Uri;

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OpenUriCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentDirectActivity activity;
    public final Uri uri;

    public OpenUriCoroutine2(Uri uri2, PaymentDirectActivity paymentDirectActivity, Continuation continuation) {
        super(2, continuation);
        this.uri = uri2;
        this.activity = paymentDirectActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenUriCoroutine2(this.uri, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        OpenUriCoroutine2 openUrl = (OpenUriCoroutine2) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        openUrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        // A null URI skips handling; the coroutine still completes with Unit.
        if (this.uri != null) {
            PaymentDirectActivity.handlePaymentResult(this.activity, this.uri);
        }
        return Unit.INSTANCE;
    }
}
