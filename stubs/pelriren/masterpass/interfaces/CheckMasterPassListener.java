/*
 * Stand-in for the Masterpass SDK's listener of MasterPassManager.checkMasterPass: how the client
 * reports the state of the user's Masterpass account. Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

public interface CheckMasterPassListener {
    void onSuccess(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
