/*
 * Stand-in for the Masterpass SDK's RequestCodes: which Masterpass service operation a request is
 * sent to. Only the operations the SDK's tasks in this build send.
 */
package pelriren.masterpass.management;

public enum RequestCodes {
    PURCHASE,
    VALIDATE_TRANSACTION,
    DIGITAL_LOAN_LIST,
    DIGITAL_LOAN_URL,
    RECIPIENT_CARD_REGISTER
}
