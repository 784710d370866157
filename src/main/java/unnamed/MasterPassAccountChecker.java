package unnamed;

import android.content.Context;

import pelriren.masterpass.util.MasterPassInfo;

public final class MasterPassAccountChecker {
    public final ErrorMapper checker;

    public MasterPassAccountChecker(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        this.checker = new ErrorMapper(context);
    }

    /**
     * Suspends until AccountCheckListener resumes the wrapper. The state is set to
     * ACCOUNT_CHECKING before the check starts, so the listener runs with that state already in
     * place.
     */
    public final Object checkAccount(ContinuationBase continuation) {
        ErrorMapper errorMapper = this.checker;
        errorMapper.getClass();
        // getResult returns COROUTINE_SUSPENDED until the listener resumes the wrapper. It returns
        // the value directly if the wrapper was resumed first.
        ContinuationWrapper continuationWrapper = new ContinuationWrapper(1, RuntimeChecks.intercepted(continuation));
        continuationWrapper.initCancellability();
        errorMapper.state = MasterPassState.ACCOUNT_CHECKING;
        errorMapper.checkMasterPass(errorMapper.getToken(), errorMapper.msisdn, new AccountCheckListener(continuationWrapper, errorMapper));
        Object r = continuationWrapper.getResult();
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        return r;
    }

    public final String getMacroMerchantId2() {
        this.checker.getClass();
        String macroMerchantId = MasterPassInfo.getMacroMerchantId();
        // A null merchant id throws here instead of being returned.
        RuntimeChecks.checkExpressionNotNull(macroMerchantId, "getMacroMerchantId(...)");
        return macroMerchantId;
    }
}
