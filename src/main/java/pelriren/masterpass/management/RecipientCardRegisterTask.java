/*
 * Registers a recipient card and reports either the new card's identifiers or the failure. run
 * encrypts the raw card data with the manager's encryptor and URL-encodes the default card flag as
 * UTF-8. It then sends both, with the token and merchant id, as a RecipientCardRegisterRequest. A
 * non-empty RetrievalReferenceNo yields a RecipientCardRegisterResult. Otherwise the fault detail
 * becomes a ServiceError, and any exception becomes an InternalError.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.RecipientCardRegisterListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.RecipientCardRegisterResult;
import pelriren.masterpass.util.InternalErrorCodes;

import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.HashUtils;
import unnamed.RecipientCardRegisterRequest;

public final class RecipientCardRegisterTask implements Runnable {

    final MasterPassManager client;
    final String cardData;
    final String defaultCardFlag;
    final String token;
    final RecipientCardRegisterListener listener;

    @Override
    public final void run() {
        try {
            // Only the encrypted form of cardData goes into the request. If encryption throws, the
            // listener gets onInternalError.
            String encCardData = MasterPassManager.getEncryptor(client).getEncData(cardData);
            // URLEncoder uses form encoding, so a value such as My Card becomes My+Card before it
            // is passed as the alias argument.
            String encodedCardAlias = URLEncoder.encode(defaultCardFlag, "utf-8");

            RecipientCardRegisterRequest serviceRequest = new RecipientCardRegisterRequest(
                    token, MasterPassManager.getMerchantId(client), encCardData, encodedCardAlias
            );
            String serialized = MasterPassManager.getServiceClient(client).sendRequest(serviceRequest,
                    RequestCodes.RECIPIENT_CARD_REGISTER);
            JSONObject json = new JSONObject(serialized);
            // Data.Body must contain both Response and Fault. A missing section throws into the
            // catch block.
            JSONObject body = json.getJSONObject("Data").getJSONObject("Body");
            JSONObject response = body.getJSONObject("Response").
                    getJSONObject("Result").
                    getJSONObject("TransactionBody");
            JSONObject fault = body.getJSONObject("Fault").
                    getJSONObject("Detail").
                    getJSONObject("ServiceFaultDetail");

            Object o;
            // Success depends only on RetrievalReferenceNo being present and non-empty.
            // CardUniqueId is then required, and its absence throws.
            if (response.has("RetrievalReferenceNo") && !response.getString("RetrievalReferenceNo").equals("")) {
                o = new RecipientCardRegisterResult();
                ((RecipientCardRegisterResult) o).setRetrievalReferenceNo(response.getString("RetrievalReferenceNo"));
                ((RecipientCardRegisterResult) o).setCardUniqueId(response.getString("CardUniqueId"));
            } else {
                // RefNo, ResponseCode and ResponseDesc must be present in the fault detail. The
                // internal response code and message are optional.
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

            // o holds one of only two types, so the cast to ServiceError cannot fail. An exception
            // from either callback is caught below and reported again as an internal error.
            if (o instanceof RecipientCardRegisterResult) {
                listener.onSuccess((RecipientCardRegisterResult) o);
            } else {
                listener.onServiceError((ServiceError) o);
            }
        } catch (Exception e) {
            pelriren.masterpass.response.InternalError error = new pelriren.masterpass.response.InternalError();
            String errorDesc;

            // A StatusException is passed to applyErrorCode with E001, and the result chooses
            // between the exception message and the E001 text. Other exceptions get E000 for both
            // code and description.
            if (e instanceof app.error.StatusException) {
                if (!HashUtils.applyErrorCode(InternalErrorCodes.E001, error, (app.error.StatusException) e)) {
                    errorDesc = e.getMessage();
                } else {
                    errorDesc = InternalErrorCodes.E001.getValue();
                }
            } else {
                errorDesc = InternalErrorCodes.E000.getValue();
                error.setErrorCode(InternalErrorCodes.E000.getName());
            }
            error.setErrorDesc(errorDesc);

            listener.onInternalError(error);
            e.printStackTrace();
        }
    }


    public RecipientCardRegisterTask(MasterPassManager cm, String cardData, String defaultCardFlag, String recipientRegisterToken, RecipientCardRegisterListener listener) {
        client = cm;
        this.cardData = cardData;
        this.defaultCardFlag = defaultCardFlag;
        token = recipientRegisterToken;
        this.listener = listener;
    }
}
