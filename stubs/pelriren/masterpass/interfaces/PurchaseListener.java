/*
 * Stand-in for the Masterpass SDK's PurchaseListener: how the client reports the outcome of a
 * purchase (PurchaseTask). Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.PurchaseResult;

public interface PurchaseListener {
    void onSuccess(PurchaseResult result);

    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
