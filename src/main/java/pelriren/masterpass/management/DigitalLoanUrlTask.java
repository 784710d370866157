/*
 * Requests a digital loan URL for a customer and turns the reply into one of three outcomes. run
 * packs the token, the identity fields, the merchant id and a language into a
 * DigitalLoanUrlRequest, together with MasterPassInfo's additional parameters, macro merchant id
 * and language, and sends it through the manager's service client. A non-empty RefNo gives a
 * DigitalLoanUrlResult. A usable fault Token gives a ServiceResponse, which is stored on
 * MasterPassManager and summarised to onVerifyUser. Anything else gives a ServiceError for
 * onServiceError, and exceptions become an InternalError for onInternalError.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.DigitalLoanUrlListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.DigitalLoanUrlResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import org.json.JSONObject;

import unnamed.DigitalLoanUrlRequest;
import unnamed.HashUtils;

public final class DigitalLoanUrlTask implements Runnable {

    final MasterPassManager client;
    final String token;
    final String name;
    final String surname;
    final String gsmNumber;
    final String identityNumber;
    final String userId;
    final String language;
    final DigitalLoanUrlListener listener;

    @Override
    public final void run() {
        try {
            DigitalLoanUrlRequest serviceRequest = new DigitalLoanUrlRequest(
                    token, identityNumber, name, surname, gsmNumber, userId, client.merchantId(), language,
                    MasterPassInfo.getAdditionalParameters(), MasterPassInfo.getMacroMerchantId(), MasterPassInfo.getLanguage()
            );
            String serialized = MasterPassManager.getServiceClient(client).sendRequest(serviceRequest,
                    RequestCodes.DIGITAL_LOAN_URL);
            JSONObject json = new JSONObject(serialized);
            // Both Response and Fault must exist in Data.Body. If either is missing, getJSONObject
            // throws and the listener gets onInternalError.
            JSONObject body = json.getJSONObject("Data").getJSONObject("Body");
            JSONObject response = body.getJSONObject("Response").
                    getJSONObject("Result").
                    getJSONObject("TransactionBody");
            JSONObject fault = body.getJSONObject("Fault").
                    getJSONObject("Detail").
                    getJSONObject("ServiceFaultDetail");

            Object o;
            // RefNo is checked first. A reply with a non-empty RefNo is treated as a URL result
            // even if the fault detail also carries a Token.
            if (response.has("RefNo") && !response.getString("RefNo").equals("")) {
                // UrlLoan must be a JSON object here, and the stored url is that object's JSON
                // text rather than a plain string. If UrlLoan is a string, getJSONObject throws.
                o = new DigitalLoanUrlResult();
                ((DigitalLoanUrlResult) o).setRefNo(response.getString("RefNo"));
                ((DigitalLoanUrlResult) o).setUrl(response.getJSONObject("UrlLoan").toString());
            } else if (fault.has("Token") && !fault.getString("Token").equals("null") && !fault.getString("Token").equals("")) {
                // This branch runs when RefNo is absent or empty and the fault Token is neither
                // empty nor the literal text null. RefNo, ResponseCode and ResponseDesc are then
                // required, while the three URL fields are copied only when present.
                o = new ServiceResponse();
                ((ServiceResponse) o).setRefNo(fault.getString("RefNo"));
                ((ServiceResponse) o).setToken(fault.getString("Token"));
                ((ServiceResponse) o).setResponseCode(fault.getString("ResponseCode"));
                ((ServiceResponse) o).setResponseDesc(fault.getString("ResponseDesc"));
                if (fault.has("UrlLoan")) {
                    ((ServiceResponse) o).setUrlLoan(fault.getString("UrlLoan"));
                }
                if (fault.has("UrlLoanSuccess")) {
                    ((ServiceResponse) o).setUrlLoanSuccess(fault.getString("UrlLoanSuccess"));
                }
                if (fault.has("UrlLoanError")) {
                    ((ServiceResponse) o).setUrlLoanError(fault.getString("UrlLoanError"));
                }
            } else {
                // This is the fallback, also used when Token is missing, empty or the text null.
                // The internal code and message are optional.
                o = new ServiceError();
                ((ServiceError) o).setRefNo(fault.getString("RefNo"));
                ((ServiceError) o).setResponseCode(fault.getString("ResponseCode"));
                ((ServiceError) o).setResponseDesc(fault.getString("ResponseDesc"));
                if (fault.has("InternalResponseCode")) {
                    ((ServiceError) o).setInternalRespCode(fault.getString("InternalResponseCode"));
                }
                if (fault.has("InternalResponseMessage")) {
                    ((ServiceError) o).setInternalRespDesc(fault.getString("InternalResponseMessage"));
                }
            }

            if (o instanceof ServiceResponse) {
                // The three summary fields are read back through MasterPassManager's static
                // getter. They therefore come from whatever ServiceResponse is stored at that
                // moment.
                MasterPassManager.setServiceResponse((ServiceResponse) o);
                ServiceResult result = new ServiceResult();
                result.setRefNo(MasterPassManager.getServiceResponse().getRefNo());
                result.setResponseCode(MasterPassManager.getServiceResponse().getResponseCode());
                result.setResponseDesc(MasterPassManager.getServiceResponse().getResponseDesc());
                // onVerifyUser receives only RefNo, ResponseCode and ResponseDesc. The token and
                // URL fields stay on the stored ServiceResponse.
                listener.onVerifyUser(result);
            } else if (o instanceof ServiceError) {
                listener.onServiceError((ServiceError) o);
            }
        } catch (Exception e) {
            pelriren.masterpass.response.InternalError error = new pelriren.masterpass.response.InternalError();
            String errorDesc;

            // For a StatusException, applyErrorCode chooses between the exception message and
            // the E001 text. Only the generic branch sets an error code here.
            if (e instanceof app.error.StatusException) {
                if (!HashUtils.applyErrorCode(InternalErrorCodes.E001, error, (app.error.StatusException) e)) {
                    errorDesc = e.getMessage();
                } else {
                    errorDesc = InternalErrorCodes.E001.getValue();
                }
            } else {
                // Exceptions of any other type get E000 as both the error code name and the
                // description value.
                errorDesc = InternalErrorCodes.E000.getValue();
                error.setErrorCode(InternalErrorCodes.E000.getName());
            }
            error.setErrorDesc(errorDesc);

            listener.onInternalError(error);
            e.printStackTrace();
        }
    }


    /**
     * Each argument is kept in a final field for run, and nothing is validated here.
     */
    public DigitalLoanUrlTask(MasterPassManager cm, String token, String tcknvkn, String name, String surname, String gsmNumber, String amount, String installmentCount, DigitalLoanUrlListener listener) {
        client = cm;
        this.token = token;
        this.name = name;
        this.surname = surname;
        this.gsmNumber = gsmNumber;
        this.identityNumber = tcknvkn;
        userId = amount;
        language = installmentCount;
        this.listener = listener;
    }
}
