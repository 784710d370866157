/*
 * Stand-in for the Masterpass SDK's listener of MasterPassManager.resendOtp: how the client reports
 * whether a new OTP was sent. Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

public interface ResendOtpListener {
    void onSuccess(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
