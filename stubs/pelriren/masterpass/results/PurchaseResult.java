/*
 * Stand-in for the Masterpass SDK's PurchaseResult: the answer to a purchase that passed, with the
 * service's reference number and the token of the payment.
 */
package pelriren.masterpass.results;

public class PurchaseResult {

    private String refNo;
    private String token;

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
