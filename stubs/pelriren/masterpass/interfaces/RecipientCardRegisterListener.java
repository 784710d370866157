/*
 * Stand-in for the Masterpass SDK's listener of a recipient card registration
 * (RecipientCardRegisterTask): how the client reports the registered card, a service fault or an
 * internal error. Exactly one method is called per request.
 */
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.RecipientCardRegisterResult;

public interface RecipientCardRegisterListener {
    void onSuccess(RecipientCardRegisterResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
