/*
 * Bridges a listener-style purchase API to a Kotlin coroutine: each of the four callbacks builds
 * one result object and passes it to continuation.resumeWith. The error callbacks turn a null
 * object or null field into an empty string and map the code through ErrorMapper to an ErrorInfo.
 * They wrap that ErrorInfo with the raw code and description in a PurchaseFailure. A verify
 * request yields a VerifyUserResult, and success yields a SuccessResult3.
 */
package unnamed;

import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.PurchaseResult;

public final class PurchaseCallback implements PurchaseListener {
    public final kotlin.coroutines.Continuation continuation;
    public final ErrorMapper service;

    public PurchaseCallback(kotlin.coroutines.Continuation continuationWrapper2, ErrorMapper mifareMasterPassService) {
        this.continuation = continuationWrapper2;
        this.service = mifareMasterPassService;
    }

    @Override
    public final void onInternalError(pelriren.masterpass.response.InternalError internalError) {
        String errCode = internalError != null ? internalError.getErrorCode() : null;
        if (errCode == null) {
            errCode = "";
        }
        service.getClass();
        // Internal errors are mapped from the code alone with an empty description, so two
        // internal errors that share a code map to the same ErrorInfo whatever their descriptions.
        ErrorInfo errorInfo = ErrorMapper.map(errCode, "");
        String errCode2 = internalError != null ? internalError.getErrorCode() : null;
        if (errCode2 == null) {
            errCode2 = "";
        }

        String errDesc = internalError != null ? internalError.getErrorDesc() : null;
        if (errDesc == null) {
            errDesc = "";
        }
        PurchaseFailure purchaseFailure = new PurchaseFailure(errorInfo, errCode2, errDesc);
        this.continuation.resumeWith(purchaseFailure);
    }

    @Override
    public final void onServiceError(ServiceError responseCode) {
        String responseCode1 = responseCode != null ? responseCode.getResponseCode() : null;
        if (responseCode1 == null) {
            responseCode1 = "";
        }

        String responseDesc = responseCode != null ? responseCode.getResponseDesc() : null;
        String errDesc = responseDesc == null ? "" : responseDesc;

        service.getClass();
        // Unlike internal errors, service errors also pass their description to the mapper.
        ErrorInfo errorInfo = ErrorMapper.map(responseCode1, errDesc);

        String errCode2 = responseCode != null ? responseCode.getResponseCode() : null;
        if (errCode2 == null) {
            errCode2 = "";
        }

        String errDesc2 = responseCode != null ? responseCode.getResponseDesc() : null;
        if (errDesc2 == null) {
            errDesc2 = "";
        }

        PurchaseFailure purchaseFailure = new PurchaseFailure(errorInfo, errCode2, errDesc2);
        this.continuation.resumeWith(purchaseFailure);
    }

    @Override
    public final void onSuccess(PurchaseResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

        String token = result.getToken();
        // The first argument turns a null token into an empty string, while the second passes
        // getToken unchanged and so may be null.
        SuccessResult3 successResult2 = new SuccessResult3(token == null ? "" : token,
                result.getToken());
        this.continuation.resumeWith(successResult2);
    }

    @Override
    public final void onVerifyUser(ServiceResult serviceResult) {
        String responseCode = serviceResult != null ? serviceResult.getResponseCode() : null;
        String errCode = responseCode == null ? "" : responseCode;
        service.getClass();
        // Only the response code is mapped, so the result carries no raw code or description.
        ErrorInfo errorInfo = ErrorMapper.map(errCode, "");

        VerifyUserResult verifyUserResult = new VerifyUserResult(errorInfo);
        this.continuation.resumeWith(verifyUserResult);
    }
}
