/*
 * Stand-in for the Masterpass SDK's DeleteCardResult: the answer to a saved-card deletion that passed, with the
 * service's reference number. The stand-in client never produces one.
 */
package pelriren.masterpass.results;

public class DeleteCardResult {

    private String refNo;

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
