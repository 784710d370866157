/*
 * Stand-in for the Masterpass SDK's Bank: one bank of the digital loan bank list, read from the
 * service's BankList by Gson (DigitalLoanListTask). The app reads none of its fields.
 */
package pelriren.masterpass.data;

public class Bank {
}
