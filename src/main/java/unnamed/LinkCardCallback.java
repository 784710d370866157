/*
 * Adapts the three LinkCardToClientListener callbacks to a single coroutine continuation. Internal
 * errors and service errors are mapped by ErrorMapper.map into an ErrorInfo and resumed as an
 * ErrorResult4. A user-verification result is mapped the same way but resumed as a Verify. Each
 * callback resumes the continuation, so only one of them should fire per instance, since a
 * continuation can be resumed only once.
 */
package unnamed;

import pelriren.masterpass.interfaces.LinkCardToClientListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

import kotlin.coroutines.Continuation;

public final class LinkCardCallback implements LinkCardToClientListener {

    public final ErrorMapper repository;
    public final Continuation continuation;

    @Override
    public final void onInternalError(InternalError internalError) {
        String errorCode = internalError.getErrorCode();
        ErrorInfo errorInfo = ErrorMapper.map(errorCode, "");
        ErrorResult4 errorResult = new ErrorResult4(errorInfo);
        continuation.resumeWith(errorResult);
    }

    public LinkCardCallback(Continuation continuationHolder, ErrorMapper errorRepository) {
        this.continuation = continuationHolder;
        this.repository = errorRepository;
    }

    @Override
    public final void onServiceError(ServiceError serviceError) {
        String responseCode;
        String str = "";
        // A null serviceError, response code or description each falls back to an empty string, so
        // map never receives null from this path.
        if (serviceError != null) {
            responseCode = serviceError.getResponseCode();
        } else {
            responseCode = null;
        }
        if (responseCode == null) {
            responseCode = str;
        }
        if (serviceError != null) {
            str = serviceError.getResponseDesc();
        }
        if (str == null) {
            str = "";
        }
        ErrorInfo errorInfo = ErrorMapper.map(responseCode, str);
        ErrorResult4 errorResult = new ErrorResult4(errorInfo);
        continuation.resumeWith(errorResult);
    }

    @Override
    public final void onVerifyUser(ServiceResult serviceResult) {
        // Only the response code is mapped here, and the description passed to map is always
        // empty.
        String responseCode = serviceResult.getResponseCode();
        ErrorInfo errorInfo = ErrorMapper.map(responseCode, "");
        Verify verify = new Verify(errorInfo);
        continuation.resumeWith(verify);
    }
}
