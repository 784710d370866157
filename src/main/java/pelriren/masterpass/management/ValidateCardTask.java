/*
 * Validates a single card number field, encrypts it, and sends it with the stored token and
 * request id as a validate-transaction request. The parsed reply goes to a
 * ValidateTransactionListener. As a Runnable, all work happens in run and results come back only
 * through callbacks. It reads the service response held statically by MasterPassManager and may
 * replace it or update its token, so it shares that state with the other tasks.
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

public final class ValidateCardTask implements Runnable {

	final MasterPassManager manager;
	final MasterPassEditText cardField;
	final ValidateTransactionListener listener;
	final String requestId;

	public ValidateCardTask(MasterPassManager masterPassManager, MasterPassEditText cardField,
			ValidateTransactionListener listener, String requestId) {
		this.manager = masterPassManager;
		this.cardField = cardField;
		this.listener = listener;
		this.requestId = requestId;
	}

	@Override
	public final void run() {
		try {
			// A null or empty card field is rejected with E007 before encryption or any request.
			if (cardField != null && !cardField.isEmpty()) {
				// A card number that fails the field's own validate check yields E008, and the
				// method returns without contacting the service.
				if (cardField.validate()) {
					String cardNo = MasterPassManager.getEncryptor(this.manager).getEncData(cardField);
					// The token is taken from the currently stored service response, so an earlier
					// call must have left one there.
					ValidateTransactionRequest validateTransRequest = new ValidateTransactionRequest(cardNo,
							MasterPassManager.getServiceResponse().getToken(), requestId);
					String xmlRequest = MasterPassManager.getServiceClient(this.manager).sendRequest(validateTransRequest, RequestCodes.VALIDATE_TRANSACTION);
					Object object = ValidateTransactionRequest.parseResponse(xmlRequest);
					if (object instanceof ServiceResponse) {
						// A ServiceResponse reply replaces the stored one. The listener gets its
						// reference number, codes, description and card unique id through
						// onVerifyUser.
						MasterPassManager.setServiceResponse((ServiceResponse) object);

						ServiceResult result = new ServiceResult();
						result.setRefNo(MasterPassManager.getServiceResponse().getRefNo());
						result.setResponseCode(MasterPassManager.getServiceResponse().getResponseCode());
						result.setResponseDesc(MasterPassManager.getServiceResponse().getResponseDesc());
						result.setCardUniqueId(MasterPassManager.getServiceResponse().getCardUniqueId());
						listener.onVerifyUser(result);
						// eger 3d veya musteri dogrulama geldiyse
					} else if (object instanceof ValidateTransactionResult) {
						// On success, the stored response keeps its other values but takes the
						// token returned here, so the next request sends the new token.
						MasterPassManager.getServiceResponse().setToken(( (ValidateTransactionResult) object ).getToken());
						listener.onSuccess((ValidateTransactionResult) object);
					} else if (object instanceof ServiceError) {
						listener.onServiceError((ServiceError) object);
					} else if (object instanceof InternalError) {
						listener.onInternalError((InternalError) object);
					}
				} else {
					InternalError internalError = new InternalError();
					internalError.setErrorCode(InternalErrorCodes.E008.getName());
					internalError.setErrorDesc(InternalErrorCodes.E008.getValue());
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
			// A StatusException is described with the E001 text when HashUtils.applyErrorCode
			// returns true, and otherwise with its own message, with the code left to that call.
			// Other exceptions get the E000 code and text here.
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
