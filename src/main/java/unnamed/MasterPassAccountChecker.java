/*
 * Wraps an ErrorMapper built from a Context and exposes a MasterPass account check as a suspending
 * call, plus the macro merchant id.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

import pelriren.masterpass.util.MasterPassInfo;

public final class MasterPassAccountChecker {
    public final ErrorMapper checker;

    public MasterPassAccountChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.checker = new ErrorMapper(context);
    }

    public final Object checkAccount(Continuation<Object> continuation) {
        ErrorMapper errorMapper = this.checker;
        errorMapper.getClass();
        // The caller's continuation is wrapped so the callback-based check can resume it;
        // initCancellability must run before the result is read.
        CancellableContinuationImpl<Object> continuationWrapper = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        continuationWrapper.initCancellability();
        // The state is set before the check starts, so it already reads ACCOUNT_CHECKING when the
        // listener runs.
        errorMapper.state = MasterPassState.ACCOUNT_CHECKING;
        errorMapper.checkMasterPass(errorMapper.getToken(), errorMapper.msisdn, new AccountCheckListener(continuationWrapper, errorMapper));
        // Returns the value if AccountCheckListener has already resumed; otherwise it returns the
        // suspended marker, and the coroutine waits for the callback.
        Object r = continuationWrapper.getResult();
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        return r;
    }

    public final String getMacroMerchantId2() {
        this.checker.getClass();
        String macroMerchantId = MasterPassInfo.getMacroMerchantId();
        Intrinsics.checkNotNullExpressionValue(macroMerchantId, "getMacroMerchantId(...)");
        return macroMerchantId;
    }
}
