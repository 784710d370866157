/*
 * Stand-in for the Masterpass SDK's ValidateTransactionListener: how the client reports the outcome of
 * an OTP validation (MasterPassManager.validateTransaction). Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransactionResult;

public interface ValidateTransactionListener {
    void onSuccess(ValidateTransactionResult result);

    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
