/*
 * Bridges the Masterpass account check's three callbacks to one suspended coroutine. A success
 * resumes it with the service's result as is. A service or internal error is turned by
 * ErrorMapper.map into a value, and that value resumes it instead.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

/**
 * The Masterpass account check's listener (MasterPassAccountChecker.checkAccount): resumes the
 * check once, with the service's answer, or with the error mapped by ErrorMapper.map.
 */
public final class AccountCheckListener implements CheckMasterPassListener {

    public final CancellableContinuation<Object> continuation;
    public final ErrorMapper errorMapper;

    public AccountCheckListener(CancellableContinuation<Object> continuation, ErrorMapper errorMapper) {
        this.continuation = continuation;
        this.errorMapper = errorMapper;
    }

    @Override
    public void onSuccess(ServiceResult result) {
        // Handing a plain object to resumeWith from Java makes it a successful value, so the
        // suspended caller receives the ServiceResult itself rather than an exception.
        continuation.resumeWith(result);
    }

    @Override
    public void onServiceError(ServiceError error) {
        // A null error or a null field becomes an empty string, so map always gets two non-null
        // strings; for example code "E1" with no description maps as ("E1", "").
        String code = error != null && error.getResponseCode() != null ? error.getResponseCode() : "";
        String description = error != null && error.getResponseDesc() != null ? error.getResponseDesc() : "";
        continuation.resumeWith(ErrorMapper.map(code, description));
    }

    @Override
    public void onInternalError(InternalError error) {
        String code = error != null && error.getErrorCode() != null ? error.getErrorCode() : "";
        // An internal error contributes no description, so map receives an empty one here.
        continuation.resumeWith(ErrorMapper.map(code, ""));
    }
}
