/*
 * On the first getSessionId call, generates a random UUID string and stores it in the static
 * field. Later calls return that same value until the public field is reassigned.
 */
package unnamed;

import java.util.UUID;

public abstract class SessionIdProvider {
    public static String sessionId = new String();

    public static String getSessionId() {
        String str = sessionId;
        if (str.length() == 0) {
            String uuid = UUID.randomUUID().toString();
            RuntimeChecks.checkExpressionNotNull(uuid, "randomUUID().toString()");
            sessionId = uuid;
            str = uuid;
        }
        return str;
    }
}
