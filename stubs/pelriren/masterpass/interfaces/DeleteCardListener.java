/*
 * Stand-in for the Masterpass SDK's listener of MasterPassManager.deleteCard: how the client reports
 * whether a saved card was deleted. Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.DeleteCardResult;

public interface DeleteCardListener {
    void onSuccess(DeleteCardResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
