/*
 * Stand-in for the Masterpass SDK's client (MasterPassManager), which talks to the Masterpass
 * payment service. The service is billing and is not part of this build: no Masterpass client is
 * configured (see MasterPassInfo), so there is no session token and every request is refused
 * through its listener's onInternalError. No payment or validation ever passes here. Only the
 * members the app uses are here; the app's own Masterpass service (ErrorMapper) builds on it.
 */
package pelriren.masterpass.management;

import android.content.Context;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.attributes.MasterPassWebView;
import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.interfaces.DeleteCardListener;
import pelriren.masterpass.interfaces.ResendOtpListener;
import pelriren.masterpass.interfaces.ValidateTransaction3DListener;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.InternalError;

public class MasterPassManager {

    /** The code of the refusal: no Masterpass client is configured in this build. */
    public static final String NOT_CONFIGURED = "MASTERPASS_NOT_CONFIGURED";

    /** Set up with the app's context; the stand-in keeps nothing from it. */
    public MasterPassManager(Context context) {
    }

    /** The Masterpass session token; none without a configured client. */
    public String getToken() {
        return "";
    }

    /** The id of the transaction awaiting validation; none without a session. */
    public String getTransactionId() {
        return "";
    }

    /** Validates the transaction with the OTP typed into [otpField]: refused. */
    public void validateTransaction(MasterPassEditText otpField, String transactionId, ValidateTransactionListener listener) {
        listener.onInternalError(refusal());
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
