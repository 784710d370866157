/*
 * Stand-in for the Masterpass SDK's RegisterAndPurchaseResult: the answer to a payment with a new
 * card that passed, with the token of the payment.
 */
package pelriren.masterpass.results;

public class RegisterAndPurchaseResult {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
