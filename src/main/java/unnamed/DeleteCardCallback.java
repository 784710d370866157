/*
 * Bridges a card-deletion listener to a coroutine continuation, resuming it with a CardResult from
 * whichever callback fires. Internal and service errors are turned into a CardError through the
 * static ErrorMapper.map. A result with a reference number becomes a CardSuccess, and a null
 * result becomes a CardFailure.
 */
package unnamed;

import pelriren.masterpass.interfaces.DeleteCardListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.DeleteCardResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteCardCallback implements DeleteCardListener {
    public final Continuation continuation;
    public final ErrorMapper owner;

    public DeleteCardCallback(Continuation continuationHolder, ErrorMapper errorMapper) {
        this.continuation = continuationHolder;
        this.owner = errorMapper;
    }

    @Override
    public final void onInternalError(pelriren.masterpass.response.InternalError internalError) {
        // A null error object or a null code both become an empty string, so ErrorMapper.map never
        // receives null. Internal errors carry no description, so the description is always empty.
        String errorCode;
        if (internalError != null) {
            errorCode = internalError.getErrorCode();
        } else {
            errorCode = null;
        }
        if (errorCode == null) {
            errorCode = "";
        }
        // Dereferencing owner makes a null owner fail here, even though the mapping itself is
        // static.
        this.owner.getClass();
        this.continuation.resumeWith(new CardResult.CardError(ErrorMapper.map(errorCode, "")));
    }

    @Override
    public final void onServiceError(ServiceError serviceError) {
        String responseCode;
        if (serviceError != null) {
            responseCode = serviceError.getResponseCode();
        } else {
            responseCode = null;
        }
        if (responseCode == null) {
            responseCode = "";
        }
        // The description is defaulted to an empty string in the same way as the code.
        String responseDesc = serviceError != null ? serviceError.getResponseDesc() : null;
        if (responseDesc == null) {
            responseDesc = "";
        }
        this.owner.getClass();
        this.continuation.resumeWith(new CardResult.CardError(ErrorMapper.map(responseCode, responseDesc)));
    }

    @Override
    public final void onSuccess(DeleteCardResult deleteCardResult) {
        Continuation continuation = this.continuation;
        // A null result is reported as a failed deletion, never as a success.
        if (deleteCardResult != null) {
            String refNo = deleteCardResult.getRefNo();
            // A null reference number throws NullPointerException here instead of producing a
            // success with no reference.
            Intrinsics.checkNotNullExpressionValue(refNo, "getRefNo(...)");
            DeleteCardData deleteCardData = new DeleteCardData(refNo);
            continuation.resumeWith(new CardResult.CardSuccess(deleteCardData));
        } else {
            continuation.resumeWith(new CardResult.CardFailure(PaymentMessages.DeleteCardFailed.INSTANCE));
        }
    }
}
