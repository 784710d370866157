/*
 * Turns the callback-based direct purchase listener into a coroutine result. Each of the four
 * callbacks builds a result object from its payload and resumes the stored continuation with it.
 * Failures are mapped through ErrorMapper.mapError into an ErrorInfo, and null codes or
 * descriptions become empty strings first. Only one callback should fire per continuation, because
 * a Kotlin continuation may be resumed only once.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import pelriren.masterpass.interfaces.DirectPurchaseListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.DirectPurchaseResult;

public final class DirectPurchaseContinuationListener implements DirectPurchaseListener {
    public final Continuation continuation;
    public final ErrorMapper errorMapper;

    public DirectPurchaseContinuationListener(Continuation continuation, ErrorMapper errorMapper) {
        this.continuation = continuation;
        this.errorMapper = errorMapper;
    }

    @Override // pelriren.masterpass.interfaces.DirectPurchaseListener
    public void onInternalError(pelriren.masterpass.response.InternalError internalError) {
        Intrinsics.checkNotNullParameter(internalError, "internalError");
        String errorCode = internalError.getErrorCode();
        // A null code becomes an empty string, and only the code is mapped, with an empty
        // description.
        String str = errorCode == null ? "" : errorCode;
        ErrorInfo error = ErrorMapper.mapError(str, "");
        String errorCode2 = internalError.getErrorCode();
        String str2 = errorCode2 == null ? "" : errorCode2;
        String errorDesc = internalError.getErrorDesc();
        String str3 = errorDesc == null ? "" : errorDesc;
        // The failure keeps the raw code and description next to the mapped error.
        this.continuation.resumeWith(new PurchaseFailure(error, str2, str3));
    }

    @Override // pelriren.masterpass.interfaces.DirectPurchaseListener
    public void onServiceError(ServiceError serviceError) {
        // Unlike the internal-error path, serviceError itself may be null; in that case both the
        // code and the description become empty strings.
        String id = serviceError != null ? serviceError.getResponseCode() : null;
        if (id == null) {
            id = "";
        }
        String reason = serviceError != null ? serviceError.getResponseDesc() : null;
        if (reason == null) {
            reason = "";
        }
        // The description is also passed to the mapper here.
        ErrorInfo error = ErrorMapper.mapError(id, reason);
        String str = serviceError != null ? serviceError.getResponseCode() : null;
        if (str == null) {
            str = "";
        }
        String str2 = serviceError != null ? serviceError.getResponseDesc() : null;
        if (str2 == null) {
            str2 = "";
        }
        this.continuation.resumeWith(new PurchaseFailure(error, str, str2));
    }

    @Override // pelriren.masterpass.interfaces.DirectPurchaseListener
    public void onSuccess(DirectPurchaseResult directPurchaseResult) {
        Intrinsics.checkNotNullParameter(directPurchaseResult, "directPurchaseResult");
        String token = directPurchaseResult.getToken();
        // A null token becomes empty in the first field.
        String str = token == null ? "" : token;
        String token2 = directPurchaseResult.getToken();
        // The second copy is checked, and a NullPointerException is thrown if getToken returns
        // null.
        Intrinsics.checkNotNullExpressionValue(token2, "getToken(...)");
        this.continuation.resumeWith(new SuccessResult3(str, token2));
    }

    @Override // pelriren.masterpass.interfaces.DirectPurchaseListener
    public void onVerifyUser(ServiceResult serviceResult) {
        Intrinsics.checkNotNullParameter(serviceResult, "serviceResult");
        String responseCode = serviceResult.getResponseCode();
        String str = responseCode == null ? "" : responseCode;
        // The result carries only the error mapped from the response code, with an empty
        // description.
        this.continuation.resumeWith(new VerifyUserResult(ErrorMapper.mapError(str, "")));
    }
}
