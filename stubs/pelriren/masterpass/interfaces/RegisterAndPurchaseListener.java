/*
 * Stand-in for the Masterpass SDK's RegisterAndPurchaseListener: how the client reports the outcome
 * of paying with a new card that is saved to the Masterpass account (MasterPassManager.registerAndPurchase).
 * Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.RegisterAndPurchaseResult;

public interface RegisterAndPurchaseListener {
    void onSuccess(RegisterAndPurchaseResult result);

    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
