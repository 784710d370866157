/*
 * Stand-in for the Masterpass payment service, as the SDK's service client reaches it
 * (MasterPassManager.getServiceClient(manager).sendRequest). It answers in the service's JSON form
 * {"Data": {"Body": {"Response": {"Result": {"TransactionBody"}}, "Fault": {"Detail":
 * {"ServiceFaultDetail"}}}}} and keeps the purchases that wait for their card holder's verification.
 *
 * A purchase is never paid here: it waits for the card holder's one-time code (response code 5001),
 * and its validation passes only when the payment providers' record (payments.PaidOrders) holds its
 * order, which only a test's own call puts there. Otherwise the validation answers that the bank
 * did not approve the payment.
 */
package pelriren.masterpass.management;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import payments.PaidOrders;
import unnamed.PurchaseRequest;
import unnamed.ValidateTransactionRequest;

public final class ServiceClient {

    /** The code of an answer that asks for the card holder's one-time code. */
    public static final String OTP_REQUIRED = "5001";
    /** The code of a payment that the card holder's bank did not approve. */
    public static final String NOT_APPROVED = "5002";
    /** The code of a validation for which no purchase waits. */
    public static final String NO_TRANSACTION = "5003";
    /** The code of a request for a service that is not offered here (the digital loan, recipient card registration). */
    public static final String NOT_OFFERED = "5004";

    /** Purchases waiting for their validation: verification token -> order number. */
    private static final Map<String, String> WAITING = new ConcurrentHashMap<>();

    public String sendRequest(Object request, RequestCodes code) throws Exception {
        JSONObject result = new JSONObject();
        JSONObject fault = new JSONObject();
        String refNo = "MP" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
        if (code == RequestCodes.RECIPIENT_CARD_REGISTER) {
            fault.put("RefNo", refNo).put("ResponseCode", NOT_OFFERED).put("ResponseDesc", "Recipient cards can't be registered");
        } else if (code == RequestCodes.PURCHASE) {
            String orderNo = URLDecoder.decode(((PurchaseRequest) request).orderNo, StandardCharsets.UTF_8.name());
            String token = UUID.randomUUID().toString().replace("-", "");
            WAITING.put(token, orderNo);
            fault.put("RefNo", refNo).put("Token", token).put("ResponseCode", OTP_REQUIRED)
                    .put("ResponseDesc", "Enter the verification code sent to the card holder's phone");
        } else if (code == RequestCodes.DIGITAL_LOAN_LIST || code == RequestCodes.DIGITAL_LOAN_URL) {
            fault.put("RefNo", refNo).put("ResponseCode", NOT_OFFERED).put("ResponseDesc", "No digital loan is offered");
        } else {
            ValidateTransactionRequest validation = (ValidateTransactionRequest) request;
            String orderNo = WAITING.get(String.valueOf(validation.token));
            if (orderNo == null) {
                fault.put("RefNo", refNo).put("ResponseCode", NO_TRANSACTION).put("ResponseDesc", "No payment waits for this verification");
            } else if (PaidOrders.isPaid(orderNo)) {
                WAITING.remove(validation.token);
                result.put("RefNo", refNo).put("Token", UUID.randomUUID().toString().replace("-", ""));
            } else {
                fault.put("RefNo", refNo).put("ResponseCode", NOT_APPROVED).put("ResponseDesc", "The card holder's bank did not approve the payment");
            }
        }
        JSONObject body = new JSONObject()
                .put("Response", new JSONObject().put("Result", new JSONObject().put("TransactionBody", result)))
                .put("Fault", new JSONObject().put("Detail", new JSONObject().put("ServiceFaultDetail", fault)));
        return new JSONObject().put("Data", new JSONObject().put("Body", body)).toString();
    }
}
