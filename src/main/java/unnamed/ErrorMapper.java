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

    public ErrorMapper(Context context) {
        super(context);
    }

    /**
     * The message shown for a Masterpass error [code] with its [description]: the description
     * itself when the service gave one, else a general error.
     */
    public static ErrorInfo map(String code, String description) {
        if (description == null || description.isEmpty()) {
            return PaymentMessages.AnErrorOccurred.INSTANCE;
        }
        return new OtherError(description);
    }
}
