/*
 * Stand-in for the Masterpass SDK's ValidateTransaction3DResult: the answer to a 3-D Secure validation that passed, with the
 * token of the validated transaction. The stand-in client never produces one.
 */
package pelriren.masterpass.results;

public class ValidateTransaction3DResult {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
