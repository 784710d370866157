/*
 * Checks that a card number field matches its confirmation field, then sends the encrypted number,
 * the stored token and the request id as a validate-transaction request. The parsed reply goes to
 * a ValidateTransactionListener. As a Runnable, all work happens in run and results come back only
 * through listener callbacks. The service response held statically by MasterPassManager is both
 * read for its token and possibly replaced, so this task shares that state with the other tasks in
 * the package.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransactionResult;
import pelriren.masterpass.util.InternalErrorCodes;

import unnamed.ValidateTransactionRequest;
import unnamed.HashUtils;

public final class MatchCardTask implements Runnable {

	final MasterPassManager manager;
	final MasterPassEditText cardField;
	final MasterPassEditText confirmField;
	final ValidateTransactionListener listener;
	final String requestId;

	public MatchCardTask(MasterPassManager masterPassManager, MasterPassEditText cardField,
			MasterPassEditText confirmField, ValidateTransactionListener listener, String requestId) {
		this.manager = masterPassManager;
		this.cardField = cardField;
		this.confirmField = confirmField;
		this.listener = listener;
		this.requestId = requestId;
	}

	@Override
	public final void run() {
		try {
			// An absent or empty card field is rejected with E007 before any encryption or network
			// call.
			if (cardField != null && !cardField.isEmpty()) {
				// check compares the card field against confirmField. A mismatch yields E021, and
				// the method returns without contacting the service.
				if (cardField.check(confirmField)) {
					String cardNo = MasterPassManager.getEncryptor(this.manager).getEncData(cardField);
					// The token comes from whatever service response MasterPassManager currently
					// holds, so the request depends on state left there by an earlier call.
					ValidateTransactionRequest validateTransRequest = new ValidateTransactionRequest(cardNo,
							MasterPassManager.getServiceResponse().getToken(), requestId);
					String xmlRequest = MasterPassManager.getServiceClient(this.manager).sendRequest(validateTransRequest, RequestCodes.VALIDATE_TRANSACTION);
					Object object = ValidateTransactionRequest.parseResponse(xmlRequest);
					// A ServiceResponse reply replaces the stored one, so later requests send its
					// token. The listener receives a ServiceResult copy of its reference number,
					// response code, description and card unique id through onVerifyUser.
					if (object instanceof ServiceResponse) {
						MasterPassManager.setServiceResponse((ServiceResponse) object);

						ServiceResult result = new ServiceResult();
						result.setRefNo(MasterPassManager.getServiceResponse().getRefNo());
						result.setResponseCode(MasterPassManager.getServiceResponse().getResponseCode());
						result.setResponseDesc(MasterPassManager.getServiceResponse().getResponseDesc());
						result.setCardUniqueId(MasterPassManager.getServiceResponse().getCardUniqueId());
						listener.onVerifyUser(result);
						// eger 3d veya musteri dogrulama geldiyse
					} else if (object instanceof ValidateTransactionResult) {
						listener.onSuccess((ValidateTransactionResult) object);
					} else if (object instanceof ServiceError) {
						listener.onServiceError((ServiceError) object);
					} else if (object instanceof InternalError) {
						listener.onInternalError((InternalError) object);
					}
				} else {
					InternalError internalError = new InternalError();
					internalError.setErrorCode(InternalErrorCodes.E021.getName());
					internalError.setErrorDesc(InternalErrorCodes.E021.getValue());
					listener.onInternalError(internalError);
					return;
				}

			} else {
				InternalError internalError = new InternalError();
				internalError.setErrorCode(InternalErrorCodes.E007.getName());
				internalError.setErrorDesc(InternalErrorCodes.E007.getValue());
				listener.onInternalError(internalError);
			}
		} catch (Exception e) {
			InternalError error = new InternalError();
			String message;
			// For a StatusException, the description is the E001 text when
			// HashUtils.applyErrorCode returns true, and otherwise the exception's own message. On
			// that path the error code is left to applyErrorCode, while any other exception gets
			// the E000 code and text here.
			if (e instanceof app.error.StatusException) {
				if (HashUtils
						.applyErrorCode(InternalErrorCodes.E001, error, ( (app.error.StatusException) e ))) {
					message = InternalErrorCodes.E001.getValue();
				} else {
					message = e.getMessage();
				}
	        }else{
	        	error.setErrorCode(InternalErrorCodes.E000.getName());
				message = InternalErrorCodes.E000.getValue();
	        }
			
			error.setErrorDesc(message);
			listener.onInternalError(error);
			e.printStackTrace();
		}

	}

}
