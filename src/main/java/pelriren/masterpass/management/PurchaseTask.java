/*
 * Sends a purchase for an order. It checks and encrypts an optional CVV, builds a PurchaseRequest
 * from the constructor values plus MasterPassInfo settings, and posts it through the manager's
 * service client. The JSON reply becomes a PurchaseResult, ServiceError or ServiceResponse, and
 * each of these is passed to a PurchaseListener. A ServiceResponse is also stored statically in
 * MasterPassManager, where its token is shared with other tasks. Rejections before sending, and
 * any exception, reach the listener as an InternalError through onInternalError.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.PurchaseResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.PurchaseRequest;
import unnamed.HashUtils;

final class PurchaseTask implements Runnable {

	final MasterPassManager manager;
	final String orderId;
	final PurchaseListener listener;

	final MasterPassEditText cvvField;
	final String merchantRef;
	/**
	 * Sent to the service as text through String.valueOf, so 3 becomes "3".
	 */
	final int installments;
	final String currency;
	final String language;
	/**
	 * Boxed, so it may be null; it is passed to PurchaseRequest unchanged.
	 */
	final Integer bankId;

	final String userId;
	final String deviceId;

	public PurchaseTask(MasterPassManager masterPassManager, String orderId, PurchaseListener listener,
			MasterPassEditText cvvField, String merchantRef, int installments, String currency, String language,
			Integer bankId, String userId, String deviceId) {
		this.manager = masterPassManager;
		this.orderId = orderId;
		this.listener = listener;
		this.cvvField = cvvField;
		this.merchantRef = merchantRef;
		this.installments = installments;
		this.currency = currency;
		this.language = language;
		this.bankId = bankId;
		this.userId = userId;
		this.deviceId = deviceId;
	}

	@Override
	public final void run() {
		try {
			// A null or empty order id skips everything and is reported as E006 in the final else
			// branch.
			if (orderId != null && !orderId.isEmpty()) {
				// Stays empty when no CVV is entered and MasterPassInfo does not require one, so
				// the request then carries an empty CVV.
				String cvv = "";
				if (cvvField != null && !cvvField.isEmpty()) {
					// An entered CVV that fails validate gives E005. A missing CVV gives E004 only
					// when isCvvRequire is true.
					if (cvvField.validate()) {
						cvv = MasterPassManager.getEncryptor(this.manager).getEncData(cvvField);
					} else {
						InternalError internalError = new InternalError();
						internalError.setErrorCode(InternalErrorCodes.E005.getName());
						internalError.setErrorDesc(InternalErrorCodes.E005.getValue());
						listener.onInternalError(internalError);
						return;
					}
				} else {
					if (MasterPassInfo.isCvvRequire()) {
						InternalError internalError = new InternalError();
						internalError.setErrorCode(InternalErrorCodes.E004.getName());
						internalError.setErrorDesc(InternalErrorCodes.E004.getValue());
						listener.onInternalError(internalError);
						return;
					}
				}

				// Form-encodes the order id as UTF-8. For example, "A 1/2" becomes "A+1%2F2", and
				// only the encoded value is placed in the request.
				String tempOrderId = URLEncoder.encode(orderId, "utf-8");
				PurchaseRequest purchaseRequest = new PurchaseRequest(merchantRef,
						MasterPassManager.getClientId(this.manager), tempOrderId,
						String.valueOf(installments), currency, language,
						MasterPassInfo.getMacroMerchantId(), cvv, MasterPassInfo.getAdditionalParameters(), bankId, userId,
						deviceId);
				String xmlRequest = MasterPassManager.getServiceClient(this.manager).sendRequest(purchaseRequest, RequestCodes.PURCHASE);
				// getJSONObject throws JSONException when a key is missing. Both the
				// Response/Result/TransactionBody path and the Fault/Detail/ServiceFaultDetail
				// path must therefore exist in the reply, or the catch block reports E000.
				JSONObject superObject = new JSONObject(xmlRequest);
				JSONObject jsonMessageResult = superObject.getJSONObject("Data").getJSONObject("Body")
						.getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
				JSONObject jsonMessageError = superObject.getJSONObject("Data").getJSONObject("Body")
						.getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
				Object object;
				// Success means the result body has a RefNo that is neither empty nor the text
				// "null". In that case RefNo and Token are copied into a PurchaseResult.
				if (jsonMessageResult.has("RefNo") && !jsonMessageResult.getString("RefNo").equals("null")
						&& !jsonMessageResult.getString("RefNo").equals("")) {
					PurchaseResult purchaseResult = new PurchaseResult();
					purchaseResult.setRefNo(jsonMessageResult.getString("RefNo"));
					purchaseResult.setToken(jsonMessageResult.getString("Token"));
					object = purchaseResult;
				} else if (!jsonMessageError.has("Token") || jsonMessageError.getString("Token").equals("null")
						|| jsonMessageError.getString("Token").equals("")) {
					ServiceError serviceError = new ServiceError();
					serviceError.setRefNo(jsonMessageError.getString("RefNo"));
					serviceError.setResponseCode(jsonMessageError.getString("ResponseCode"));
					serviceError.setResponseDesc(jsonMessageError.getString("ResponseDesc"));
					if (jsonMessageError.has("InternalResponseCode"))
						serviceError.setInternalRespCode(jsonMessageError.getString("InternalResponseCode"));
					if (jsonMessageError.has("InternalResponseMessage"))
						serviceError.setInternalRespDesc(jsonMessageError.getString("InternalResponseMessage"));
					object = serviceError;
				} else {
					// A fault that does carry a Token becomes a ServiceResponse. Its 3D and loan
					// URLs are each copied only when the matching key is present.
					ServiceResponse serviceResponse = new ServiceResponse();
					serviceResponse.setRefNo(jsonMessageError.getString("RefNo"));
					serviceResponse.setToken(jsonMessageError.getString("Token"));
					serviceResponse.setResponseCode(jsonMessageError.getString("ResponseCode"));
					serviceResponse.setResponseDesc(jsonMessageError.getString("ResponseDesc"));
					if (jsonMessageError.has("Url3D"))
						serviceResponse.setUrl3D(jsonMessageError.getString("Url3D"));
					if (jsonMessageError.has("Url3DSuccess"))
						serviceResponse.setUrl3DSuccess(jsonMessageError.getString("Url3DSuccess"));
					if (jsonMessageError.has("Url3DError"))
						serviceResponse.setUrl3DError(jsonMessageError.getString("Url3DError"));
					if (jsonMessageError.has("UrlLoan"))
						serviceResponse.setUrlLoan(jsonMessageError.getString("UrlLoan"));
					if (jsonMessageError.has("UrlLoanSuccess"))
						serviceResponse.setUrlLoanSuccess(jsonMessageError.getString("UrlLoanSuccess"));
					if (jsonMessageError.has("UrlLoanError"))
						serviceResponse.setUrlLoanError(jsonMessageError.getString("UrlLoanError"));
					object = serviceResponse;
				}
				if (object instanceof ServiceResponse) {
					// Stored statically so later tasks send this response's token. The listener's
					// ServiceResult gets only the reference number, response code and response
					// description.
					MasterPassManager.setServiceResponse((ServiceResponse) object);

					ServiceResult result = new ServiceResult();
					result.setRefNo(MasterPassManager.getServiceResponse().getRefNo());
					result.setResponseCode(MasterPassManager.getServiceResponse().getResponseCode());
					result.setResponseDesc(MasterPassManager.getServiceResponse().getResponseDesc());
					listener.onVerifyUser(result);
					// eger 3d veya musteri dogrulama geldiyse
				} else if (object instanceof PurchaseResult) {
					listener.onSuccess((PurchaseResult) object);
				} else if (object instanceof ServiceError) {
					listener.onServiceError((ServiceError) object);
				} else if (object instanceof InternalError) {
					listener.onInternalError((InternalError) object);
				}

			} else {
				InternalError internalError = new InternalError();
				internalError.setErrorCode(InternalErrorCodes.E006.getName());
				internalError.setErrorDesc(InternalErrorCodes.E006.getValue());
				listener.onInternalError(internalError);
			}
		} catch (Exception e) {
			InternalError error = new InternalError();
			String message;
			// A StatusException is described with the E001 text when HashUtils.applyErrorCode
			// returns true, and otherwise with its own message; its code is left to that call. Any
			// other exception gets the E000 code and text, including JSON parsing and encoding
			// failures.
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
