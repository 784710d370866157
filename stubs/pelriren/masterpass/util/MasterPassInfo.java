/*
 * Stand-in for the Masterpass SDK's MasterPassInfo (the SDK's own settings). The SDK is a payment
 * service and is not part of this build: no Masterpass client is configured, so the client id is 0.
 * Only the members the app calls are here.
 */
package pelriren.masterpass.util;

public final class MasterPassInfo {

    private MasterPassInfo() {
    }

    /** The Masterpass client id the SDK was set up with; none here. */
    public static String getClientID() {
        return "0";
    }

    /** The macro merchant id the SDK was set up with; none here. */
    public static String getMacroMerchantId() {
        return "0";
    }

    /** Whether a purchase needs the CVV; the app's purchases send none. */
    public static boolean isCvvRequire() {
        return false;
    }

    /** The extra parameters sent with each purchase; none. */
    public static String getAdditionalParameters() {
        return "";
    }

    /** The language the SDK was set up with; none here. */
    public static String getLanguage() {
        return "";
    }
}
