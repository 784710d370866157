package unnamed;

import android.content.Context;

import pelriren.masterpass.management.MasterPassManager;

/**
 * The app's Masterpass service: the Masterpass client (MasterPassManager) with the account state
 * and phone number of the running check, and the mapping of Masterpass answers to the payment
 * screen's messages.
 */
public class ErrorMapper extends MasterPassManager {

    /** The step of the Masterpass account check under way. */
    public MasterPassState state;

    /** The phone number the Masterpass account is checked for. */
    public String msisdn;

    /** The Masterpass operation the client runs (set before each call). */
    public RegistrationType masterPassOperationType;

    /** The code of the service's answer that asks for the card holder's one-time code. */
    public static final String OTP_REQUIRED = "5001";

    public ErrorMapper(Context context) {
        super(context);
    }

    /**
     * The message shown for a Masterpass error [code] with its [description]: the description
     * itself when the service gave one, else a general error. A request for the one-time code opens
     * the OTP dialog.
     */
    public static ErrorInfo map(String code, String description) {
        if (OTP_REQUIRED.equals(code)) {
            return PaymentMessages.ContinueToOtp.INSTANCE;
        }
        if (description == null || description.isEmpty()) {
            return PaymentMessages.AnErrorOccurred.INSTANCE;
        }
        return new OtherError(description);
    }

    /** The same mapping under the name the direct purchase callbacks use. */
    public static ErrorInfo mapError(String code, String description) {
        return map(code, description);
    }

    /** The same mapping under the name the purchase callbacks use. */
    public static ErrorInfo toErrorInfo(String code, String description) {
        return map(code, description);
    }
}
