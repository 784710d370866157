/*
 * Stand-in for the Masterpass SDK's client (MasterPassManager), which talks to the Masterpass
 * payment service. A payment with a new card (registerAndPurchase) runs the SDK's own PurchaseTask
 * and its one-time-code validation the SDK's ValidateCardTask, against the service's stand-in
 * (ServiceClient), which approves no payment unless a test has paid its order. The other requests
 * (3-D Secure, OTP resend, account check, card deletion) are refused through the listener's
 * onInternalError: no Masterpass client is configured for them (see MasterPassInfo). Only the
 * members the app and the SDK's tasks use are here; the app's own Masterpass service (ErrorMapper)
 * builds on it.
 */
package pelriren.masterpass.management;

import android.content.Context;
import android.widget.CheckBox;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.attributes.MasterPassWebView;
import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.interfaces.DeleteCardListener;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.interfaces.RegisterAndPurchaseListener;
import pelriren.masterpass.interfaces.ResendOtpListener;
import pelriren.masterpass.interfaces.ValidateTransaction3DListener;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.PurchaseResult;
import pelriren.masterpass.results.RegisterAndPurchaseResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

public class MasterPassManager {

    /** The code of the refusal: no Masterpass client is configured in this build. */
    public static final String NOT_CONFIGURED = "MASTERPASS_NOT_CONFIGURED";

    /** Set up with the app's context; the stand-in keeps nothing from it. */
    public MasterPassManager(Context context) {
    }

    /** The answer of the last step that asked for a verification (its token goes with the next step). */
    private static ServiceResponse serviceResponse = new ServiceResponse();

    private final Encryptor encryptor = new Encryptor();
    private final ServiceClient serviceClient = new ServiceClient();

    /** The payment service's gateway for the app's payments (the macro merchant of MasterPassInfo). */
    public String gateway = MasterPassInfo.getMacroMerchantId();

    static Encryptor getEncryptor(MasterPassManager manager) {
        return manager.encryptor;
    }

    static ServiceClient getServiceClient(MasterPassManager manager) {
        return manager.serviceClient;
    }

    static String getMerchantId(MasterPassManager manager) {
        return manager.merchantId();
    }

    static String getClientId(MasterPassManager manager) {
        return MasterPassInfo.getClientID();
    }

    static ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    static void setServiceResponse(ServiceResponse response) {
        serviceResponse = response;
    }

    /** The merchant the payments go to. */
    public String merchantId() {
        return MasterPassInfo.getMacroMerchantId();
    }

    /**
     * Pays the order [orderId] with the new card typed into [cardNumber] (expiring [month]/[year]):
     * the card is checked here, the purchase is the SDK's PurchaseTask. The stand-in service keeps
     * no Masterpass account, so the card is not saved whatever [saveCard] says.
     */
    public void registerAndPurchase(String merchantId, MasterPassEditText cardNumber, int month, int year, String orderId,
            String amount, String cardName, String gateway, CheckBox saveCard, RegisterAndPurchaseListener listener) {
        java.time.YearMonth now = java.time.YearMonth.now();
        if (!cardNumber.validate() || month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(now)) {
            InternalError error = new InternalError();
            error.setErrorCode(InternalErrorCodes.E008.getName());
            error.setErrorDesc(InternalErrorCodes.E008.getValue());
            listener.onInternalError(error);
            return;
        }
        new PurchaseTask(this, orderId, new PurchaseListener() {
            @Override
            public void onSuccess(PurchaseResult result) {
                RegisterAndPurchaseResult registered = new RegisterAndPurchaseResult();
                registered.setToken(result.getToken());
                listener.onSuccess(registered);
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                listener.onVerifyUser(result);
            }

            @Override
            public void onServiceError(ServiceError error) {
                listener.onServiceError(error);
            }

            @Override
            public void onInternalError(InternalError error) {
                listener.onInternalError(error);
            }
        }, null, merchantId, 0, "", "", null, "", "").run();
    }

    /** The Masterpass session token; none without a configured client. */
    public String getToken() {
        return "";
    }

    /** The reference of the transaction awaiting validation. */
    public String getTransactionId() {
        return serviceResponse.getRefNo() == null ? "" : serviceResponse.getRefNo();
    }

    /** Validates the waiting transaction with the one-time code typed into [otpField] (the SDK's ValidateCardTask). */
    public void validateTransaction(MasterPassEditText otpField, String transactionId, ValidateTransactionListener listener) {
        new ValidateCardTask(this, otpField, listener, transactionId).run();
    }

    /** Validates the transaction on the bank's 3-D Secure page shown in [webView]: refused. */
    public void validateTransaction3D(MasterPassWebView webView, ValidateTransaction3DListener listener) {
        listener.onInternalError(refusal());
    }

    /** Asks the service to send the OTP of the session again: refused. */
    public void resendOtp(String token, ResendOtpListener listener) {
        listener.onInternalError(refusal());
    }

    /** Asks the service about the Masterpass account of [msisdn]: refused. */
    public void checkMasterPass(String token, String msisdn, CheckMasterPassListener listener) {
        listener.onInternalError(refusal());
    }

    /** Deletes the saved card [cardName] from the Masterpass account of the session: refused. */
    public void deleteCard(String token, String cardName, DeleteCardListener listener) {
        listener.onInternalError(refusal());
    }

    private static InternalError refusal() {
        InternalError error = new InternalError();
        error.setErrorCode(NOT_CONFIGURED);
        error.setErrorDesc("No Masterpass client is configured");
        return error;
    }
}
