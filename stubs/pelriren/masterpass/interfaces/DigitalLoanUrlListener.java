/*
 * Stand-in for the Masterpass SDK's listener of the digital loan URL request (DigitalLoanUrlTask):
 * a verification step, a service error or an internal error.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

public interface DigitalLoanUrlListener {
    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
