/*
 * Stand-in for the Masterpass SDK's InternalErrorCodes: the errors the client raises on the phone,
 * before or instead of an answer of the Masterpass service. Only the codes the SDK's tasks use.
 */
package pelriren.masterpass.util;

public enum InternalErrorCodes {
    E000("An unexpected error occurred"),
    E001("The Masterpass service could not be reached"),
    E004("The CVV is required"),
    E005("The CVV is not valid"),
    E006("The order number is missing"),
    E007("The field is empty"),
    E008("The value is not valid"),
    E021("The card numbers do not match");

    private final String value;

    InternalErrorCodes(String value) {
        this.value = value;
    }

    public String getName() {
        return name();
    }

    public String getValue() {
        return value;
    }
}
