/*
 * Stand-in for the Masterpass SDK's InternalError: an error raised on the phone (no answer from the
 * Masterpass service), with its code and description. Only the members the app uses are here.
 */
package pelriren.masterpass.response;

public class InternalError {

    private String errorCode;
    private String errorDesc;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
