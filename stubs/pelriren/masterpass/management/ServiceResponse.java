/*
 * Stand-in for the Masterpass SDK's ServiceResponse: an answer of the Masterpass service that asks
 * for a further verification step (an OTP or a 3-D Secure page), kept by MasterPassManager so that
 * the next step carries its token.
 */
package pelriren.masterpass.management;

/**
 * A plain data holder of eleven string fields, each with a getter and a setter and no checks or
 * derived values, so every field stays null until its setter runs and reads back whatever was last
 * set.
 */
public class ServiceResponse {
    private String refNo;
    private String token;
    private String responseCode;
    private String responseDesc;
    private String url3D;
    private String url3DSuccess;
    private String url3DError;
    private String urlLoan;
    private String urlLoanSuccess;
    private String urlLoanError;
    private String cardUniqueId;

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

    public String getUrl3D() {
        return url3D;
    }

    public void setUrl3D(String url3D) {
        this.url3D = url3D;
    }

    public String getUrl3DSuccess() {
        return url3DSuccess;
    }

    public void setUrl3DSuccess(String url3DSuccess) {
        this.url3DSuccess = url3DSuccess;
    }

    public String getUrl3DError() {
        return url3DError;
    }

    public void setUrl3DError(String url3DError) {
        this.url3DError = url3DError;
    }

    public String getUrlLoan() {
        return urlLoan;
    }

    public void setUrlLoan(String urlLoan) {
        this.urlLoan = urlLoan;
    }

    public String getUrlLoanSuccess() {
        return urlLoanSuccess;
    }

    public void setUrlLoanSuccess(String urlLoanSuccess) {
        this.urlLoanSuccess = urlLoanSuccess;
    }

    public String getUrlLoanError() {
        return urlLoanError;
    }

    public void setUrlLoanError(String urlLoanError) {
        this.urlLoanError = urlLoanError;
    }

    public String getCardUniqueId() {
        return cardUniqueId;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
