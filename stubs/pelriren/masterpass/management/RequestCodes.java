/*
 * Stand-in for the Masterpass SDK's RequestCodes: which Masterpass service operation a request is
 * sent to. Only the operations the SDK's tasks in this build send.
 */
package pelriren.masterpass.management;

public enum RequestCodes {
    PURCHASE,
    VALIDATE_TRANSACTION,
    RECIPIENT_CARD_REGISTER
}
