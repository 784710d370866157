/*
 * Stand-in for the Masterpass SDK's ServiceResult: an answer of the Masterpass service that asks
 * for a further step (e.g. verify the user), with its response code and description. Only the
 * members the app uses are here.
 */
package pelriren.masterpass.response;

public class ServiceResult {

    private String responseCode;
    private String responseDesc;
    private String refNo;
    private String cardUniqueId;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getCardUniqueId() {
        return cardUniqueId;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
