/*
 * Stand-in for the Masterpass SDK's listener of the digital loan bank list (DigitalLoanListTask).
 * Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.DigitalLoanListResult;

public interface DigitalLoanListListener {
    void onSuccess(DigitalLoanListResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
