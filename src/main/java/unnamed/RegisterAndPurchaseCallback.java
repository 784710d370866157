/*
 * Bridges the register-and-purchase listener to a suspended coroutine. Each callback turns the
 * reported outcome into a result object and resumes the stored continuation with it. Failures
 * arrive as PurchaseFailure, verification requests as VerifyUserResult and success as
 * SuccessResult3. All of them are passed to resumeWith as ordinary values rather than exceptions,
 * so the suspended caller must check the result type. A continuation may be resumed only once, so
 * only one callback should fire per request.
 */
package unnamed;

import pelriren.masterpass.interfaces.RegisterAndPurchaseListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.RegisterAndPurchaseResult;

public final class RegisterAndPurchaseCallback implements RegisterAndPurchaseListener {

    public RegisterAndPurchaseCallback(kotlinx.coroutines.CancellableContinuation continuationWrapper2, ErrorMapper errorMapper) {
        this.continuation = continuationWrapper2;
        this.repository = errorMapper;
    }

    public final kotlin.coroutines.Continuation continuation;
    public final ErrorMapper repository;
    @Override // pelriren.masterpass.interfaces.RegisterAndPurchaseListener
    public final void onInternalError(pelriren.masterpass.response.InternalError internalError) {
        String internalErrorCode;
        String internalErrorMessage;
        kotlin.coroutines.Continuation ContinuationWrapper = continuation;

        if (internalError != null) {
            internalErrorCode = internalError.getErrorCode();
        } else {
            internalErrorCode = null;
        }
        // getClass() on repository throws NullPointerException if it is null, before the static
        // toErrorInfo call.
        repository.getClass();
        // Internal errors are mapped by code alone with an empty description; a null error or null
        // code maps as "".
        ErrorInfo errorInfo = ErrorMapper.toErrorInfo(internalErrorCode == null ? "" : internalErrorCode, "");
        String internalErrorCode2 = "";
        // The raw code and description are also passed on as they are, each defaulting to "". A
        // null internalError therefore yields PurchaseFailure with the info mapped from "" plus ""
        // and "".
        String internalErrorCodeF = internalError != null ? internalError.getErrorCode() : null;
        if (internalErrorCodeF != null) {
            internalErrorCode2 = internalErrorCodeF;
        }
        if (internalError != null) {
            internalErrorMessage = internalError.getErrorDesc();
        } else {
            internalErrorMessage = null;
        }
        String internalErrorMessage2 = "";
        if (internalErrorMessage != null) {
            internalErrorMessage2 = internalErrorMessage;
        }

        ContinuationWrapper.resumeWith(new PurchaseFailure(errorInfo, internalErrorCode2, internalErrorMessage2));
    }

    @Override // pelriren.masterpass.interfaces.RegisterAndPurchaseListener
    public final void onServiceError(ServiceError serviceError) {
        String serviceError$responseCode;
        String serviceErrorMessage;
        String serviceError$responseDesc;
        kotlin.coroutines.Continuation ContinuationWrapper = continuation;

        if (serviceError != null) {
            serviceError$responseCode = serviceError.getResponseCode();
        } else {
            serviceError$responseCode = null;
        }

        if (serviceError$responseCode == null) {
            serviceError$responseCode = "";
        }
        if (serviceError != null) {
            serviceError$responseDesc = serviceError.getResponseDesc();
        } else {
            serviceError$responseDesc = null;
        }
        if (serviceError$responseDesc == null) {
            serviceError$responseDesc = "";
        }

        repository.getClass();
        // Unlike internal errors, service errors pass both the response code and its description
        // to the mapper.
        ErrorInfo errorInfo = ErrorMapper.toErrorInfo(serviceError$responseCode, serviceError$responseDesc);
        String internalErrorCode2 = "";
        String internalErrorCodeF = serviceError != null ? serviceError.getResponseCode() : null;
        if (internalErrorCodeF != null) {
            internalErrorCode2 = internalErrorCodeF;
        }
        if (serviceError != null) {
            serviceErrorMessage = serviceError.getResponseDesc();
        } else {
            serviceErrorMessage = null;
        }
        String serviceErrorMessage2 = "";
        if (serviceErrorMessage != null) {
            serviceErrorMessage2 = serviceErrorMessage;
        }

        ContinuationWrapper.resumeWith(new PurchaseFailure(errorInfo, internalErrorCode2, serviceErrorMessage2));
    }

    @Override // pelriren.masterpass.interfaces.RegisterAndPurchaseListener
    public final void onSuccess(RegisterAndPurchaseResult registerAndPurchaseResult) {
        // A null result throws here, before the continuation is resumed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerAndPurchaseResult, "result");
        kotlin.coroutines.Continuation ContinuationWrapper = continuation;

        String successResult$response = registerAndPurchaseResult.getToken();
        if (successResult$response == null) {
            successResult$response = "";
        }
        String successResultToken = registerAndPurchaseResult.getToken();
        // This check throws NullPointerException for a null token, so only a non-null token
        // reaches SuccessResult3, where it fills both fields.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(successResultToken, "getToken(...)");
        SuccessResult3 successResult = new SuccessResult3(successResult$response, successResultToken);

        ContinuationWrapper.resumeWith(successResult);
    }

    @Override // pelriren.masterpass.interfaces.RegisterAndPurchaseListener
    public final void onVerifyUser(ServiceResult serviceResult) {
        String successResult$response;
        kotlin.coroutines.Continuation ContinuationWrapper = continuation;
        if (serviceResult != null) {
            successResult$response = serviceResult.getResponseCode();
        } else {
            successResult$response = null;
        }
        if (successResult$response == null) {
            successResult$response = "";
        }
        repository.getClass();
        // Only the response code is mapped, with an empty description; a null serviceResult or
        // null code maps as "". The result carries just the mapped info.
        ErrorInfo errorInfo = ErrorMapper.toErrorInfo(successResult$response, "");
        VerifyUserResult verifyUserResult = new VerifyUserResult(errorInfo);

        ContinuationWrapper.resumeWith(verifyUserResult);
    }
}
