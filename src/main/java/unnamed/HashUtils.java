package unnamed;

import app.error.StatusException;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.util.InternalErrorCodes;

/** Helpers of the Masterpass SDK's tasks. */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * Gives [error] the code of a failed call to the Masterpass service: [unreachable]'s code when the
     * exception carries no HTTP status (1105, the service was not reached), answering true; else the
     * status itself, answering false.
     */
    public static boolean applyErrorCode(InternalErrorCodes unreachable, InternalError error, StatusException e) {
        if (e.code == 1105) {
            error.setErrorCode(unreachable.getName());
            return true;
        }
        error.setErrorCode(String.valueOf(e.code));
        return false;
    }
}
