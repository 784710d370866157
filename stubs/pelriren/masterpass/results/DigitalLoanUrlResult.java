/*
 * Stand-in for the Masterpass SDK's DigitalLoanUrlResult: the loan page's URL, with the service's
 * reference number. The stand-in client never produces one.
 */
package pelriren.masterpass.results;

public class DigitalLoanUrlResult {

    private String refNo;
    private String url;

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
