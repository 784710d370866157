/*
 * Stand-in for the Masterpass SDK's ValidateTransaction3DListener: how the client reports the outcome of
 * a 3-D Secure validation (MasterPassManager.validateTransaction3D). Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransaction3DResult;

public interface ValidateTransaction3DListener {
    void onSuccess(ValidateTransaction3DResult result);

    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
