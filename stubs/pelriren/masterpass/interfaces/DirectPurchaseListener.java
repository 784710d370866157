/*
 * Stand-in for the Masterpass SDK's DirectPurchaseListener: how the client reports the outcome of a
 * direct purchase with a saved card. Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.DirectPurchaseResult;

public interface DirectPurchaseListener {
    void onSuccess(DirectPurchaseResult result);

    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
