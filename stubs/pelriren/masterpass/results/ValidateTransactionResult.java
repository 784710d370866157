/*
 * Stand-in for the Masterpass SDK's ValidateTransactionResult: the answer to an OTP (transaction) validation that passed, with the
 * token of the validated transaction. The stand-in client never produces one.
 */
package pelriren.masterpass.results;

public class ValidateTransactionResult {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
