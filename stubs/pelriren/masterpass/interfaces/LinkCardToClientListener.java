/*
 * Stand-in for the Masterpass SDK's LinkCardToClientListener: how the client reports a request to
 * link a card to the client that did not simply pass. Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

public interface LinkCardToClientListener {
    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
