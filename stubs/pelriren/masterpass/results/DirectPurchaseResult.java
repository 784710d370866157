/*
 * Stand-in for the Masterpass SDK's DirectPurchaseResult: the answer to a direct purchase that
 * passed, with the token of the payment. The stand-in client never produces one.
 */
package pelriren.masterpass.results;

public class DirectPurchaseResult {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
