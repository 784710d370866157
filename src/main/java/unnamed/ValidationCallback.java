/*
 * Adapts ValidateTransaction3DListener callbacks to a suspended coroutine: each of the four
 * callbacks resumes the stored continuation with its own result type. The error callbacks turn a
 * null object or null field into an empty string, pass codes through ErrorMapper.map, and wrap the
 * mapped value with the raw code and description in a FailureResult. onSuccess produces a
 * ValidationSuccess from the token. onVerifyUser produces a UserVerifyResult holding the mapped
 * response code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import pelriren.masterpass.interfaces.ValidateTransaction3DListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransaction3DResult;

public final class ValidationCallback implements ValidateTransaction3DListener {

    /**
     * The continuation awaiting the validation outcome; every callback ends by resuming it.
     */
    public final CancellableContinuation<? super ValidationResult> continuation;
    public final ErrorMapper errorMapper;

    public ValidationCallback(CancellableContinuation<? super ValidationResult> continuationWrapper2, ErrorMapper errorMapper) {
        this.continuation = continuationWrapper2;
        this.errorMapper = errorMapper;
    }

    @Override
    public final void onInternalError(pelriren.masterpass.response.InternalError internalError) {
        String string;
        if (internalError != null) {
            string = internalError.getErrorCode();
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }
        this.errorMapper.getClass();
        // Only the error code reaches the mapper, with an empty description; a null internalError
        // is mapped as ("", "").
        Object mappedError = ErrorMapper.map(string, "");
        String errorCode;
        if (internalError != null) {
            errorCode = internalError.getErrorCode();
        } else {
            errorCode = null;
        }
        if (errorCode == null) {
            errorCode = "";
        }
        // The description from getErrorDesc is carried in the FailureResult but takes no part in
        // the mapping.
        if (internalError != null) {
            string = internalError.getErrorDesc();
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }
        this.continuation.resumeWith(new FailureResult(mappedError, errorCode, string));
    }

    @Override
    public final void onServiceError(ServiceError serviceError) {
        String string;
        String string2;
        if (serviceError != null) {
            string = serviceError.getResponseCode();
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }
        if (serviceError != null) {
            string2 = serviceError.getResponseDesc();
        } else {
            string2 = null;
        }
        if (string2 == null) {
            string2 = "";
        }
        this.errorMapper.getClass();
        // Unlike onInternalError, both the response code and the description feed the mapper here.
        Object mappedError = ErrorMapper.map(string, string2);
        // Code and description are read again under the same null-to-empty rule, so the
        // FailureResult carries the very strings that were mapped.
        if (serviceError != null) {
            string = serviceError.getResponseCode();
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }
        if (serviceError != null) {
            string2 = serviceError.getResponseDesc();
        } else {
            string2 = null;
        }
        if (string2 == null) {
            string2 = "";
        }
        this.continuation.resumeWith(new FailureResult(mappedError, string, string2));
    }

    @Override
    public final void onSuccess(ValidateTransaction3DResult validateTransaction3DResult) {
        // A null result fails this check before any field is read.
        Intrinsics.checkNotNullParameter(validateTransaction3DResult, "result");
        String token = validateTransaction3DResult.getToken();
        if (token == null) {
            token = "";
        }
        // The first argument has an empty-string fallback, but checkNotNullExpressionValue throws
        // on a null token, so a ValidationSuccess is only ever built with two equal non-null
        // tokens.
        String token2 = validateTransaction3DResult.getToken();
        Intrinsics.checkNotNullExpressionValue(token2, "getToken(...)");
        this.continuation.resumeWith(new ValidationSuccess(token, token2));
    }

    @Override
    public final void onVerifyUser(ServiceResult serviceResult) {
        String responseCode;
        if (serviceResult != null) {
            responseCode = serviceResult.getResponseCode();
        } else {
            responseCode = null;
        }
        String str = responseCode;
        if (responseCode == null) {
            str = "";
        }
        this.errorMapper.getClass();
        // Only the response code reaches the mapper; the outcome is a user-verification result
        // rather than a FailureResult.
        this.continuation.resumeWith(new UserVerifyResult(ErrorMapper.map(str, "")));
    }
}
