package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import pelriren.masterpass.management.ServiceResponse;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.ValidateTransactionResult;

/**
 * A transaction validation as the Masterpass SDK's validation tasks send it: the encrypted code typed
 * by the card holder, the token of the step that asked for it and the transaction's reference.
 */
public final class ValidateTransactionRequest {
    public final String validationCode;
    public final String token;
    public final String referenceNo;

    public ValidateTransactionRequest(String validationCode, String token, String referenceNo) {
        this.validationCode = validationCode;
        this.token = token;
        this.referenceNo = referenceNo;
    }

    /**
     * Reads the service's answer: a TransactionBody with a RefNo is a passed validation (its Token is
     * the validated transaction's); a fault with a Token asks for a further step (ServiceResponse); any
     * other fault is a ServiceError.
     */
    public static Object parseResponse(String json) throws JSONException {
        JSONObject body = new JSONObject(json).getJSONObject("Data").getJSONObject("Body");
        JSONObject result = body.getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
        JSONObject fault = body.getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
        if (!result.optString("RefNo").isEmpty()) {
            ValidateTransactionResult validated = new ValidateTransactionResult();
            validated.setToken(result.optString("Token"));
            return validated;
        }
        if (!fault.optString("Token").isEmpty()) {
            ServiceResponse response = new ServiceResponse();
            response.setRefNo(fault.optString("RefNo"));
            response.setToken(fault.optString("Token"));
            response.setResponseCode(fault.optString("ResponseCode"));
            response.setResponseDesc(fault.optString("ResponseDesc"));
            return response;
        }
        ServiceError error = new ServiceError();
        error.setRefNo(fault.optString("RefNo"));
        error.setResponseCode(fault.optString("ResponseCode"));
        error.setResponseDesc(fault.optString("ResponseDesc"));
        return error;
    }
}
